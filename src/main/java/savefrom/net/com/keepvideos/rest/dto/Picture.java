package savefrom.net.com.keepvideos.rest.dto;

/**
 * Gson target for a picture. Graph nests its url under data.
 */
public class Picture {
    PictureData data;

    public PictureData getData() {
        return data;
    }
}
