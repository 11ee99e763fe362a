/*
 * Checks each FacebookApi call against a mock server. The returned JSON must land in the right DTO
 * getters, and each request must carry the expected path, field list and token. Every step
 * enqueues one answer, makes one synchronous call and takes one recorded request, so answers and
 * requests pair up in order.
 */
package savefrom.net.com.keepvideos.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;

import savefrom.net.com.keepvideos.rest.dto.Feed;
import savefrom.net.com.keepvideos.rest.dto.Group;
import savefrom.net.com.keepvideos.rest.dto.Page;
import savefrom.net.com.keepvideos.rest.dto.RestUtils;
import savefrom.net.com.keepvideos.rest.dto.Video;

public class FacebookApiTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void graphReadsParseIntoTheDtos() throws Exception {
        // The base url ends in /v2.3/, and every recorded path below starts with it, including the
        // repos call.
        System.setProperty("facebook.graph.host", server.url("/v2.3/").toString());
        FacebookApi api = RestUtils.getFacebookApi();
        // Reused in the group and page answers; both read it back through
        // getPicture().getData().getUrl().
        String picture = "\"picture\":{\"data\":{\"url\":\"http://p/1.jpg\"}}";

        answer("{\"data\":[{\"id\":\"g1\",\"name\":\"Group\"," + picture + "}]}");
        Group group = api.getGroups("t").execute().body().getData().get(0);
        assertEquals("g1 Group http://p/1.jpg", group.getId() + " " + group.getName() + " " + group.getPicture().getData().getUrl());
        assertEquals("/v2.3/me/groups?fields=id,picture.type(large),name&access_token=t", server.takeRequest().getPath());

        // Liked pages come wrapped in a likes object, so the body is read through getLikes before
        // reaching its data.
        answer("{\"likes\":{\"data\":[{\"id\":\"p1\",\"name\":\"Page\",\"category\":\"Media\",\"created_time\":\"2016\"," + picture + "}]}}");
        Page page = api.getPages("t").execute().body().getLikes().getData().get(0);
        assertEquals("p1 Page Media 2016 http://p/1.jpg", page.getId() + " " + page.getName() + " " + page.getCategory() + " "
                + page.getCreatedTime() + " " + page.getPicture().getData().getUrl());
        assertEquals("/v2.3/me?fields=likes{id,name,category,picture.type(large),created_time}&access_token=t", server.takeRequest().getPath());

        answer("{\"data\":[{\"message\":\"Hi\",\"attachments\":{\"data\":[{\"media\":{\"image\":{\"src\":\"http://p/2.jpg\"}}}]}}]}");
        Feed feed = api.getPage("AFV", "t").execute().body().getData().get(0);
        assertEquals("Hi http://p/2.jpg", feed.getMessage() + " " + feed.getAttachments().getData().get(0).getMedia().getImage().getSrc());
        assertEquals("/v2.3/AFV/feed?fields=attachments,message&access_token=t", server.takeRequest().getPath());

        // The second video has only an id, so with no thumbnails getThumbnailUrl returns null
        // rather than failing.
        answer("{\"data\":[{\"id\":\"v1\",\"description\":\"Dog\",\"source\":\"http://v/1.mp4\",\"thumbnails\":{\"data\":[{\"uri\":\"http://p/3.jpg\"}]}},{\"id\":\"v2\"}]}");
        List<Video> videos = api.getVideoList("AFV", "t").execute().body().getData();
        Video video = videos.get(0);
        assertEquals("v1 Dog http://v/1.mp4 http://p/3.jpg", video.getId() + " " + video.getDescription() + " " + video.getSource() + " " + video.getThumbnailUrl());
        assertNull(videos.get(1).getThumbnailUrl());
        assertEquals("/v2.3/AFV/videos?fields=source,thumbnails,title,description,updated_time&access_token=t", server.takeRequest().getPath());

        // A bare JSON string answer, which the call returns as the plain text repos.
        answer("\"repos\"");
        assertEquals("repos", api.getReposRx().execute().body());
        assertEquals("/v2.3/users/google/repos", server.takeRequest().getPath());
    }

    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }
}
