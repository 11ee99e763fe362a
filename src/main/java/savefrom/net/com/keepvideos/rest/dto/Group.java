package savefrom.net.com.keepvideos.rest.dto;

/**
 * Gson target for a group. picture stays null when the field is missing.
 */
public class Group {
    String id;
    String name;
    Picture picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Picture getPicture() {
        return picture;
    }
}
