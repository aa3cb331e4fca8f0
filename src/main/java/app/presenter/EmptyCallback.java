/*
 * A ResultCallback that ignores every result. HomePresenter uses it for click logging, whose reply
 * nothing reads.
 */
package app.presenter;

import android.support.annotation.NonNull;

import app.network.ResultCallback;

public final class EmptyCallback implements ResultCallback {
    @Override
    public void onSuccess(@NonNull Object o) {
    }

    @Override
    public void onNext(@NonNull Object o) {
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }
}
