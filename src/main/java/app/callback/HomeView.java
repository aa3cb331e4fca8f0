/*
 * Home screen contract that receives a product page, the banner list, or an empty state.
 */
package app.callback;

import com.belnotix.go.bean.BannerBean;
import com.belnotix.go.bean.ProductListBean;

import java.util.List;

public interface HomeView {

    void showProducts(ProductListBean productListBean);

    void showBanners(List<BannerBean> bannerBeans);

    void showEmpty();

}
