/*
 * Holds a single Image, read and replaced through its getter and setter.
 */
package savefrom.net.com.keepvideos.rest.dto;

public class Media {
    Image image;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
