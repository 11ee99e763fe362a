/*
 * Holds a single picture URL string, read and set through its accessors.
 */
package savefrom.net.com.keepvideos.rest.dto;

public class PictureData {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
