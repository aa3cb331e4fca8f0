package com.belnotix.go;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.config.ApiConfig;

import java.util.concurrent.Callable;

import stubserver.StubApiServer;

/**
 * The stub API server that all tests share, with the app pointed at it, and a wait that lets the
 * main looper run while requests complete.
 */
public final class Backend {
    public static final StubApiServer server = start();

    static StubApiServer start() {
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
}
