package app.api;

import app.http.Get;
import app.http.Query;

import com.belnotix.go.bean.AppUpdateBean;
import com.belnotix.go.bean.BannerBean;
import com.belnotix.go.bean.GoogleBtnStateBean;
import com.belnotix.go.bean.HTTPBean;
import com.belnotix.go.bean.ProductDetailBean;
import com.belnotix.go.bean.ProductListBean;
import com.belnotix.go.bean.UserBean;

import java.util.List;

import ta.d_2;

/**
 * Every call is a GET that sends its arguments as query parameters and returns a d_2 of an
 * HTTPBean.
 */
public interface ProductApi {

    @Get("v1/product/list")
    d_2<HTTPBean<ProductListBean>> getProductList(@Query("vestId") int vestType, @Query("start") int search_index, @Query("size") int search_size);

    @Get("v1/product/query")
    d_2<HTTPBean<ProductListBean>> queryProducts(@Query("vestId") int vestType, @Query("moneyType") int moneyType, @Query("cpProductType") int cpProductType, @Query("start") int start, @Query("size") int size);

    @Get("v1/user/get")
    d_2<HTTPBean<UserBean>> getUser(@Query("vestId") int vestId, @Query("imei") String imei);


    @Get("v1/banner/list")
    d_2<HTTPBean<List<BannerBean>>> getBanners(@Query("vestId") int vestType);

    @Get("v1/vest/version")
    d_2<HTTPBean<AppUpdateBean>> checkVersion(@Query("vestId") int code, @Query("version") String cvn);

    @Get("v1/product/detail")
    d_2<HTTPBean<ProductDetailBean>> getProductDetail(@Query("cpProductId") String cpProductId);


    // 获取谷歌按钮状态
    @Get("v1/vest/getvest")
    d_2<HTTPBean<GoogleBtnStateBean>> getVest(@Query("vestId") int vestId);

    /**
     * Despite its name, this call is sent as a GET, and every field goes in the query string.
     */
    @Get("v1/user/clicklog")
    d_2<HTTPBean<String>> postClickLog(@Query("vestId") int vestId, @Query("imei") String imei, @Query("funSite") int funSite, @Query("cpProductId") String cpProductId, @Query("clickSite") int clickSite);
}
