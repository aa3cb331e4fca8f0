/*
 * Declares the remote endpoints the app calls: product paging and filtering, product detail, user
 * lookup by imei, banners, version check, vest state and click logging. RxHelper.getApi builds an
 * implementation against ServiceFactory.baseUrl, and RxHelper.subscribe runs the returned
 * Observables.
 */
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

import io.reactivex.Observable;

/**
 * Every call is a GET that sends its arguments as query parameters and returns an Observable of an
 * HTTPBean.
 */
public interface ProductApi {

    /**
     * start and size select the page and are sent exactly as given.
     */
    @Get("v1/product/list")
    Observable<HTTPBean<ProductListBean>> getProductList(@Query("vestId") int vestId, @Query("start") int start, @Query("size") int size);

    /**
     * Same paging as getProductList, narrowed by moneyType and cpProductType.
     */
    @Get("v1/product/query")
    Observable<HTTPBean<ProductListBean>> queryProducts(@Query("vestId") int vestId, @Query("moneyType") int moneyType, @Query("cpProductType") int cpProductType, @Query("start") int start, @Query("size") int size);

    @Get("v1/user/get")
    Observable<HTTPBean<UserBean>> getUser(@Query("vestId") int vestId, @Query("imei") String imei);


    @Get("v1/banner/list")
    Observable<HTTPBean<List<BannerBean>>> getBanners(@Query("vestId") int vestId);

    @Get("v1/vest/version")
    Observable<HTTPBean<AppUpdateBean>> checkVersion(@Query("vestId") int vestId, @Query("version") String versionName);

    /**
     * The only call keyed by cpProductId alone, with no vestId.
     */
    @Get("v1/product/detail")
    Observable<HTTPBean<ProductDetailBean>> getProductDetail(@Query("cpProductId") String cpProductId);


    // 获取谷歌按钮状态
    @Get("v1/vest/getvest")
    Observable<HTTPBean<GoogleBtnStateBean>> getVest(@Query("vestId") int vestId);

    /**
     * Despite its name this is a GET; the click is recorded through query parameters only, and the
     * payload comes back as a String.
     */
    @Get("v1/user/clicklog")
    Observable<HTTPBean<String>> postClickLog(@Query("vestId") int vestId, @Query("imei") String imei, @Query("funSite") int funSite, @Query("cpProductId") String cpProductId, @Query("clickSite") int clickSite);
}
