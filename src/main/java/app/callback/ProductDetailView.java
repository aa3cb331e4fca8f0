/*
 * Detail screen contract: it receives the whole HTTPBean wrapper for product details rather than
 * just its payload, plus the vest state bean and a failure signal.
 */
package app.callback;

import app.mvp.MvpView;

import com.belnotix.go.bean.GoogleBtnStateBean;
import com.belnotix.go.bean.HTTPBean;
import com.belnotix.go.bean.ProductDetailBean;

public interface ProductDetailView extends MvpView {

    void upDataProductDetail(HTTPBean<ProductDetailBean> productDetailBeanHTTPBean);

    void setGoogleBtnState(GoogleBtnStateBean googleBtnStateBean);

    void getDataFail();

}
