/*
 * Tests the product detail screen as the lists open it: ProductDetailActivity.open is called from
 * a plain host activity, and the detail screen is built from the intent it started. The screen
 * takes its title from the given name and its other texts from a load of product 1001 from the
 * stub server. The Google Play button is enabled or disabled by the vest's IsClick value, and a
 * tap reports a click only once a device id is stored. A failed load shows a no-network layout
 * until retry succeeds. setUp clears the server's click log so each test sees only its own
 * reports.
 */
package com.belnotix.go;

import static com.belnotix.go.Backend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnotix.go.ui.activity.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends Backend {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server.clicks.clear();
    }

    /** Opens the detail screen from an activity, as the product lists do. */
    ProductDetailActivity open(String id, String name) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetailActivity.open(host, id, name);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Building from the started intent passes the same extras that a real launch would.
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsTheProductAndBackCloses() {
        ProductDetailActivity detail = open("1001", "Dana Kilat");
        // The title comes from the name passed to open, so it is checked before the load finishes.
        assertEquals("Dana Kilat", text(detail.titleText));
        Backend.waitFor(() -> detail.productDetail != null);
        assertEquals("Cicilan ringan dengan proses pengajuan sepenuhnya online.", text(detail.descText));
        assertEquals("Rp 500.000", text(detail.minBorrowText));
        assertEquals("Rp 800.000", text(detail.maxBorrowText));
        assertEquals("7-14hari", text(detail.termText));
        assertEquals("0.5%/hari", text(detail.rateText));
        assertEquals("1hari", text(detail.lendingTimeText));
        assertTrue(detail.googleBtn.isClickable());
        detail.ivBack.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void vestIsClickZeroDisablesGoogleButton() {
        // Changes the shared stub data for this test only; finally sets it back to 1 so later
        // tests get a clickable button.
        server.data.getAsJsonObject("vest").addProperty("IsClick", 0);
        try {
            ProductDetailActivity detail = open("1001", "Dana Kilat");
            // Waits until the loaded vest value has made the button not clickable.
            Backend.waitFor(() -> !detail.googleBtn.isClickable());
        } finally {
            server.data.getAsJsonObject("vest").addProperty("IsClick", 1);
        }
    }

    @Test
    public void googleButtonOpensPlayStoreAndReportsOnceRegistered() {
        ProductDetailActivity detail = open("1001", "Dana Kilat");
        Backend.waitFor(() -> detail.productDetail != null);
        // Before the app has registered the device, a tap opens the store but reports nothing.
        detail.googleBtn.performClick();
        // The store intent is aimed at the store app's package.
        assertEquals("com.android.vending", shadowOf(app).getNextStartedActivity().getPackage());
        settle();
        assertTrue(server.clicks.isEmpty());

        // Launching and registering stores the device id; the detail screen already open now
        // reports its taps.
        MainScreen.launchRegistered("dev-detail");
        detail.googleBtn.performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.loan1", view.getDataString());
        assertEquals("com.android.vending", view.getPackage());
        Backend.waitFor(() -> !server.clicks.isEmpty());
        Map<String, String> click = server.clicks.get(0);
        assertEquals("dev-detail", click.get("imei"));
        // This tap is reported with funSite 4 and clickSite 0.
        assertEquals("4", click.get("funSite"));
        assertEquals("1001", click.get("cpProductId"));
        assertEquals("0", click.get("clickSite"));

        // Makes the shadow application refuse to start any activity that no installed app handles,
        // so the next store intent fails and the screen shows the not-found toast.
        shadowOf(app).checkActivities(true);
        detail.googleBtn.performClick();
        assertEquals(app.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLoadShowsNoNetworkUntilRetrySucceeds() {
        ProductDetailActivity detail;
        server.stop();
        try {
            // Opened while the server is down, so the first load fails; the server is restarted in
            // finally.
            detail = open("1001", "Dana Kilat");
            Backend.waitFor(() -> detail.no_wifi.getVisibility() == View.VISIBLE);
        } finally {
            server.start();
        }
        // The failed load leaves productDetail null, and the retry below has to fill it.
        assertNull(detail.productDetail);
        detail.requestDataBtn.performClick();
        Backend.waitFor(() -> detail.no_wifi.getVisibility() == View.GONE);
        // The borrow amount appears only after the retry succeeds.
        assertEquals("Rp 500.000", text(detail.minBorrowText));
    }
}
