/*
 * Presenter for the player screen, which holds its PlayerView through BasePresenterImpl and adds
 * no behavior of its own.
 */
package savefrom.net.com.keepvideos.screen.player.facebook;

import savefrom.net.com.keepvideos.base.BasePresenterImpl;

public class PlayerPresenterImpl extends BasePresenterImpl<PlayerView> implements PlayerPresenter {

    public PlayerPresenterImpl(PlayerView view) {
        super(view);
    }

}
