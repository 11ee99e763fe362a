/*
 * Plays a single video. onCreate reads the video URL and id from the launching Intent and passes
 * them to the bound JCVideoPlayerStandard. The layout and presenter are supplied through
 * BaseActivity hooks.
 */
package savefrom.net.com.keepvideos.screen.player.facebook;

import android.os.Bundle;

import butterknife.Bind;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import savefrom.net.com.keepvideos.R;
import savefrom.net.com.keepvideos.base.BaseActivity;
import savefrom.net.com.keepvideos.common.Constants;

public class PlayerActivity extends BaseActivity<PlayerPresenter> implements PlayerView {

    @Bind(R.id.video_player)
    JCVideoPlayerStandard playerStandard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null, which is passed to setUp unchanged.
        String videoUrl = getIntent().getStringExtra("video_url");
        String videoId = getIntent().getStringExtra(Constants.VIDEO_ID_KEY);
        playerStandard.setUp(videoUrl, 1024, videoId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_player;
    }

    @Override
    public PlayerPresenter onCreatePresenter() {
        return new PlayerPresenterImpl(this);
    }
}
