/*
 * Runs the full home screen under Robolectric against a local HTTP server fed from JSON files. It
 * then prints the row count and rows of both lists to standard output rather than asserting
 * anything.
 */
package savefrom.net.com.keepvideos;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import graph.GraphServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import savefrom.net.com.keepvideos.screen.home.activity.HomeActivity;

/**
 * The app's start (README): HomeActivity against the Graph stand-in over stubs/graph; prints the
 * rows of both lists. The test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        HttpServer graph = GraphServer.start(new File("stubs/graph"));
        // The port is picked by the system, and the property is set before the activity is built
        // so its requests reach this server.
        System.setProperty("facebook.graph.host", "http://127.0.0.1:" + graph.getAddress().getPort() + "/");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView videos = home.findViewById(R.id.lvVideos);
        // Runs the main looper until the rows stop coming (at most 15 s).
        for (int i = 0, stable = 0, count = -1; i < 150 && stable < 10; i++, count = videos.getCount()) {
            shadowOf(Looper.getMainLooper()).idle();
            // count holds the row count from the previous pass, and stable counts consecutive
            // passes with a nonzero, unchanged count. Ten such passes (about 1 s without new rows)
            // end the wait, as does reaching 150 passes.
            stable = count > 0 && videos.getCount() == count ? stable + 1 : 0;
            Thread.sleep(100);
        }
        // Printing only reads the adapters, so the server can stop first.
        graph.stop(0);
        print("Videos", videos, R.id.video_item_tvDescription);
        print("Downloaded", home.findViewById(R.id.lvDownloaded), R.id.tvTitle, R.id.tvDate, R.id.tvPath);
    }

    private static void print(String name, ListView list, int... ids) {
        System.out.println(name + ": " + list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row. Each line joins the listed
            // fields with " | ", e.g. "  | Dog" for one field.
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder(" ");
            for (int id : ids) {
                line.append(" | ").append(((TextView) row.findViewById(id)).getText());
            }
            System.out.println(line);
        }
    }
}
