/*
 * Presenter contract for the player screen, adding nothing to BasePresenter.
 */
package savefrom.net.com.keepvideos.screen.player.facebook;

import savefrom.net.com.keepvideos.base.BasePresenter;

public interface PlayerPresenter extends BasePresenter {
}
