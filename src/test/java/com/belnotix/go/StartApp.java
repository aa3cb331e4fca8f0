package com.belnotix.go;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.ApiConfig;

import com.belnotix.go.ui.activity.MainActivity;
import com.belnotix.go.ui.fragment.TabPopulerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubApiServer;

/**
 * The start command's host: Robolectric stands in for the device. It starts the stub API server on
 * the port that -Dstub.port gives (8089 by default), points the app at it, and starts the app as
 * Android does: the application, then the manifest's launcher activity, then each activity that
 * an activity starts. Once the home tab has its list it prints what the tab shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubApiServer server = new StubApiServer(Integer.getInteger("stub.port", 8089));
        server.start();
        ApiConfig.BASE_URL = server.url();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's device has no id of its own; a real device has one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = null;
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("Starting " + type.getSimpleName());
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                if (activity instanceof MainActivity) {
                    main = (MainActivity) activity;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            intent = shadowOf(app).getNextStartedActivity();
            if (main != null && TabPopulerFragment.getAdapter((TabPopulerFragment) main.fragments.get(0)).getData().size() > 0) {
                break;
            }
            Thread.sleep(50);
        }
        if (main == null) {
            throw new AssertionError("the main screen did not open");
        }
        TabPopulerFragment home = (TabPopulerFragment) main.fragments.get(0);
        System.out.println("Home tab, banner images: " + home.headerView.banner.images);
        System.out.println("Notice: " + texts(home.headerView.flipper.getCurrentView()));
        for (int i = 1; i < home.recyclerView.getChildCount(); i++) {
            System.out.println("Row " + i + ": " + texts(home.recyclerView.getChildAt(i)));
        }
        server.stop();
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
