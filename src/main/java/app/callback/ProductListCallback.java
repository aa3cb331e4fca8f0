package app.callback;

import com.belnotix.go.bean.ProductListBean;

/**
 * Items arrive with their index and the total count, and onComplete ends the sequence.
 */
public interface ProductListCallback {

    public void onProductList(int index, int count, ProductListBean item);

    public void onComplete();

}
