package app.presenter;

import app.api.ProgressSubscriber;
import app.api.RxHelper;
import base.BasePresenter;
import callback.AppUpdateView;

public class AppUpdatePresenter extends BasePresenter<AppUpdateView> {
    public void checkAppUpdate(String versionName) {
        AppUpdateCallback callback = new AppUpdateCallback(this);
        // Sends the current versionName; the result arrives through AppUpdateCallback.
        RxHelper.subscribe(RxHelper.getApi().getAppUpdate(3, versionName),
                new ProgressSubscriber<>(callback, false));
    }
}
