package savefrom.net.com.keepvideos.rest.dto;

/**
 * Gson target for a post attachment.
 */
public class Attachment {
    Media media;

    public Media getMedia() {
        return media;
    }
}
