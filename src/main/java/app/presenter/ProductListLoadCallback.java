/*
 * Handles the response to HomePresenter.loadHomeProducts by giving the ProductListBean body to the
 * view's showProducts. Both the success and error paths skip a detached view.
 */
package app.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import app.network.ResultCallback;
import com.belnotix.go.bean.HTTPBean;
import com.belnotix.go.bean.ProductListBean;

public class ProductListLoadCallback implements ResultCallback {
    public final HomePresenter presenter;

    public ProductListLoadCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        HTTPBean<ProductListBean> httpBean = (HTTPBean) o;
        if (presenter.isViewAttached())
            presenter.getView().showProducts(httpBean.getResponseBody());
    }

    @Override
    public void onNext(@NonNull Object o) {
        Log.e("tag","exception");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // An error calls showEmpty, matching BannerListCallback's error path.
        if (presenter.isViewAttached())
            presenter.getView().showEmpty();
    }
}
