/*
 * Receives the response to ProductDetailPresenter.loadGoogleBtnState and passes its
 * GoogleBtnStateBean body to the view's setGoogleBtnState.
 */
package app.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import app.network.ResultCallback;
import com.belnotix.go.bean.GoogleBtnStateBean;
import com.belnotix.go.bean.HTTPBean;

public class GoogleBtnStateCallback implements ResultCallback {

    public final ProductDetailPresenter presenter;

    public GoogleBtnStateCallback(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        HTTPBean<GoogleBtnStateBean> bean = (HTTPBean) o;
        Log.e("tag", "tag");
        // This check keeps a view that detached during the request from being updated, and an
        // error changes nothing on screen.
        if (presenter.isViewAttached()){
            presenter.getView().setGoogleBtnState(bean.getResponseBody());
        }
    }

    @Override
    public void onNext(@NonNull Object o) {
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }
}
