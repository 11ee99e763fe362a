/*
 * Holds one liked page as Gson reads it. A field stays null when the response omits it, and
 * created_time keeps the JSON key as its Java name so it still maps.
 */
package savefrom.net.com.keepvideos.rest.dto;

/**
 * Gson target for a liked page.
 */
public class Page {
    String id;
    String name;
    String category;
    String created_time;
    Picture picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getCreatedTime() {
        return created_time;
    }

    public Picture getPicture() {
        return picture;
    }
}
