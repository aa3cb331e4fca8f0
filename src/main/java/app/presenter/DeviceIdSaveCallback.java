/*
 * Stores the result of HomePresenter.registerDevice. On success it saves the device id it was
 * built with, and the returned user info as JSON, into shared preferences.
 */
package app.presenter;

import android.support.annotation.NonNull;

import app.network.ResultCallback;
import utils.JsonUtils;
import utils.SpHelper;
import com.belnotix.go.bean.HTTPBean;

public class DeviceIdSaveCallback implements ResultCallback {
    public final String deviceId;

    public DeviceIdSaveCallback(HomePresenter presenter, String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        HTTPBean httpBean = (HTTPBean) o;
        // device_id is the key reportProductClick reads, so click logging starts only after this
        // commit.
        SpHelper.instance.editor.putString("device_id", deviceId);
        SpHelper.instance.editor.commit();
        // A non-empty user_info makes registerDevice and SplashPresenter.checkLogin skip the user
        // request next time.
        SpHelper.instance.editor.putString("user_info", JsonUtils.getInstance().toJson(httpBean.getResponseBody()));
        SpHelper.instance.editor.commit();
    }

    @Override
    public void onNext(@NonNull Object o) {
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }
}
