package com.belnotix.go;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.belnotix.go.ui.activity.MainActivity;
import com.belnotix.go.ui.fragment.TabPopulerFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import utils.SpHelper;

/**
 * The main screen against the stub server: starting it, pulling its lists by touch, and what it
 * asked of the server or started.
 */
final class MainScreen {
    /** Starts the main screen and waits until the home tab has its products and banners. */
    static MainActivity launch() {
        MainActivity main = start();
        TabPopulerFragment home = (TabPopulerFragment) main.fragments.get(0);
        Backend.waitFor(() -> home.adapter.getData().size() == 10 && home.banners != null && idle());
        return main;
    }

    /**
     * Gives the device an id, then starts the main screen as a first start does and waits until
     * the home tab's registration has stored that id.
     */
    static MainActivity launchRegistered(String deviceId) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        MainActivity main = launch();
        Backend.waitFor(() -> deviceId.equals(SpHelper.instance.preferences.getString("device_id", "")));
        return main;
    }

    static MainActivity start() {
        Backend.server.requests.clear();
        Backend.server.clicks.clear();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** No request's progress dialog is showing, so every request with one has been answered. */
    static boolean idle() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Drags the refresh layout down (at the list's top) or up (at the list's end). */
    static void pull(View layout, RecyclerView list, boolean down) {
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], x, y + (i == 0 ? 0 : down ? 300 : -300), 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Whether the server got a v1/path request whose query holds all the given name=value parts. */
    static boolean requested(String path, String... parts) {
        for (String request : Backend.server.requests) {
            boolean match = request.startsWith("/v1/" + path + "?");
            String query = "&" + request.substring(request.indexOf('?') + 1) + "&";
            for (String part : parts) {
                match &= query.contains("&" + part + "&");
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    /** The next activity that the given one started of the given type, skipping others. */
    static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        fail("no " + type.getSimpleName() + " started");
        return null;
    }
}
