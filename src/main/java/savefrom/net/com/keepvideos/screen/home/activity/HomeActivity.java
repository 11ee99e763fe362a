/*
 * Builds the home screen from two sources. It makes one asynchronous Graph video request for each
 * configured page and appends every answer to a single shared adapter. It also scans the download
 * folder on every resume. Callbacks move to the main thread before touching the adapter or
 * dialogs, and errors go through the base screen's error path with Graph's own message when that
 * can be read.
 */
package savefrom.net.com.keepvideos.screen.home.activity;

import android.content.Intent;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import savefrom.net.com.keepvideos.R;
import savefrom.net.com.keepvideos.base.BaseActivity;
import savefrom.net.com.keepvideos.base.BasePresenter;
import savefrom.net.com.keepvideos.base.BasePresenterImpl;
import savefrom.net.com.keepvideos.common.Constants;
import savefrom.net.com.keepvideos.rest.FacebookApi;
import savefrom.net.com.keepvideos.rest.dto.ResponseDTO;
import savefrom.net.com.keepvideos.rest.dto.RestUtils;
import savefrom.net.com.keepvideos.rest.dto.Video;
import savefrom.net.com.keepvideos.screen.common.adapter.DownloadedVideoAdapter;
import savefrom.net.com.keepvideos.screen.common.adapter.VideoListAdapter;
import savefrom.net.com.keepvideos.screen.common.model.DownloadedVideo;
import savefrom.net.com.keepvideos.screen.player.facebook.PlayerActivity;

/**
 * Launcher: the videos of every page in Constants.pages, and the files downloaded into ffdownload.
 * The counters pace the ads of every VideoListAdapter.
 */
public class HomeActivity extends BaseActivity<BasePresenter> {
    /**
     * Static, so every adapter and screen instance shares the same counts and they outlive the
     * activity; the tests reset them to zero.
     */
    public static int playCounter;
    public static int downloadCounter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return new BasePresenterImpl<>(this);
    }

    @Override
    public void onPrepareLayout() {
        // One adapter serves every page. It starts empty and each answer is added to its end, so
        // rows follow arrival order rather than the order of Constants.pages.
        final VideoListAdapter videoListAdapter = new VideoListAdapter(this, new ArrayList<Video>());
        ((ListView) findViewById(R.id.lvVideos)).setAdapter(videoListAdapter);
        // Shown once for all requests; the first answer, whether success or error, hides it.
        showProgress();
        for (String page : Constants.pages) {
            // Retrofit answers on the main thread only on Android, so the UI work is handed to it.
            RestUtils.getFacebookApi().getVideoList(page, FacebookApi.TOKEN).enqueue(new Callback<ResponseDTO<Video>>() {
                @Override
                public void onResponse(Call<ResponseDTO<Video>> call, final Response<ResponseDTO<Video>> response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.isSuccessful()) {
                                videoListAdapter.addAll(response.body().getData());
                                onRequestSuccess();
                            } else {
                                // The HTTP status becomes the error code, e.g. 400, and the alert
                                // shows the text from graphMessage.
                                onRequestError(String.valueOf(response.code()), graphMessage(response));
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<ResponseDTO<Video>> call, final Throwable t) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A network failure has no response, so the throwable supplies both
                            // the code and the message.
                            onRequestError(t.toString(), t.getMessage());
                        }
                    });
                }
            });
        }
    }

    /** Graph's message from its error body, else the HTTP reason. */
    private static String graphMessage(Response<?> response) {
        // A body like {"error":{"message":"Invalid OAuth access token."}} returns that message. A
        // body that is not JSON, lacks error or message, or cannot be read throws instead, and the
        // HTTP reason is used.
        try {
            return new JsonParser().parse(response.errorBody().string()).getAsJsonObject()
                    .getAsJsonObject("error").get("message").getAsString();
        } catch (IOException | RuntimeException e) {
            return response.message();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so files downloaded or deleted while the screen was away appear
        // when it returns.
        List<DownloadedVideo> downloadedVideos = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), Constants.DOWNLOAD_FOLDER).listFiles();
        // listFiles gives null when the folder does not exist yet, which leaves the list empty.
        if (files != null) {
            for (File file : files) {
                // ThumbnailUtils gives null when no frame can be read, for example from an empty
                // file, so a row may have no thumbnail.
                downloadedVideos.add(new DownloadedVideo(file.getName(),
                        DateFormat.getDateTimeInstance().format(new Date(file.lastModified())),
                        file.getAbsolutePath(),
                        ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND)));
            }
        }
        ListView lvDownloaded = findViewById(R.id.lvDownloaded);
        lvDownloaded.setAdapter(new DownloadedVideoAdapter(this, downloadedVideos));
        lvDownloaded.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DownloadedVideo video = (DownloadedVideo) parent.getItemAtPosition(position);
                // The title minus .mp4 serves as the video id, so 42.mp4 gives 42. Every .mp4 in
                // the name is removed, not only a trailing one.
                startActivity(new Intent(HomeActivity.this, PlayerActivity.class)
                        .putExtra("video_url", video.getUri())
                        .putExtra(Constants.VIDEO_ID_KEY, video.getTitle().replace(".mp4", "")));
            }
        });
    }
}
