package savefrom.net.com.keepvideos.rest.dto;

/**
 * Gson target for one thumbnail.
 */
public class Thumbnail {
    String uri;

    public String getUri() {
        return uri;
    }
}
