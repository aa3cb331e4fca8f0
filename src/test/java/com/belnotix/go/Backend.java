package com.belnotix.go;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.config.ApiConfig;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubApiServer;

/**
 * The stub API server that all tests share, with the app pointed at it, and a wait that lets the
 * main looper run while requests complete. Tests that make requests extend it, so that each one
 * settles them before the next test starts.
 */
public class Backend {
    /**
     * Rx work scheduled and not yet run: requests in flight and their deliveries to the main
     * thread.
     */
    static final AtomicInteger pending = new AtomicInteger();
    public static final StubApiServer server = start();

    static StubApiServer start() {
        RxJavaPlugins.setScheduleHandler(run -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
        StubApiServer server = new StubApiServer(0);
        server.start();
        ApiConfig.BASE_URL = server.url();
        return server;
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until every request made so far is answered and delivered, so that none reaches the
     * next test's activities.
     */
    @After
    public void settle() {
        waitFor(() -> pending.get() == 0);
    }
}
