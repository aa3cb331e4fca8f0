/*
 * Robolectric tests of start-up against the shared stub server. They cover the splash screen
 * registering the device or skipping that for a stored user, and its two-second hand-off to
 * MainActivity even when the server is down. They also cover the main screen's tabs and back
 * press, and the version check that opens the update prompt. Tests that change server.data put
 * version 1.0.1 and IsForce 0 back in finally, so a failed assertion leaves later tests
 * unaffected.
 */
package com.belnotix.go;

import static com.belnotix.go.Backend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnotix.go.bean.AppUpdateBean;
import com.belnotix.go.ui.activity.AppUpDateActivity;
import com.belnotix.go.ui.activity.MainActivity;
import com.belnotix.go.ui.activity.SplashActivity;
import com.belnotix.go.ui.fragment.TabPopulerFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import utils.SpHelper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends Backend {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The registration request and the stored user below carry this ANDROID_ID as the imei.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-start");
        // All tests share the server's request log, so it is emptied for each one.
        server.requests.clear();
    }

    SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Starting through the launcher intent reaches the splash as a home-screen tap would.
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Runs the splash's 2 s countdown and returns the activity it started. */
    Intent afterCountDown(SplashActivity splash) {
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartRegistersDeviceThenOpensMain() {
        SplashActivity splash = launch();
        // Registration finishes asynchronously, so the test waits until user_info holds a value.
        Backend.waitFor(() -> !SpHelper.instance.preferences.getString("user_info", "").isEmpty());
        assertTrue(server.requests.contains("/v1/user/get?vestId=3&imei=dev-start"));
        assertTrue(SpHelper.instance.preferences.getString("user_info", "").contains("\"Imei\":\"dev-start\""));
        assertEquals(MainActivity.class.getName(), afterCountDown(splash).getComponent().getClassName());

        // The splash stored the device's id too, so a product tap on the main screen is reported.
        TabPopulerFragment home = (TabPopulerFragment) MainScreen.launch().fragments.get(0);
        // Child 0 of the list is the header, so child 1 is the first product row.
        home.recyclerView.getChildAt(1).performClick();
        Backend.waitFor(() -> !server.clicks.isEmpty());
        assertEquals("dev-start", server.clicks.get(0).get("imei"));
        assertFalse(MainScreen.requested("user/get"));
    }

    @Test
    public void storedUserSkipsRegistration() {
        // commit writes before it returns, so the splash finds the stored user when it reads the
        // preferences.
        SpHelper.instance.editor.putString("user_info", "{\"UserId\":\"1\"}").commit();
        SplashActivity splash = launch();
        assertEquals(MainActivity.class.getName(), afterCountDown(splash).getComponent().getClassName());
        // With a stored user, no request at all is made at start.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void unreachableServerToastsAndGoesOn() {
        // With the server stopped the registration request fails, and the splash shows a toast and
        // still moves on after its countdown. finally restarts the server for the tests that
        // follow.
        server.stop();
        try {
            SplashActivity splash = launch();
            Backend.waitFor(() -> "Silakan tautkan ke jaringan".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(MainActivity.class.getName(), afterCountDown(splash).getComponent().getClassName());
        } finally {
            server.start();
        }
    }

    @Test
    public void mainScreenTabsSwitchFragmentsAndStatusBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] names = {"Home", "Pinjaman", "SAYA"};
        int[] icons = {R.drawable.tab_home, R.drawable.tab_actify, R.drawable.tab_mine};
        int[] colors = {ContextCompat.getColor(main, R.color.tab_popular_statusbar_color),
                ContextCompat.getColor(main, R.color.tab_branda_statusbar_color), Color.TRANSPARENT};
        assertEquals(3, main.tabLayout.getTabCount());
        // Visiting tabs 1, 2 and then 0 makes every selection a change from another tab, so each
        // tab's switch actually runs.
        for (int i : new int[] {1, 2, 0}) {
            main.tabLayout.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            TextView text = main.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.txt_tab);
            ImageView icon = main.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.img_tab);
            assertEquals(names[i], text.getText().toString());
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            for (int j = 0; j < 3; j++) {
                // Only the selected tab's fragment is shown, and the other two are hidden.
                assertEquals("tab " + i + " fragment " + j, i != j, main.fragments.get(j).isHidden());
            }
            assertEquals("tab " + i, colors[i], main.getWindow().getStatusBarColor());
        }
        // A back press on the main screen starts the home screen intent.
        main.onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /** Opens the main screen and returns what its update check started, or null. */
    IntentForResult updateCheck(MainActivity[] main) {
        // main[0] hands the new activity back to the caller alongside the returned result.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check sends the app's own version, 1.0.0.
        Backend.waitFor(() -> server.requests.contains("/v1/vest/version?vestId=3&version=1.0.0"));
        long end = System.currentTimeMillis() + 500;
        // Once the check is answered, a prompt gets up to 500 ms to start. If none starts, the
        // result is null.
        Backend.waitFor(() -> shadowOf(main[0]).peekNextStartedActivityForResult() != null
                || System.currentTimeMillis() > end);
        return shadowOf(main[0]).getNextStartedActivityForResult();
    }

    @Test
    public void olderVersionOpensUpdatePromptLatestDoesNot() {
        MainActivity[] main = new MainActivity[1];
        IntentForResult update = updateCheck(main);
        assertEquals(AppUpDateActivity.class.getName(), update.intent.getComponent().getClassName());
        AppUpdateBean bean = update.intent.getParcelableExtra(AppUpDateActivity.APP_UPDATE);
        // The server offers 1.0.1, which is newer than the app's 1.0.0, so the prompt opens with
        // it.
        assertEquals("1.0.1", bean.getVersion());
        JsonObject version = server.data.getAsJsonObject("version");
        // A reply with the app's own version must start no prompt, and finally puts 1.0.1 back.
        version.addProperty("Version", "1.0.0");
        try {
            assertNull(updateCheck(main));
        } finally {
            version.addProperty("Version", "1.0.1");
        }
    }

    @Test
    public void forcedUpdateNotTakenFinishesMain() {
        server.data.getAsJsonObject("version").addProperty("IsForce", 1);
        try {
            MainActivity[] main = new MainActivity[1];
            IntentForResult update = updateCheck(main);
            assertEquals(1, ((AppUpdateBean) update.intent.getParcelableExtra(AppUpDateActivity.APP_UPDATE)).getIsForce());
            // UPDATE_NOT 0, the value that Later on an optional prompt returns, leaves the main
            // screen open.
            shadowOf(main[0]).receiveResult(update.intent, Activity.RESULT_OK,
                    new Intent().putExtra(AppUpDateActivity.UPDATE_NOT, 0));
            assertFalse(main[0].isFinishing());
            // UPDATE_NOT 1, the value the forced prompt returns on back, finishes the main screen.
            shadowOf(main[0]).receiveResult(update.intent, Activity.RESULT_OK,
                    new Intent().putExtra(AppUpDateActivity.UPDATE_NOT, 1));
            assertTrue(main[0].isFinishing());
        } finally {
            server.data.getAsJsonObject("version").addProperty("IsForce", 0);
        }
    }
}
