package app.api;

import app.network.ServiceFactory;

import ta.d_2;
import ta.f_2;
import ta.g_2;

public class RxHelper<S> {

    public static ProductApi getApi() {
        return ServiceFactory.createService(ServiceFactory.baseUrl, ProductApi.class);
    }

    public static <T> void subscribe(d_2<T> o, f_2<T> subscriber) {

        // Schedulers are chained onto the observable before the subscriber is attached.
        d_2<T> observable = o.a(0).b(Fa.b_2.a()).c(Fa.b_2.a());

        // Main-thread scheduler; the registered hook is invoked but its result is not used
        g_2 targetScheduler = ua.b_2.a;
        // A null target scheduler throws before anything is subscribed.
        if (targetScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        wa.c_2 schedulerHook = i.b_2.c;
        if (schedulerHook != null) {
            i.b_2.a(schedulerHook, targetScheduler);
        }

        // The subscriber is attached last, once the scheduler has been checked.
        observable.a(targetScheduler).a(subscriber);
    }

}
