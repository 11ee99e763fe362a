package savefrom.net.com.keepvideos.rest.dto;

/**
 * Gson target for an image.
 */
public class Image {
    String src;

    public String getSrc() {
        return src;
    }
}
