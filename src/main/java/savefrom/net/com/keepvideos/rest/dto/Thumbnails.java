/*
 * Wraps the list of Thumbnail entries under a data field; getData returns null until the list is
 * set.
 */
package savefrom.net.com.keepvideos.rest.dto;

import java.util.List;

public class Thumbnails {
    List<Thumbnail> data;

    public List<Thumbnail> getData() {
        return data;
    }

    public void setData(List<Thumbnail> data) {
        this.data = data;
    }
}
