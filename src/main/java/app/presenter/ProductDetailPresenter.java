/*
 * Loads what the product detail screen needs through two independent requests: the product's
 * details by id and a Google button state. Each request has its own callback that updates the
 * attached ProductDetailView.
 */
package app.presenter;

import app.api.ProgressSubscriber;
import app.api.RxHelper;
import mvp.BasePresenter;
import app.callback.ProductDetailView;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {
    public void loadProductDetail(String productId) {
        ProductDetailCallback callback = new ProductDetailCallback(this);
        // Unlike the other API calls here, getProductDetail takes no leading 3.
        RxHelper.subscribe(RxHelper.getApi().getProductDetail(productId),
                new ProgressSubscriber<>(callback, true));
    }

    public void loadGoogleBtnState() {
        GoogleBtnStateCallback callback = new GoogleBtnStateCallback(this);
        RxHelper.subscribe(RxHelper.getApi().getVest(3),
                new ProgressSubscriber<>(callback, false));
    }

}
