/*
 * Holds the likes object returned by FacebookApi.getPages, wrapping a paged response of Page
 * entries.
 */
package savefrom.net.com.keepvideos.rest.dto;

public class LikeDTO {
    ResponseDTO<Page> likes;

    public ResponseDTO<Page> getLikes() {
        return likes;
    }

    public void setLikes(ResponseDTO<Page> likes) {
        this.likes = likes;
    }
}
