/*
 * Asks the API whether a newer app version exists for the given version name and routes the answer
 * to the view through AppUpdateCallback.
 */
package app.presenter;

import app.api.ProgressSubscriber;
import app.api.RxHelper;
import app.callback.AppUpdateView;
import mvp.BasePresenter;

public class AppUpdatePresenter extends BasePresenter<AppUpdateView> {
    public void checkAppUpdate(String versionName) {
        AppUpdateCallback callback = new AppUpdateCallback(this);
        // The leading 3 is the same first argument most API calls in these presenters send.
        RxHelper.subscribe(RxHelper.getApi().checkVersion(3, versionName),
                new ProgressSubscriber<>(callback, false));
    }
}
