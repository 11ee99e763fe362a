package savefrom.net.com.keepvideos.rest.dto;

/**
 * Gson target for a feed post. attachments stays null when the post has none.
 */
public class Feed {
    String message;
    ResponseDTO<Attachment> attachments;

    public String getMessage() {
        return message;
    }

    public ResponseDTO<Attachment> getAttachments() {
        return attachments;
    }
}
