package savefrom.net.com.keepvideos.screen.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import savefrom.net.com.keepvideos.R;
import savefrom.net.com.keepvideos.common.Constants;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("facebook.graph.host", server.url("/").toString());
        Constants.pages = new String[] {"AFV", "Diply"};
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsTheVideosOfEveryPage() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String page = request.getRequestUrl().pathSegments().get(0);
                return new MockResponse().setBody("{\"data\":[{\"id\":\"1\",\"description\":\"" + page + " video\",\"source\":\"http://v/1.mp4\"}]}");
            }
        });
        ListView videos = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.lvVideos);
        waitFor(() -> videos.getCount() == 2);
        Set<String> rows = new HashSet<>(Arrays.asList(rowText(videos, 0), rowText(videos, 1)));
        assertEquals(new HashSet<>(Arrays.asList("AFV video", "Diply video")), rows);
    }

    @Test
    public void anHttpErrorShowsGraphsMessage() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"Invalid OAuth access token.\"}}"));
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid OAuth access token.", shadowOf(alert).getMessage().toString());
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.video_item_tvDescription)).getText().toString();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
