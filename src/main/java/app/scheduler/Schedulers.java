/*
 * Sets up RxJava schedulers when the class is initialized. For single, computation, new-thread and
 * io work, a Callable pointing at a lazily built holder is passed to the matching RandomUtils init
 * handler when one is set, or else to RandomUtils.createScheduler. The new-thread result is kept
 * in a field, and newThread() returns that field after passing it to RandomUtils.newThreadHandler
 * when that is set.
 */
package app.scheduler;

import app.common.RandomUtils;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;

import java.util.concurrent.Callable;

/**
 * 根据具体业务情况创建不同类别的调度者
 */
public final class Schedulers {
    /**
     * Assigned exactly once, in the static block, from whichever of the two paths ran.
     */
    public static final Scheduler newThread;

    static {
        SingleCallable singleCallable = new SingleCallable();
        // Throws NullPointerException with this message if the callable is null; the same check
        // guards each of the four callables.
        ObjectHelper.requireNonNull(singleCallable, "Scheduler Callable can't be null");
        Function singleHandler = RandomUtils.initSingleHandler;
        // Each init handler is read once, here, so setting one after Schedulers has loaded has no
        // effect on these calls.
        if (singleHandler == null) {
            RandomUtils.createScheduler(singleCallable);
        } else {
            RandomUtils.applyInitHandler(singleHandler, singleCallable);
        }
        ComputationCallable computationCallable = new ComputationCallable();
        ObjectHelper.requireNonNull(computationCallable, "Scheduler Callable can't be null");
        Function computationHandler = RandomUtils.initComputationHandler;
        if (computationHandler == null) {
            RandomUtils.createScheduler(computationCallable);
        } else {
            RandomUtils.applyInitHandler(computationHandler, computationCallable);
        }
        NewThreadCallable newThreadCallable = new NewThreadCallable();
        ObjectHelper.requireNonNull(newThreadCallable, "Scheduler Callable can't be null");
        Function newThreadHandler = RandomUtils.initNewThreadHandler;
        newThread = newThreadHandler == null
                ? RandomUtils.createScheduler(newThreadCallable)
                : RandomUtils.applyInitHandler(newThreadHandler, newThreadCallable);
        IoCallable ioCallable = new IoCallable();
        ObjectHelper.requireNonNull(ioCallable, "Scheduler Callable can't be null");
        Function ioHandler = RandomUtils.initIoHandler;
        if (ioHandler == null) {
            RandomUtils.createScheduler(ioCallable);
        } else {
            RandomUtils.applyInitHandler(ioHandler, ioCallable);
        }
    }

    /**
     * 返回共享的调度者；若设置了处理函数，会先把调度者交给它处理
     */
    public static Scheduler newThread() {
        Scheduler defaultScheduler = Schedulers.newThread;
        // Read on every call, unlike the init handlers, so it can be set or cleared at any time.
        Function handler = RandomUtils.newThreadHandler;
        if (handler != null) {
            RandomUtils.decorateScheduler(handler, defaultScheduler);
        }
        // Returns the shared field in both cases.
        return defaultScheduler;
    }

    static final class SingleCallable implements Callable {
        public SingleCallable() {}

        @Override
        public Object call() throws Exception {
            // Reading the holder's field first initializes SingleHolder, so its SingleScheduler is
            // made on the first call() and reused after.
            return SingleHolder.scheduler;
        }
    }

    static final class ComputationCallable implements Callable {
        public ComputationCallable() {}

        @Override
        public Object call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    static final class IoCallable implements Callable {
        public IoCallable() {}

        @Override
        public Object call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class NewThreadCallable implements Callable {
        public NewThreadCallable() {}

        @Override
        public Object call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    /**
     * 计算密集型工作用
     */
    static final class ComputationHolder {
        /**
         * Like the other holders, created when its holder class is first initialized, which only
         * the matching callable's call() triggers here.
         */
        public static final Scheduler scheduler = new ComputationScheduler();
    }

    /**
     * I/O密集型工作用，比如：磁盘IO、网络IO
     */
    static final class IoHolder {
        public static final Scheduler scheduler = new IoScheduler();
    }

    /**
     * 需额外开辟新的线程执行的工作
     */
    static final class NewThreadHolder {
        public static final Scheduler scheduler = new NewThreadScheduler();
    }

    /**
     * 单线程池，主要用于确保所有的(主动)任务都在同一线程中按照具体的顺序去执行
     */
    static final class SingleHolder {
        public static final Scheduler scheduler = new SingleScheduler();
    }
}
