package savefrom.net.com.keepvideos.base;

/**
 * Presenter that keeps its view and reaches the hosting activity through it.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    private final V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public BaseActivity getViewContext() {
        return view.getViewContext();
    }
}
