/*
 * A Retrofit description of Facebook Graph API calls; RestUtils builds the implementation, and
 * each method returns a Call that does nothing until it is executed or enqueued. Most methods take
 * the access token as the access_token query parameter. The fields parameter in each path picks
 * which Graph fields come back into the DTOs.
 */
package savefrom.net.com.keepvideos.rest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import savefrom.net.com.keepvideos.rest.dto.Feed;
import savefrom.net.com.keepvideos.rest.dto.Group;
import savefrom.net.com.keepvideos.rest.dto.LikeDTO;
import savefrom.net.com.keepvideos.rest.dto.ResponseDTO;
import savefrom.net.com.keepvideos.rest.dto.Video;

public interface FacebookApi {
    String TOKEN = "YOUR_FACEBOOK_ACCESS_TOKEN";
    String FACEBOOK_GRAPH_HOST = "https://graph.facebook.com/v2.3/";

    @GET("{pageId}/videos?fields=source,thumbnails,title,description,updated_time")
    Call<ResponseDTO<Video>> getVideoList(@Path("pageId") String pageId, @Query("access_token") String token);

    @GET("me/groups?fields=id,picture.type(large),name")
    Call<ResponseDTO<Group>> getGroups(@Query("access_token") String token);

    /**
     * The likes come back nested under a likes field, which LikeDTO holds as a paged ResponseDTO
     * of Page.
     */
    @GET("me?fields=likes{id,name,category,picture.type(large),created_time}")
    Call<LikeDTO> getPages(@Query("access_token") String token);

    @GET("{pageId}/feed?fields=attachments,message")
    Call<ResponseDTO<Feed>> getPage(@Path("pageId") String pageId, @Query("access_token") String token);

    @GET("users/google/repos")
    Call<String> getReposRx();
}
