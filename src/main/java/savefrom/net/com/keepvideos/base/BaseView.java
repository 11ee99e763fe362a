/*
 * The view side of a view–presenter pair: it creates and returns its presenter, and reports
 * progress, alerts, layout preparation and the result of each request.
 */
package savefrom.net.com.keepvideos.base;

public interface BaseView<P extends BasePresenter> {

    P onCreatePresenter();

    P getPresenter();

    BaseActivity getViewContext();

    void showProgress();

    void hideProgress();

    void showAlertDialog(String message);

    void onPrepareLayout();

    void onRequestError(String error, String message);

    void onRequestSuccess();

}
