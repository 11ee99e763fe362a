/*
 * The presenter side of a view–presenter pair, giving access to its view and to the activity
 * context.
 */
package savefrom.net.com.keepvideos.base;

public interface BasePresenter {

    BaseView getView();

    BaseActivity getViewContext();
}
