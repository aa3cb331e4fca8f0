/*
 * Checks the tab at index 2 of the main screen. It shows the user name from the "user_info" JSON
 * stored in SpHelper before launch. Its two rows each start the web page screen with a type extra,
 * and that screen then shows a title, loads a page from the app's assets and closes on back.
 */
package com.belnotix.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belnotix.go.ui.activity.MainActivity;
import com.belnotix.go.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.SpHelper;

/** The SAYA tab: the stored user's name and the two web pages. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends Backend {
    @Test
    public void showingTabShowsStoredUserName() {
        // Written and committed before launch so the tab finds it when first shown.
        SpHelper.instance.editor.putString("user_info", "{\"UserId\":\"10042\",\"UserName\":\"Pengguna10042\"}").commit();
        MainActivity main = MainScreen.launch();
        main.selectTab(2);
        // Runs the work posted on the main looper by the tab switch, so the name view has been
        // filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pengguna10042", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void rowsOpenTermsAndPrivacyPages() {
        MainActivity main = MainScreen.launch();
        main.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The three arrays line up by index: row i must send type i + 1, which gives title i and
        // asset page i.
        int[] rows = {R.id.ll_privacy_mine, R.id.ll_about_us_mine};
        String[] titles = {"Ketentuan Layanan", "Kebijakan Privasi"};
        String[] pages = {"fuwutiaokuan.html", "yinsizhengce.html"};
        for (int i = 0; i < 2; i++) {
            main.findViewById(rows[i]).performClick();
            // Skips any other activity the main screen started and fails the test if no web page
            // screen was started.
            Intent intent = MainScreen.started(main, WebViewActivity.class);
            assertEquals(i + 1, intent.getIntExtra(WebViewActivity.TYPE_STR, 0));
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(titles[i], web.titleText.getText().toString());
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web.webView).getLastLoadedUrl());
            // The back arrow finishes the web screen, so each loop pass starts from the main
            // screen again.
            web.findViewById(R.id.iv_back).performClick();
            assertTrue(web.isFinishing());
        }
    }
}
