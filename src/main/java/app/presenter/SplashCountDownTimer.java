/*
 * Waits out the splash delay, then opens the main page and finishes the splash activity. Ticks do
 * nothing.
 */
package app.presenter;

import android.app.Activity;
import android.os.CountDownTimer;

public class SplashCountDownTimer extends CountDownTimer {
    public final SplashPresenter presenter;
    public final Activity activity;

    public SplashCountDownTimer(SplashPresenter presenter, long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The main page is opened before finish is called, so the splash activity closes only
        // after the next screen has been started.
        presenter.openMainPage(activity);
        activity.finish();
    }
}
