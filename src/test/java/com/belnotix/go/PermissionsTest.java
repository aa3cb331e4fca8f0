/*
 * Tests how a click on the permission rationale dialog is routed, and how the splash screen
 * handles a permission result. listener attaches a RationaleDialogFragmentCompat to the given
 * fragment manager and wraps it in a RationaleDialogClickListener whose arguments hold a request
 * code and PERMS. Both callback objects append to events, so each test asserts the order of
 * callbacks alongside what the Robolectric shadow activity recorded as requested. The Splash
 * subclass adds two methods marked with AfterPermissionGranted to show which of them run after a
 * result.
 */
package com.belnotix.go;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import app.permission.AfterPermissionGranted;
import app.permission.RationaleArgs;
import app.permission.RationaleCallbacks;
import app.permission.RationaleDialogClickListener;

import com.belnotix.go.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.RationaleDialogFragmentCompat;
import utils.SpHelper;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest extends Backend {
    /**
     * Order matters: the recorded request must hold exactly this array.
     */
    static final String[] PERMS = {"android.permission.READ_PHONE_STATE", "android.permission.CAMERA"};

    final List<String> events = new ArrayList<>();
    /**
     * Set before each click so the rationale callback inspects the activity that will receive the
     * request.
     */
    Activity current;

    final RationaleCallbacks rationale = new RationaleCallbacks() {
        public void onRationaleAccepted(int code) {
            // The " first" suffix is added only when no permission request has been recorded yet,
            // which shows the callback ran before the request was made.
            events.add("accepted " + code + (shadowOf(current).getLastRequestedPermission() == null ? " first" : ""));
        }

        public void onRationaleDenied(int code) {
            events.add("denied " + code);
        }
    };

    final EasyPermissions.PermissionCallbacks permissions = new EasyPermissions.PermissionCallbacks() {
        public void onPermissionsGranted(int code, List<String> perms) {
            events.add("granted " + code);
        }

        public void onPermissionsDenied(int code, List<String> perms) {
            events.add("all denied " + code + " " + perms);
        }
    };

    /**
     * commitNow attaches the dialog at once, so it already belongs to the manager when the click
     * arrives.
     */
    RationaleDialogClickListener listener(FragmentManager manager, int code) {
        RationaleDialogFragmentCompat dialog = new RationaleDialogFragmentCompat();
        manager.beginTransaction().add(dialog, "rationale").commitNow();
        Bundle bundle = new Bundle();
        // Carries the request code and the permission list that the listener uses for its request
        // and for its callbacks.
        bundle.putInt("requestCode", code);
        bundle.putStringArray("permissions", PERMS);
        return new RationaleDialogClickListener(dialog, new RationaleArgs(bundle), permissions, rationale);
    }

    @Test
    public void positiveButtonAsksTheHostAfterTellingTheRationaleCallback() {
        // Both activity types receive the request themselves, so the code comes back unchanged as
        // 7.
        for (Class<? extends FragmentActivity> type : Arrays.asList(FragmentActivity.class, AppCompatActivity.class)) {
            FragmentActivity activity = Robolectric.buildActivity(type).setup().get();
            current = activity;
            listener(activity.getSupportFragmentManager(), 7).onClick(null, DialogInterface.BUTTON_POSITIVE);
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(7, request.requestCode);
            assertArrayEquals(PERMS, request.requestedPermissions);
        }

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        current = activity;
        Fragment parent = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        // Using the fragment's child manager sends the request through that parent fragment, not
        // straight through the activity.
        listener(parent.getChildFragmentManager(), 9).onClick(null, DialogInterface.BUTTON_POSITIVE);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // The low 16 bits keep the requested code; for example, a recorded 65545 is (1 << 16) | 9,
        // and 65545 & 0xffff gives 9.
        assertEquals(9, code & 0xffff);
        assertTrue(code >>> 16 > 0); // encoded by FragmentActivity: the fragment asked
        // Every click tells the rationale callback first, so each of the three entries carries "
        // first".
        assertEquals(Arrays.asList("accepted 7 first", "accepted 7 first", "accepted 9 first"), events);
    }

    @Test
    public void negativeButtonDeniesEveryPermission() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The negative button requests nothing. It reports the rationale as denied first, then
        // reports every permission as denied with the full list.
        listener(activity.getSupportFragmentManager(), 5).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Arrays.asList("denied 5", "all denied 5 " + Arrays.asList(PERMS)), events);
    }

    /**
     * Two marked methods with different codes show that a result for code 3 runs only the method
     * marked with 3, and that a private one runs too.
     */
    public static class Splash extends SplashActivity {
        int after;
        int other;

        @AfterPermissionGranted(3)
        private void afterGranted() {
            after++;
        }

        @AfterPermissionGranted(4)
        void otherCode() {
            other++;
        }
    }

    Splash splash() {
        // A stored user makes checkLogin start a new countdown, which shows that it ran.
        SpHelper.instance.editor.putString("user_info", "{}").commit();
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    @Test
    public void splashAllGrantedChecksLoginAndRunsAnnotatedMethods() {
        Splash splash = splash();
        // Kept so the test can see whether a new countdown replaced it after the result.
        CountDownTimer timer = splash.presenter.timer;
        // Both results are 0, PERMISSION_GRANTED.
        splash.onRequestPermissionsResult(3, PERMS, new int[]{0, 0});
        assertNotSame(timer, splash.presenter.timer);
        assertEquals(1, splash.after);
        // The method marked with code 4 must not run for a code 3 result.
        assertEquals(0, splash.other);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void splashAnyDeniedFinishes() {
        Splash splash = splash();
        // A single -1 (PERMISSION_DENIED) is enough to finish the screen, and the marked method is
        // skipped.
        splash.onRequestPermissionsResult(3, PERMS, new int[]{0, -1});
        assertTrue(splash.isFinishing());
        assertEquals(0, splash.after);
    }
}
