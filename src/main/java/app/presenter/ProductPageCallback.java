/*
 * Completes ProductListPresenter.loadProductList. The moneyType and productType fixed at
 * construction are passed back to onProductList with the page body, so the view can tell which
 * filter pair a late response answers.
 */
package app.presenter;

import android.support.annotation.NonNull;

import app.network.ResultCallback;
import com.belnotix.go.bean.HTTPBean;
import com.belnotix.go.bean.ProductListBean;

/**
 * Delivers one page of the filtered product list to the view, tagged with the moneyType and
 * productType it was requested for.
 */
public class ProductPageCallback implements ResultCallback {
    /**
     * These values are the request's filters, not values read from the response.
     */
    public final int moneyType, productType;
    public final ProductListPresenter presenter;

    public ProductPageCallback(ProductListPresenter presenter, int moneyType, int productType) {
        this.presenter = presenter;
        this.moneyType = moneyType;
        this.productType = productType;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        HTTPBean<ProductListBean> httpBean = (HTTPBean) o;
        if (presenter.isViewAttached())
            presenter.getView().onProductList(moneyType, productType, httpBean.getResponseBody());
    }

    @Override
    public void onNext(@NonNull Object o) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // On error the view receives only onComplete, with no list and no filter values, so it
        // cannot tell which request failed.
        if (presenter.isViewAttached())
            presenter.getView().onComplete();
    }
}
