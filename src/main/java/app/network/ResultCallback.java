/*
 * Callback with two value-receiving methods and one for a Throwable.
 */
package app.network;

import android.support.annotation.NonNull;

public interface ResultCallback<T> {
    void onNext(@NonNull T t);
    void onSuccess(@NonNull T t);
    void onError(@NonNull Throwable e);
}
