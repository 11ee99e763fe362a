package savefrom.net.com.keepvideos.rest.dto;

/**
 * Gson target for a video. Only the fields that getVideoList asks for are filled.
 */
public class Video {
    String id;
    String description;
    String source;
    Thumbnails thumbnails;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    /**
     * The first thumbnail's uri, or null when Graph sent no thumbnails.
     */
    public String getThumbnailUrl() {
        if (thumbnails == null || thumbnails.getData() == null || thumbnails.getData().isEmpty()) {
            return null;
        }
        return thumbnails.getData().get(0).getUri();
    }
}
