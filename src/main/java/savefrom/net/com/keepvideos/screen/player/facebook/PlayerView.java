/*
 * View contract for the player screen, typed to PlayerPresenter, with no extra methods.
 */
package savefrom.net.com.keepvideos.screen.player.facebook;

import savefrom.net.com.keepvideos.base.BaseView;

public interface PlayerView extends BaseView<PlayerPresenter> {
}
