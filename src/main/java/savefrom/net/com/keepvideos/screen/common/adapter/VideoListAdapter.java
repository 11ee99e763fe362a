/*
 * Binds Facebook Video items to video_item rows, each with an embedded JCVideoPlayer, a
 * description and a popup menu for download and share. Each adapter loads one interstitial ad when
 * it is built and starts a new load right after every show. Whether an action shows the ad depends
 * on static counters held on HomeActivity, so every adapter instance shares the same counting.
 * Downloads go through the system DownloadManager into DOWNLOAD_FOLDER on external storage. Shares
 * open a Facebook share dialog, which requires the adapter's context to be a BaseActivity.
 */
package savefrom.net.com.keepvideos.screen.common.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.List;

import savefrom.net.com.keepvideos.R;
import savefrom.net.com.keepvideos.base.BaseActivity;
import savefrom.net.com.keepvideos.common.Constants;
import savefrom.net.com.keepvideos.rest.dto.Video;
import savefrom.net.com.keepvideos.screen.home.activity.HomeActivity;

public class VideoListAdapter extends ArrayAdapter<Video> {
    InterstitialAd interstitialAd;

    public VideoListAdapter(Context context, List<Video> videoList) {
        super(context, 0, videoList);
        // The ad is requested here, and again after each show.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.ad_unit_interstitial));
        requestNewInterstitial();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);

            ViewHolder viewHolder = new ViewHolder();

            viewHolder.tvDescription = convertView.findViewById(R.id.video_item_tvDescription);
            viewHolder.videoPlayer = convertView.findViewById(R.id.videoplayer);
            viewHolder.ibMenu = convertView.findViewById(R.id.ivMenu);
            convertView.setTag(viewHolder);
        }

        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        final Video video = getItem(position);
        viewHolder.tvDescription.setText(video.getDescription());
        // Picasso loads the thumbnail only when setUp returns true; otherwise the thumbnail view
        // is left as it was.
        boolean setUp = viewHolder.videoPlayer.setUp(
                video.getSource(), "");
        if (setUp) {
            Picasso.with(getContext()).load(video.getThumbnailUrl()).into(viewHolder.videoPlayer.thumbImageView);
        }


        // The listeners are set again on every bind, so a recycled row acts on the video at its
        // current position.
        viewHolder.videoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from playCounter 0, the first two taps only count up to 2. The third
                // tap shows the ad if it has loaded and resets the counter to 0. While the ad is
                // still loading, the counter keeps rising and the first tap after loading shows
                // it.
                if (interstitialAd.isLoaded() && HomeActivity.playCounter >= 2) {
                    interstitialAd.show();
                    requestNewInterstitial();
                    HomeActivity.playCounter = 0;
                } else {
                    HomeActivity.playCounter++;
                }
            }
        });

        // Returning false consumes nothing, so the player still handles touches itself.
        viewHolder.videoPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        viewHolder.ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), viewHolder.ibMenu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_download:
                                doDownload(getContext(), video);
                                break;
                            case R.id.item_share:
                                doShare(video);
                                break;
                            default:
                                break;
                        }
                        // Returning true marks every menu item as handled, including ids not
                        // matched above.
                        return true;
                    }
                });
                popupMenu.inflate(R.menu.pop_up);
                popupMenu.show();
            }
        });

        return convertView;
    }

    private void doShare(Video video) {
        // Share and download both use downloadCounter. After one counted action, the next one
        // shows the ad (if it has loaded) and resets the counter, so the ad appears on every
        // second action. The share goes ahead in both cases.
        if (interstitialAd.isLoaded() && HomeActivity.downloadCounter >= 1) {
            interstitialAd.show();
            requestNewInterstitial();
            HomeActivity.downloadCounter = 0;
        } else {
            HomeActivity.downloadCounter++;
        }
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://www.facebook.com/" + video.getId()))
                .build();
        // This cast throws ClassCastException unless the adapter was created with a BaseActivity
        // context.
        ShareDialog shareDialog = new ShareDialog((BaseActivity) getContext());
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    void doDownload(Context context, Video video) {
        // Same counter rule as doShare; the download is queued whether or not the ad is shown.
        if (interstitialAd.isLoaded() && HomeActivity.downloadCounter >= 1) {
            interstitialAd.show();
            requestNewInterstitial();
            HomeActivity.downloadCounter = 0;
        } else {
            HomeActivity.downloadCounter++;
        }
        try {
            String destination = Environment.getExternalStorageDirectory()
                    + File.separator + Constants.DOWNLOAD_FOLDER + File.separator;

            File file = new File(destination);
            // mkdir creates only the last folder of the path, so the external storage root must
            // already exist.
            if (!file.exists()) {
                file.mkdir();
            }

            // The name is the video id plus .mp4. destination already ends in a separator.
            String filename = "file://" + destination + video.getId() + ".mp4";
            // DownloadManager fetches the source URL itself and writes to the file URI, and its
            // notification stays visible after completion.
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(video.getSource()));
            request.setDestinationUri(Uri.parse(filename));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            // enqueue only queues the request, so this toast reports that the download was queued,
            // not that it finished.
            Toast.makeText(context, "Downloading Start", Toast.LENGTH_SHORT)
                    .show();
        } catch (Exception e) {
            // Any exception while preparing or queueing, such as a malformed URI, ends in a
            // failure toast instead of a crash.
            e.printStackTrace();
            Toast.makeText(context, "Downloading Fail", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Starts loading a fresh ad. isLoaded stays false until the ad arrives, so the counters keep
     * rising in the meantime.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
    }

    private static class ViewHolder {
        TextView tvDescription;
        JCVideoPlayerStandard videoPlayer;
        ImageButton ibMenu;
    }
}
