/*
 * Returns the product-detail response to ProductDetailPresenter's view. On success it calls
 * upDataProductDetail, and on error it calls getDataFail, each only while the view is attached.
 */
package app.presenter;

import android.support.annotation.NonNull;

import app.network.ResultCallback;
import com.belnotix.go.bean.HTTPBean;

public class ProductDetailCallback implements ResultCallback {

    public final ProductDetailPresenter presenter;

    public ProductDetailCallback(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        HTTPBean bean = (HTTPBean) o;
        if (presenter.isViewAttached()) {
            // The whole HTTPBean is passed rather than just its response body, unlike the other
            // callbacks here.
            presenter.getView().upDataProductDetail(bean);
        }
    }

    @Override
    public void onNext(@NonNull Object o) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.getView().getDataFail();
        }
    }
}
