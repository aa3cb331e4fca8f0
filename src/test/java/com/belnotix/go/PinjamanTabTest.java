/*
 * Tests the main screen's tab at index 1, a product list loaded from "product/query" with
 * moneyType, cpProductType, start and size parameters. show switches to the tab and waits for its
 * first ten rows with no progress dialog left. choose drives a filter popup the way a user does.
 * Requests are checked through MainScreen.requested against the stub server's log, and the tall
 * screen qualifier gives the list room to lay out the rows that tests fetch by child index.
 */
package com.belnotix.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belnotix.go.ui.activity.MainActivity;
import com.belnotix.go.ui.activity.ProductDetailActivity;
import com.belnotix.go.ui.fragment.TabBrandaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import popup.FilterPopupWindow;
import stubserver.StubApiServer;

/** The Pinjaman tab: the filtered list, its paging and filters, taps, the no-network layout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PinjamanTabTest extends Backend {
    private final StubApiServer server = Backend.server;

    private static TabBrandaFragment show(MainActivity main) {
        main.selectTab(1);
        TabBrandaFragment tab = (TabBrandaFragment) main.fragments.get(1);
        // Ten rows is the first page size the tab asks for; idle makes sure no request's dialog is
        // still open.
        Backend.waitFor(() -> tab.adapter.getData().size() == 10 && MainScreen.idle());
        return tab;
    }

    /** Opens the popup from its anchor and picks an option. */
    private static void choose(View anchor, FilterPopupWindow popup, int option) {
        // Clicking the anchor must open the popup, and picking an item must close it again.
        anchor.performClick();
        assertTrue(popup.isShowing());
        // The item at position option is clicked, with option also passed as its id.
        popup.listView.performItemClick(null, option, option);
        assertFalse(popup.isShowing());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showingTabLoadsFirstPageAndPullsPage() {
        MainActivity main = MainScreen.launch();
        // Cleared after launch so only the requests made by showing this tab are checked.
        server.requests.clear();
        TabBrandaFragment tab = show(main);
        // The first load uses moneyType=0, cpProductType=4, start=0 and size=10.
        assertTrue(MainScreen.requested("product/query", "moneyType=0", "cpProductType=4", "start=0", "size=10"));
        assertEquals("Dana Kilat", text(tab.recyclerView.getChildAt(0).findViewById(R.id.tv_product_name)));

        // Pulling up at the list's end asks for the next page at start=10 and appends it, so the
        // 11th item (index 10) has id 1011.
        MainScreen.pull(tab.refreshLayout, tab.recyclerView, false);
        Backend.waitFor(() -> tab.adapter.getData().size() == 20);
        assertTrue(MainScreen.requested("product/query", "moneyType=0", "cpProductType=4", "start=10", "size=10"));
        assertEquals("1011", tab.adapter.getData().get(10).getCpProductId());

        server.requests.clear();
        // Pulling down at the top reloads from start=0 and replaces the data, so the count drops
        // back from 20 to 10.
        MainScreen.pull(tab.refreshLayout, tab.recyclerView, true);
        Backend.waitFor(() -> tab.adapter.getData().size() == 10);
        assertTrue(MainScreen.requested("product/query", "moneyType=0", "cpProductType=4", "start=0", "size=10"));
    }

    @Test
    public void choosingFilterReloadsFirstPageAndShowsIt() {
        TabBrandaFragment tab = show(MainScreen.launch());
        // Option 2 of the first popup sets moneyType=2, reloads from start=0 and changes the
        // label; the stub server returns 8 products for it.
        choose(tab.firstAnchor, tab.firstPopup, 2);
        Backend.waitFor(() -> text(tab.firstLabel).equals("Rp 1 - 5 JT"));
        assertTrue(MainScreen.requested("product/query", "moneyType=2", "cpProductType=4", "start=0"));
        assertEquals(8, tab.adapter.getData().size());

        // The second filter sets cpProductType=1 while keeping moneyType=2 and the first label
        // from the earlier pick.
        choose(tab.secondAnchor, tab.secondPopup, 1);
        Backend.waitFor(() -> text(tab.secondLabel).equals("Proses Cepat"));
        assertTrue(MainScreen.requested("product/query", "moneyType=2", "cpProductType=1", "start=0"));
        assertEquals("1008", tab.adapter.getData().get(0).getCpProductId());
        assertEquals(4, tab.adapter.getData().size());
        assertEquals("Rp 1 - 5 JT", text(tab.firstLabel));
    }

    @Test
    public void failedLoadShowsNoNetworkResetsPopupsAndRetries() {
        TabBrandaFragment tab = show(MainScreen.launch());
        // With the server stopped, the reload after the pick fails; the restart sits in finally so
        // later tests still have a server.
        server.stop();
        try {
            choose(tab.firstAnchor, tab.firstPopup, 3);
            Backend.waitFor(() -> tab.noWifiLayout.getVisibility() == View.VISIBLE);
        } finally {
            server.start();
        }
        // A failed load puts both popups back on their starting checked items (0 and 4) and the
        // first label back to its default text.
        assertEquals(0, tab.firstPopup.listView.getCheckedItemPosition());
        assertEquals(4, tab.secondPopup.listView.getCheckedItemPosition());
        assertEquals("Semua Jumlah", text(tab.firstLabel));

        server.requests.clear();
        // The retry button reloads with the default filters, and the no-network layout is hidden
        // once the load succeeds.
        tab.requestDataButton.performClick();
        Backend.waitFor(() -> tab.noWifiLayout.getVisibility() == View.GONE && MainScreen.idle());
        assertTrue(MainScreen.requested("product/query", "moneyType=0", "cpProductType=4", "start=0"));
    }

    @Test
    public void tappingRowReportsClickAndOpensDetail() {
        // Registering stores the device id, which the click report then sends as imei.
        MainActivity main = MainScreen.launchRegistered("dev-3");
        TabBrandaFragment tab = show(main);
        // The row at child index 2 is product 1003; the report carries clickSite 2 and funSite 3.
        tab.recyclerView.getChildAt(2).performClick();
        Backend.waitFor(() -> !server.clicks.isEmpty() && MainScreen.idle());
        Map<String, String> click = server.clicks.get(0);
        assertEquals("dev-3", click.get("imei"));
        assertEquals("3", click.get("funSite"));
        assertEquals("1003", click.get("cpProductId"));
        assertEquals("2", click.get("clickSite"));
        // The tap also starts the detail screen with that product's id.
        assertEquals("1003", MainScreen.started(main, ProductDetailActivity.class).getStringExtra(ProductDetailActivity.PRODUCT_ID_KEY));
    }
}
