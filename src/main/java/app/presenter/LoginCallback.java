/*
 * Finishes SplashPresenter.checkLogin's user lookup. Every path starts the splash countdown, so
 * the app reaches the main page even when the request fails. On success it first stores the device
 * id and the returned user info in shared preferences.
 */
package app.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import app.network.ResultCallback;
import utils.JsonUtils;
import utils.SpHelper;
import utils.ToastUtils;
import com.belnotix.go.bean.HTTPBean;
import com.belnotix.go.utils.DeviceIDUtil;

public class LoginCallback implements ResultCallback {
    public final SplashPresenter presenter;
    public final Activity activity;

    public LoginCallback(SplashPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        HTTPBean bean = (HTTPBean) o;
        // The device id and user info are committed before the countdown starts.
        SpHelper.instance.editor.putString("device_id", DeviceIDUtil.getDeviceID(activity));
        // Both puts are written by the single commit that follows.
        SpHelper.instance.editor.putString("user_info", JsonUtils.getInstance().toJson(bean.getResponseBody()));
        SpHelper.instance.editor.commit();
        presenter.startCountDown(activity);
    }

    @Override
    public void onNext(@NonNull Object o) {
        presenter.startCountDown(activity);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // An error shows a network toast and then proceeds as success does, but stores no
        // user_info, so the next launch requests the user again.
        ToastUtils.show(activity, "Silakan tautkan ke jaringan");
        presenter.startCountDown(activity);
    }
}
