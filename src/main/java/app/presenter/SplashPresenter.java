/*
 * Decides how the splash screen ends. Without stored user info, it first requests the user for
 * this device's id, and LoginCallback starts the countdown whatever the reply; otherwise the
 * countdown starts at once. SplashCountDownTimer then opens MainActivity and finishes the activity
 * when it runs out.
 */
package app.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import app.api.ProgressSubscriber;
import app.api.RxHelper;
import mvp.BasePresenter;
import app.callback.BaseView;
import utils.SpHelper;
import com.belnotix.go.ui.activity.MainActivity;
import com.belnotix.go.utils.DeviceIDUtil;

public class SplashPresenter extends BasePresenter<BaseView> {
    /**
     * Holds the most recent timer, and each startCountDown call replaces it.
     */
    public CountDownTimer timer;
    public String[] permissions = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void checkLogin(Activity activity) {
        String userInfo = SpHelper.instance.preferences.getString("user_info", "");
        if (TextUtils.isEmpty(userInfo)) {
            String deviceId = DeviceIDUtil.getDeviceID(activity);
            LoginCallback callback = new LoginCallback(this, activity);
            RxHelper.subscribe(RxHelper.getApi().getUser(3, deviceId),
                    new ProgressSubscriber<>(callback, false));
        } else {
            startCountDown(activity);
        }

    }

    public void startCountDown(Activity activity) {
        // A 2000 ms countdown with 1000 ms ticks means the main page opens about two seconds after
        // this call.
        timer = new SplashCountDownTimer(this, 2000L, 1000L, activity);
        timer.start();
    }

    public final void openMainPage(Context context) {
        MainActivity.open(context);
    }
}
