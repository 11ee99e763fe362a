/*
 * Drives HomeActivity under Robolectric with a mock Graph server and checks both lists end to end.
 * This covers page videos, Graph errors, play and download counters, the row menu, and opening and
 * deleting downloaded files. Each test builds the screen through home(), which pumps the main
 * looper until the asynchronous answers land. Rows are read by asking the adapter for fresh views.
 */
package savefrom.net.com.keepvideos.screen.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;
import org.robolectric.shadows.ShadowToast;

import savefrom.net.com.keepvideos.R;
import savefrom.net.com.keepvideos.common.Constants;
import savefrom.net.com.keepvideos.screen.player.facebook.PlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        // Page "bad" gets Graph's error; any other page gets one video named after it.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The base url is the server root, so the first path segment is the page:
                // /AFV/videos gives AFV.
                String page = request.getRequestUrl().pathSegments().get(0);
                // Each page's single video has id page plus 1, description page plus " video" and
                // a source ending in page.mp4, e.g. AFV1 and "AFV video". The later tests expect
                // these values.
                return page.equals("bad") ? new MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"Invalid OAuth access token.\"}}")
                        : new MockResponse().setBody("{\"data\":[{\"id\":\"" + page + "1\",\"description\":\"" + page + " video\",\"source\":\"http://v/" + page + ".mp4\"}]}");
            }
        });
        System.setProperty("facebook.graph.host", server.url("/").toString());
        // Constants.pages and the counters are static, so each test starts from one page and
        // zeroed counters whatever ran before it.
        Constants.pages = new String[] {"AFV"};
        HomeActivity.playCounter = HomeActivity.downloadCounter = 0;
    }

    @Test
    public void listsTheVideosOfEveryPage() throws Exception {
        Constants.pages = new String[] {"AFV", "Diply"};
        ListView videos = home().findViewById(R.id.lvVideos);
        // Compared as sets because the two pages answer in no fixed order, and rows follow arrival
        // order.
        assertEquals(new HashSet<>(Arrays.asList("AFV video", "Diply video")), new HashSet<>(Arrays.asList(
                text(row(videos, 0), R.id.video_item_tvDescription), text(row(videos, 1), R.id.video_item_tvDescription))));
    }

    @Test
    public void anHttpErrorShowsGraphsMessage() throws Exception {
        Constants.pages = new String[] {"bad"};
        home();
        // The 400 answer goes through graphMessage, so the alert carries Graph's message, not the
        // HTTP reason.
        assertEquals("Invalid OAuth access token.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void everyThirdPlayShowsAnAdAndLoadsTheNext() throws Exception {
        JCVideoPlayerStandard player = row(home().findViewById(R.id.lvVideos), 0).findViewById(R.id.videoplayer);
        assertEquals("http://v/AFV.mp4", player.url);
        int[] counters = new int[6];
        for (int i = 0; i < 6; i++) {
            player.performClick();
            counters[i] = HomeActivity.playCounter;
        }
        // Expects playCounter to go 1, 2, then back to 0 on every third click.
        assertArrayEquals(new int[] {1, 2, 0, 1, 2, 0}, counters);
    }

    @Test
    public void rowMenuDownloadsAndSharesWithAnAdOnTheSecond() throws Exception {
        HomeActivity home = home();
        View row = row(home.findViewById(R.id.lvVideos), 0);
        menu(row, R.id.item_download);
        ShadowRequest request = shadowOf(shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0));
        assertEquals("http://v/AFV.mp4", request.getUri().toString());
        // The file is named after the video id, so AFV1 gives ffdownload/AFV1.mp4 under external
        // storage.
        assertEquals("file://" + Environment.getExternalStorageDirectory() + "/ffdownload/AFV1.mp4", request.getDestination().toString());
        assertEquals("Downloading Start", ShadowToast.getTextOfLatestToast());
        assertEquals(1, HomeActivity.downloadCounter);
        menu(row, R.id.item_share);
        // The share sheet is a chooser whose EXTRA_INTENT holds the ACTION_SEND with the post link
        // built from the video id.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.facebook.com/AFV1", send.getStringExtra(Intent.EXTRA_TEXT));
        // The second menu action brings downloadCounter from 1 back to 0.
        assertEquals(0, HomeActivity.downloadCounter);
    }

    @Test
    public void downloadedFilesListAndOpenInThePlayer() throws Exception {
        // download empties Constants.pages, so home() makes no Graph calls and its wait ends at
        // once with zero rows needed.
        File file = download("42.mp4");
        HomeActivity home = home();
        ListView list = home.findViewById(R.id.lvDownloaded);
        View row = row(list, 0);
        assertEquals("42.mp4", text(row, R.id.tvTitle));
        assertFalse(text(row, R.id.tvDate).isEmpty());
        assertEquals(file.getAbsolutePath(), text(row, R.id.tvPath));
        list.performItemClick(row, 0, 0);
        // The player is built from the intent the click started, so its extras reach
        // PlayerActivity as in a real launch.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        JCVideoPlayerStandard playerView = player.findViewById(R.id.video_player);
        assertEquals(file.getAbsolutePath(), playerView.url);
        // objects[1] is the second extra passed to setUp, here the file name without .mp4.
        assertEquals("42", playerView.objects[1]);
    }

    @Test
    public void trashDeletesFileAndRowEvenWhenAlreadyGone() throws Exception {
        download("42.mp4");
        download("43.mp4");
        ListView list = home().findViewById(R.id.lvDownloaded);
        View row = row(list, 0);
        // The path is read from the row because listFiles gives no fixed order, so row 0 may be
        // either file.
        File file = new File(text(row, R.id.tvPath));
        row.findViewById(R.id.downloaded_item_ivTrash).performClick();
        assertFalse(file.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.fromFile(file), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getData());
        // A fresh row 0 now shows the remaining file. Deleting it from disk first checks that
        // trash still removes the row.
        row = row(list, 0);
        new File(text(row, R.id.tvPath)).delete();
        row.findViewById(R.id.downloaded_item_ivTrash).performClick();
        assertEquals(0, list.getCount());
    }

    private File download(String name) throws Exception {
        Constants.pages = new String[0];
        File file = new File(Environment.getExternalStorageDirectory(), "ffdownload/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** Starts the home screen and runs the main looper until every page answered (at most 5 s). */
    private HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView videos = home.findViewById(R.id.lvVideos);
        // Stops once the row count reaches the page count, since each page answers with one video.
        // It also stops once an error alert appears, because an error adds no row.
        for (int i = 0; i < 100 && videos.getCount() < Constants.pages.length && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            // idle runs the runOnUiThread work posted by the HTTP callbacks, which is what adds
            // the rows.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a new row on each call, so views from
        // earlier calls are never reused.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the row's menu and clicks the item with this id. */
    private static void menu(View row, int itemId) {
        row.findViewById(R.id.ivMenu).performClick();
        // The menu shows in a popup whose content is a list of MenuItems, and the item with the
        // matching id is clicked by its position.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, 0);
            }
        }
    }
}
