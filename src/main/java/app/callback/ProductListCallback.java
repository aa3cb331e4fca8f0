package app.callback;

import com.belnotix.go.bean.ProductListBean;

/**
 * A page of products arrives with the moneyType and productType it was requested for; a failed
 * request ends in onComplete instead.
 */
public interface ProductListCallback {

    public void onProductList(int moneyType, int productType, ProductListBean bean);

    public void onComplete();

}
