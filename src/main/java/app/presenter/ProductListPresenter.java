package app.presenter;

import app.api.ProgressSubscriber;
import app.api.RxHelper;
import mvp.BasePresenter;
import app.callback.ProductListCallback;

public class ProductListPresenter extends BasePresenter<ProductListCallback> {
    /**
     * Each call builds its own callback so the response carries the categoryId and pageNo it
     * answers.
     */
    public void loadProductList(int categoryId, int pageNo, int status, int priceStatus) {
        ProductPageCallback callback = new ProductPageCallback(this, categoryId, pageNo);
        RxHelper.subscribe(RxHelper.getApi().queryProducts(3, categoryId, pageNo,status,priceStatus),
                new ProgressSubscriber<>(callback, true));
    }
}
