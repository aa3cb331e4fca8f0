package app.presenter;

import android.support.annotation.NonNull;

import app.network.ResultCallback;
import com.belnotix.go.bean.HTTPBean;
import com.belnotix.go.bean.ProductListBean;

/**
 * Delivers one page of a category's product list to the view, tagged with the categoryId and
 * pageNo it was requested for.
 */
public class ProductPageCallback implements ResultCallback {
    public final int categoryId, pageNo;
    public final ProductListPresenter presenter;

    public ProductPageCallback(ProductListPresenter presenter, int categoryId, int pageNo) {
        this.presenter = presenter;
        this.categoryId = categoryId;
        this.pageNo = pageNo;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        HTTPBean<ProductListBean> httpBean = (HTTPBean) o;
        // The view may detach before the response arrives; the page is then dropped.
        if (presenter.isViewAttached())
            presenter.getView().onProductList(categoryId, pageNo, httpBean.getResponseBody());
    }

    @Override
    public void onNext(@NonNull Object o) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // On failure the view only gets onComplete, never a list.
        if (presenter.isViewAttached())
            presenter.getView().onComplete();
    }
}
