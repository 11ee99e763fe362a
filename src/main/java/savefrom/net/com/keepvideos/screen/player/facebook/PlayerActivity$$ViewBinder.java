/*
 * Butter Knife binder for PlayerActivity: bind finds the video_player view in source and stores it
 * in playerStandard, and unbind clears that field.
 */
package savefrom.net.com.keepvideos.screen.player.facebook;

import android.view.View;

import butterknife.ButterKnife;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import savefrom.net.com.keepvideos.R;

public class PlayerActivity$$ViewBinder<T extends PlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain video_player.
    view = finder.findRequiredView(source, R.id.video_player, "field 'playerStandard'");
    target.playerStandard = finder.<JCVideoPlayerStandard>castView(view, R.id.video_player, "field 'playerStandard'");
  }

  @Override public void unbind(T target) {
    target.playerStandard = null;
  }
}
