/*
 * Drives the app's request path end to end against the stub server. Calls go through
 * RxHelper.subscribe with a ProgressSubscriber, which hands the outcome to a ResultCallback.
 * Result records which of its three methods fired and with what, and each test waits on one field.
 * The tests cover a parsed list body, a non-zero response code, an unreachable server with its
 * progress dialog, cookies kept by PersistentCookieJar across a fresh jar, and a long response
 * logged in several parts.
 */
package com.belnotix.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.api.ProgressSubscriber;
import app.api.RxHelper;
import app.network.PersistentCookieJar;
import app.network.ResultCallback;

import com.belnotix.go.bean.BannerBean;
import com.belnotix.go.bean.HTTPBean;
import com.belnotix.go.bean.ProductListBean;
import com.belnotix.go.bean.UserBean;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends Backend {
    StubApiServer server;
    Result result = new Result();

    /**
     * Keeps the last value passed to each callback; null means that callback has not fired, which
     * is what the waits and assertNull checks rely on.
     */
    static class Result implements ResultCallback<Object> {
        Object success;
        Object next;
        Throwable error;

        public void onSuccess(Object o) {
            success = o;
        }

        public void onNext(Object o) {
            next = o;
        }

        public void onError(Throwable e) {
            error = e;
        }
    }

    @Before
    public void setUp() {
        server = Backend.server;
    }

    @Test
    public void successGivesParsedBeanOfListType() {
        // The flag is false here; the unreachable-server test passes true and checks the dialog
        // that appears.
        RxHelper.subscribe(RxHelper.getApi().getBanners(3), new ProgressSubscriber<>(result, false));
        Backend.waitFor(() -> result.success != null);
        List<BannerBean> banners = ((HTTPBean<List<BannerBean>>) result.success).getResponseBody();
        assertEquals(3, banners.size());
        // Banner icon paths in the stub data are relative, so the expected URL is the server's
        // base URL plus the icon path.
        assertEquals(server.url() + "icons/banner1.png", banners.get(0).getBannerIcon());
        // The exact request line shows that the vest id travels as the vestId query parameter.
        assertTrue(server.requests.contains("/v1/banner/list?vestId=3"));
    }

    @Test
    public void nonZeroResponseCodeGoesToOnNext() {
        // The stub server answers an unknown product id with response code 3000, and the test
        // expects that to reach onNext instead of onSuccess.
        RxHelper.subscribe(RxHelper.getApi().getProductDetail("nope"), new ProgressSubscriber<>(result, false));
        Backend.waitFor(() -> result.next != null);
        assertEquals(3000, ((HTTPBean<?>) result.next).getResponseCode());
        assertNull(result.success);
    }

    @Test
    public void unreachableServerGoesToOnErrorAndDismissesDialog() {
        // Creates a running activity before the subscriber with a dialog is made.
        Robolectric.buildActivity(Activity.class).setup();
        // The server is restarted in finally so that a failed assertion does not leave the shared
        // server down for later tests.
        server.stop();
        try {
            ProgressSubscriber<HTTPBean<List<BannerBean>>> subscriber = new ProgressSubscriber<>(result, true);
            RxHelper.subscribe(RxHelper.getApi().getBanners(3), subscriber);
            // The dialog is already showing straight after subscribe, before any answer arrives.
            assertTrue(subscriber.dialog.isShowing());
            Backend.waitFor(() -> result.error != null);
            assertFalse(subscriber.dialog.isShowing());
            assertNull(result.success);
        } finally {
            server.start();
        }
    }

    @Test
    public void cookieIsSentBackAndSurvivesRestartUnlessExpired() {
        // Clearing the singleton forces getInstance to build a new jar.
        PersistentCookieJar.instance = null;
        PersistentCookieJar.getInstance(); // the client's jar works on the statics this makes
        // The getUser response gives the cookie; its value must equal the UserId in the body,
        // which the next request checks.
        RxHelper.subscribe(RxHelper.getApi().getUser(3, "cookie-device"), new ProgressSubscriber<>(result, false));
        Backend.waitFor(() -> result.success != null);
        String userId = ((HTTPBean<UserBean>) result.success).getResponseBody().UserId;
        result.success = null;
        RxHelper.subscribe(RxHelper.getApi().getBanners(3), new ProgressSubscriber<>(result, false));
        Backend.waitFor(() -> result.success != null);
        // The most recent Cookie header the server saw is the one sent with the banner request.
        assertEquals("UserId=" + userId, server.cookies.get(server.cookies.size() - 1));

        HttpUrl url = HttpUrl.get(server.url());
        // A second fresh jar can only return the cookie if it was persisted, which stands in for
        // an app restart.
        PersistentCookieJar.instance = null;
        PersistentCookieJar jar = PersistentCookieJar.getInstance();
        // Splitting on ";" keeps only name=value and drops attributes such as path and expiry.
        assertEquals("UserId=" + userId, jar.loadForRequest(url).get(0).toString().split(";")[0]);

        // Expired one second ago, so it must not be returned.
        Cookie old = new Cookie.Builder().name("Old").value("1").domain(url.host())
                .expiresAt(System.currentTimeMillis() - 1000).build();
        jar.saveFromResponse(url, Collections.singletonList(old));
        // Only the UserId cookie is loaded; the expired one is left out both now and after another
        // fresh jar.
        assertEquals(1, jar.loadForRequest(url).size());
        PersistentCookieJar.instance = null;
        assertEquals(1, PersistentCookieJar.getInstance().loadForRequest(url).size());
        // The expired cookie is also absent from the persistor itself.
        assertTrue(PersistentCookieJar.persistor.loadAll().stream().noneMatch(c -> c.name().equals("Old")));
    }

    @Test
    public void longResponseIsLoggedWholeInParts() {
        // A page of 25 products makes a body long enough to need several log parts.
        RxHelper.subscribe(RxHelper.getApi().getProductList(3, 0, 25), new ProgressSubscriber<>(result, false));
        Backend.waitFor(() -> result.success != null);
        StringBuilder joined = new StringBuilder();
        List<ShadowLog.LogItem> parts = ShadowLog.getLogsForTag("Response");
        for (ShadowLog.LogItem part : parts) {
            assertTrue(part.msg.getBytes().length <= 4000);
            joined.append(part.msg);
        }
        assertTrue(parts.size() > 1);
        // Each logged response starts with the status code, the request URL and a newline,
        // followed by the raw body.
        String head = "200 " + server.url() + "v1/product/list?vestId=3&start=0&size=25\n";
        assertTrue(joined.toString().startsWith(head));
        // The joined body still parses as JSON and has all 25 products, so no part was cut or
        // lost.
        assertEquals(25, JsonParser.parseString(joined.substring(head.length())).getAsJsonObject()
                .getAsJsonObject("ResponseBody").getAsJsonArray("ProductList").size());
        assertEquals(25, ((HTTPBean<ProductListBean>) result.success).getResponseBody().ProductList.size());
    }
}
