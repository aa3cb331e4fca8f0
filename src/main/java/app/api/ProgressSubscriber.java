/*
 * Observer that routes each response to an optional ResultCallback by its response code and, when
 * asked, shows a progress dialog on the topmost activity while the request is in flight. The
 * dialog is shown in onSubscribe and dismissed in onComplete or onError, so it closes on either
 * ending.
 */
package app.api;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.Nullable;

import app.network.BaseModel;
import app.network.ResultCallback;

import app.activity.ActivityStack;
import app.dialog.DialogUtils;
import app.log.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProgressSubscriber<T> implements Observer<T> {


    public ResultCallback callback;
    public Dialog dialog;

    public ProgressSubscriber(@Nullable ResultCallback callback, boolean showDialog) {
        this.callback = callback;

        if (showDialog) {
            // No dialog is made when the activity stack is empty or its top activity is finishing,
            // so showDialog can have no effect.
            Activity activity = ActivityStack.activities.isEmpty() ? null : ActivityStack.activities.peek();
            if (activity != null && !activity.isFinishing()) {
                dialog = DialogUtils.create(activity);
            }
        }
    }


    @Override
    public void onNext(T value) {
        // T must be a BaseModel; any other value throws ClassCastException here.
        BaseModel baseModel = (BaseModel) value;
        // Code 0 goes to onSuccess; any other code is logged and passed to callback.onNext
        // instead.
        if (baseModel.getResponseCode() == 0) {
            if (callback != null) {
                callback.onSuccess(baseModel);
            }
        } else {
            Logger.error("onException:" + baseModel.toString());

            if (callback != null) {
                callback.onNext(baseModel);
            }

        }
    }

    @Override
    public void onComplete() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog is dismissed here as well, because onComplete does not follow an error.
     */
    @Override
    public void onError(Throwable e) {
        Logger.error("onError:" + e.getMessage());

        if (dialog != null) {
            dialog.dismiss();
        }

        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
