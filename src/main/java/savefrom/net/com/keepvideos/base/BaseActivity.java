/*
 * Gives every screen the same setup order in onCreate, plus one shared way to report request
 * progress and errors. Subclasses supply the layout id, the presenter and any extra layout work.
 * The request callbacks close the progress dialog, and on an error they show the message in an
 * alert.
 */
package savefrom.net.com.keepvideos.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import savefrom.net.com.keepvideos.R;

/**
 * Screen base: sets the layout, binds views, creates the presenter, then prepares the layout.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView<P> {
    private P presenter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // ButterKnife looks up views in the layout, so it must run after setContentView.
        ButterKnife.bind(this);
        presenter = onCreatePresenter();
        // Runs last, so an override can already use the bound views and getPresenter.
        onPrepareLayout();
    }

    protected abstract int getLayoutId();

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public BaseActivity getViewContext() {
        return this;
    }

    @Override
    public void showProgress() {
        // One dialog is made on first use and then reused, so repeated calls show that same
        // dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing if showProgress was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showAlertDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onPrepareLayout() {
    }

    @Override
    public void onRequestError(String error, String message) {
        hideProgress();
        showAlertDialog(message);
    }

    @Override
    public void onRequestSuccess() {
        hideProgress();
    }
}
