package app.presenter;

import app.api.ProgressSubscriber;
import app.api.RxHelper;
import mvp.BasePresenter;
import app.callback.ProductListCallback;

public class ProductListPresenter extends BasePresenter<ProductListCallback> {
    /**
     * Each call builds its own callback so the response carries the moneyType and productType it
     * answers.
     */
    public void loadProductList(int moneyType, int productType, int start, int size) {
        ProductPageCallback callback = new ProductPageCallback(this, moneyType, productType);
        RxHelper.subscribe(RxHelper.getApi().queryProducts(3, moneyType, productType, start, size),
                new ProgressSubscriber<>(callback, true));
    }
}
