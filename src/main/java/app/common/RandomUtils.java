package app.common;

import android.content.Context;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Shared helpers: the application context, the scheduler hooks that app.scheduler.Schedulers and
 * RxHelper apply, amount formatting and random numbers.
 */
public final class RandomUtils {
    /**
     * Set by init.AppInitializer when the application starts.
     */
    public static Context context;

    /**
     * Scheduler hooks. A null hook leaves the default scheduler as it is.
     */
    public static Function initSingleHandler;
    public static Function initComputationHandler;
    public static Function initNewThreadHandler;
    public static Function initIoHandler;
    public static Function newThreadHandler;
    public static Function mainThreadHandler;

    public static final Random random = new Random();

    public static Context getContext() {
        return context;
    }

    public static Scheduler createScheduler(Callable callable) {
        try {
            return (Scheduler) ObjectHelper.requireNonNull(callable.call(), "Scheduler Callable result can't be null");
        } catch (Exception e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * The init handler gets the callable and returns the scheduler to use in its place.
     */
    public static Scheduler applyInitHandler(Function handler, Callable callable) {
        return (Scheduler) ObjectHelper.requireNonNull(apply(handler, callable), "Scheduler Callable result can't be null");
    }

    public static Scheduler decorateScheduler(Function handler, Scheduler scheduler) {
        return (Scheduler) apply(handler, scheduler);
    }

    public static Object apply(Function handler, Object value) {
        try {
            return handler.apply(value);
        } catch (Exception e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Groups an amount's digits by thousands with dots, as rupiah are written: "1500000" gives
     * "1.500.000".
     */
    public static String format(String amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("#,##0.##", symbols).format(new BigDecimal(amount));
    }

    /**
     * A random number from start, inclusive, to end, exclusive.
     */
    public static int nextInt(int start, int end) {
        return start + random.nextInt(end - start);
    }
}
