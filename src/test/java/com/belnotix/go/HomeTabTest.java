/*
 * Robolectric tests of the main screen's first tab against the stub server. They cover the rows
 * and header after the first load, ten-item paging by pull-up and reload by pull-down, and the
 * click reports and detail screens for a row and for the banner. They also cover the no-network
 * layout with its retry and the header's more icon. MainScreen helpers launch the screen and drive
 * the pulls, and Backend.waitFor runs the main looper until the asynchronous requests have landed.
 */
package com.belnotix.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belnotix.go.ui.activity.MainActivity;
import com.belnotix.go.ui.activity.ProductDetailActivity;
import com.belnotix.go.ui.fragment.TabPopulerFragment;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import stubserver.StubApiServer;

/** The home tab: product list, banner and notices, paging, taps, the no-network layout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTabTest extends Backend {
    /**
     * A local alias of the shared stub server.
     */
    private final StubApiServer server = Backend.server;

    private static TabPopulerFragment home(MainActivity main) {
        // Fragment 0 of the main screen belongs to the home tab.
        return (TabPopulerFragment) main.fragments.get(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void fillsProductsBannerAndNotices() {
        Glide.tearDown(); // an earlier test's Glide would have the icons in its memory cache
        MainActivity main = MainScreen.launch();
        TabPopulerFragment home = home(main);
        // The header is the list's first child, so product rows start at child 1.
        assertSame(home.headerView, home.recyclerView.getChildAt(0));
        View row = home.recyclerView.getChildAt(1);
        // Row 1 holds product 1001, the first product of the first page.
        assertEquals("Dana Kilat", text(row, R.id.tv_product_name));
        assertEquals("Rp 800.000", text(row, R.id.tv_max_borrow));
        assertEquals("Bunga≥0.5%/hari", text(row, R.id.tv_rate_term_info));
        assertEquals("Proses 1hari", text(row, R.id.tv_borrow_info));
        assertEquals("Cicilan ringan dengan proses pengajuan sepenuhnya online.", text(row, R.id.tv_desc));
        String url = server.url() + "icons/";
        // Banner images are URLs under the stub server's icons/ path.
        assertEquals(Arrays.asList(url + "banner1.png", url + "banner2.png", url + "banner3.png"), home.headerView.banner.images);
        // Images load asynchronously, so the wait ends once both a product icon and the first
        // banner have been fetched.
        Backend.waitFor(() -> server.requests.contains("/icons/p1.png?") && server.requests.contains("/icons/banner1.png?"));

        ViewFlipper flipper = home.headerView.flipper;
        // There are fifty notices, each made of a name from notification_array, three digits and a
        // three-digit amount, for example a name followed by ***123 Berhasil Pinjam Rp 456 JT.
        assertEquals(50, flipper.getChildCount());
        String names = String.join("|", main.getResources().getStringArray(R.array.notification_array));
        for (int i = 0; i < 50; i++) {
            String notice = text(flipper.getChildAt(i), R.id.tv_content);
            assertTrue(notice, notice.matches("(" + names + ")\\*\\*\\*\\d{3} Berhasil Pinjam Rp \\d{3} JT"));
        }
    }

    @Test
    public void pullUpAppendsNextPagesAndPullDownReloadsFirst() {
        TabPopulerFragment home = home(MainScreen.launch());
        // Pages hold 10 products. The first load gives 10, pull-up with start=10 brings the list
        // to 20, and start=20 returns 5 more, 25 in all. Ids run on from 1001, so index 10 is
        // 1011.
        MainScreen.pull(home.refreshLayout, home.recyclerView, false);
        Backend.waitFor(() -> home.adapter.getData().size() == 20);
        assertTrue(MainScreen.requested("product/list", "start=10", "size=10"));
        assertEquals("1011", home.adapter.getData().get(10).getCpProductId());
        MainScreen.pull(home.refreshLayout, home.recyclerView, false);
        Backend.waitFor(() -> home.adapter.getData().size() == 25);
        assertTrue(MainScreen.requested("product/list", "start=20", "size=10"));

        // Clearing the log leaves only the reload's requests for the checks below.
        server.requests.clear();
        MainScreen.pull(home.refreshLayout, home.recyclerView, true);
        // Pull-down fetches the banner again and replaces the list with the first page.
        Backend.waitFor(() -> home.adapter.getData().size() == 10 && MainScreen.requested("banner/list"));
        assertTrue(MainScreen.requested("product/list", "start=0", "size=10"));
        assertEquals("1001", home.adapter.getData().get(0).getCpProductId());
    }

    @Test
    public void tappingProductOrBannerReportsClickAndOpensDetail() {
        // The device is registered as dev-7, the imei that every click report must carry.
        MainActivity main = MainScreen.launchRegistered("dev-7");
        TabPopulerFragment home = home(main);
        // The 1600dp-tall screen from @Config lays out enough rows for child 3, product 1003, to
        // exist.
        home.recyclerView.getChildAt(3).performClick();
        Backend.waitFor(() -> !server.clicks.isEmpty() && MainScreen.idle());
        // A row tap reports clickSite 2 and a banner tap clickSite 1. Both use funSite 2.
        assertClick(server.clicks.get(0), "1003", "2");
        assertDetail(main, "1003", "Saku Pelangi");

        // The banner advances by one delay before its tap, and the tap then reports product 1006.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Banner.DELAY_MILLIS));
        home.headerView.banner.imageView.performClick();
        Backend.waitFor(() -> server.clicks.size() == 2 && MainScreen.idle());
        assertClick(server.clicks.get(1), "1006", "1");
        assertDetail(main, "1006", "Dana Rembulan");
    }

    private static void assertClick(Map<String, String> click, String product, String site) {
        assertEquals("dev-7", click.get("imei"));
        assertEquals("2", click.get("funSite"));
        assertEquals(product, click.get("cpProductId"));
        assertEquals(site, click.get("clickSite"));
    }

    private static void assertDetail(MainActivity main, String id, String name) {
        Intent intent = MainScreen.started(main, ProductDetailActivity.class);
        assertEquals(id, intent.getStringExtra(ProductDetailActivity.PRODUCT_ID_KEY));
        assertEquals(name, intent.getStringExtra(ProductDetailActivity.PRODUCT_NAME_KEY));
    }

    @Test
    public void serverDownShowsNoNetworkAndRetryReloads() {
        TabPopulerFragment home;
        // The server is down only while the tab starts, so the retry below reaches it.
        server.stop();
        try {
            home = home(MainScreen.start());
            Backend.waitFor(() -> home.noWifiLayout.getVisibility() == View.VISIBLE && MainScreen.idle());
        } finally {
            server.start();
        }
        // Retry hides the no-network layout and loads 10 products and 3 banners.
        home.requestDataButton.performClick();
        Backend.waitFor(() -> home.noWifiLayout.getVisibility() == View.GONE);
        assertEquals(10, home.adapter.getData().size());
        assertEquals(3, home.headerView.banner.images.size());
    }

    @Test
    public void moreIconSelectsPinjamanTab() {
        MainActivity main = MainScreen.launch();
        // The more icon selects tab 1, hiding the home fragment and showing fragment 1.
        home(main).headerView.moreIcon.performClick();
        Backend.waitFor(() -> MainScreen.idle());
        assertEquals(1, main.tabLayout.getSelectedTabPosition());
        assertTrue(main.fragments.get(0).isHidden());
        assertFalse(main.fragments.get(1).isHidden());
    }
}
