/*
 * Creates the ProductApi service and subscribes observers so that requests run on a new thread and
 * results are delivered on the Android main thread.
 */
package app.api;

import app.common.RandomUtils;
import app.network.ServiceFactory;
import app.scheduler.Schedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class RxHelper<S> {

    public static ProductApi getApi() {
        return ServiceFactory.createService(ServiceFactory.baseUrl, ProductApi.class);
    }

    public static <T> void subscribe(Observable<T> o, Observer<T> subscriber) {

        // retry(0) resubscribes zero times, so any error reaches the observer at once.
        Observable<T> observable = o.retry(0).subscribeOn(Schedulers.newThread()).unsubscribeOn(Schedulers.newThread());

        // Main-thread scheduler; the registered hook is invoked but its result is not used
        Scheduler targetScheduler = AndroidSchedulers.mainThread();
        if (targetScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function schedulerHook = RandomUtils.mainThreadHandler;
        if (schedulerHook != null) {
            RandomUtils.decorateScheduler(schedulerHook, targetScheduler);
        }

        // Subscribing here starts the request; the caller gets no Disposable back to cancel it.
        observable.observeOn(targetScheduler).subscribe(subscriber);
    }

}
