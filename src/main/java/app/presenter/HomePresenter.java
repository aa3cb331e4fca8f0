/*
 * Issues the home screen's requests: banners, a page of products, one-time device registration and
 * click logging. Each request gets its own ResultCallback, and every one except click logging
 * reports back to the attached HomeView. Registration and click logging share preference state:
 * registration's callback stores device_id and user_info, and click logs are sent only once
 * device_id exists.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.api.ProgressSubscriber;
import app.api.RxHelper;
import mvp.BasePresenter;
import app.callback.HomeView;
import utils.SpHelper;
import com.belnotix.go.utils.DeviceIDUtil;

public class HomePresenter extends BasePresenter<HomeView> {
    public void loadBanners() {
        BannerListCallback callback = new BannerListCallback(this);
        RxHelper.subscribe(RxHelper.getApi().getBanners(3),
                new ProgressSubscriber<>(callback, true));
    }

    public void registerDevice(Activity activity) {
        String userInfo = SpHelper.instance.preferences.getString("user_info", "");
        // An empty or missing user_info triggers registration, and once it is stored, later calls
        // make no request.
        if (TextUtils.isEmpty(userInfo)) {
            String deviceId = DeviceIDUtil.getDeviceID(activity);
            DeviceIdSaveCallback callback = new DeviceIdSaveCallback(this, deviceId);
            RxHelper.subscribe(RxHelper.getApi().getUser(3, deviceId),
                    new ProgressSubscriber<>(callback, false));
        }
    }

    public void loadHomeProducts(int page, int size) {
        ProductListLoadCallback callback = new ProductListLoadCallback(this);
        RxHelper.subscribe(RxHelper.getApi().getProductList(3,
                page, size), new ProgressSubscriber<>(callback, true));
    }

    /**
     * This method is static so list click listeners can call it without a presenter instance.
     * funSite is 2 from the Populer list and 3 from the Branda list, and clickSite is the item's
     * data index.
     */
    public static void reportProductClick(int funSite, String productId, int clickSite) {
        String deviceId = SpHelper.instance.preferences.getString("device_id", "");
        // With no stored device_id, nothing is sent.
        if (!TextUtils.isEmpty(deviceId)) {
            EmptyCallback callback = new EmptyCallback();
            RxHelper.subscribe(RxHelper.getApi().postClickLog(3,
                    deviceId, funSite, productId, clickSite), new ProgressSubscriber<>(callback, true));
        }
    }

}
