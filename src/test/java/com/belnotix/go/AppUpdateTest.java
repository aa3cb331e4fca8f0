/*
 * Robolectric tests of the update prompt, each built from the intent that the main screen's
 * version check starts. They cover the version and notes it shows, and the Later button on an
 * optional update and the back key on a forced one, each with its result for the main screen. They
 * also cover the Update button's download, which ends in an install intent or, with the server
 * stopped, in nothing.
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
import android.os.AsyncTask;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import com.belnotix.go.ui.activity.AppUpDateActivity;
import com.belnotix.go.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest extends Backend {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server.requests.clear();
    }

    /** The update prompt as the main screen's update check opens it, with the server's IsForce. */
    AppUpDateActivity openFromMain(int isForce) {
        server.data.getAsJsonObject("version").addProperty("IsForce", isForce);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Backend.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
            Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
            // Empties the application's started-activity queue, so a later peek sees only what the
            // prompt starts.
            while (shadowOf(app).getNextStartedActivity() != null) {
                // drop what the main screen started
            }
            // Robolectric only records started intents, so the prompt is built here from the
            // captured one.
            return Robolectric.buildActivity(AppUpDateActivity.class, intent).setup().get();
        } finally {
            // The main screen's check reads IsForce during launch, so the value can be reset once
            // the intent is captured.
            server.data.getAsJsonObject("version").addProperty("IsForce", 0);
        }
    }

    @Test
    public void promptShowsVersionAndLaterReturnsNotUpdated() {
        AppUpDateActivity update = openFromMain(0);
        assertEquals("1.0.1", update.versionText.getText().toString());
        assertEquals("Perbaikan bug dan peningkatan kinerja.", update.descriptionText.getText().toString());
        assertEquals(View.VISIBLE, update.laterButton.getVisibility());
        update.laterButton.performClick();
        assertTrue(update.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // Later returns RESULT_OK with UPDATE_NOT 0. The -1 default makes a missing extra fail the
        // check.
        assertEquals(0, shadowOf(update).getResultIntent().getIntExtra(AppUpDateActivity.UPDATE_NOT, -1));
    }

    @Test
    public void forcedPromptHasNoLaterAndBackReturnsNotUpdated() {
        AppUpDateActivity update = openFromMain(1);
        assertEquals(View.GONE, update.laterButton.getVisibility());
        // Back on a forced prompt still finishes it but reports UPDATE_NOT 1, which makes the main
        // screen finish too.
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(update.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        assertEquals(1, shadowOf(update).getResultIntent().getIntExtra(AppUpDateActivity.UPDATE_NOT, -1));
    }

    File apk() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "hichash.apk");
    }

    /** As on a device, the public Downloads folder lies in external storage (Robolectric keeps them apart). */
    void downloadsInExternalStorage() {
        ShadowEnvironment.setExternalStorageDirectory(apk().getParentFile().getParentFile().toPath());
    }

    @Test
    public void updateDownloadsTheApkAndInstallsIt() {
        downloadsInExternalStorage();
        AppUpDateActivity update = openFromMain(0);
        // Update swaps the prompt for the progress layout at once.
        update.updateButton.performClick();
        assertEquals(View.GONE, update.promptLayout.getVisibility());
        assertEquals(View.VISIBLE, update.progressLayout.getVisibility());
        // Starting the install is the download's last step, so this wait ends with it.
        Backend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(server.requests.contains("/download/app-latest.apk?"));
        // The whole 20480-byte file is written, and the bar shows 100 percent.
        assertEquals(20480, apk().length());
        assertEquals(100, update.progressBar.progress);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install points at the file through a content URI from the app's file provider and is
        // typed as an Android package.
        assertEquals("content://com.hi.cash.app.fileProvider/download/hichash.apk", install.getDataString());
    }

    @Test
    public void failedDownloadInstallsNothing() {
        AppUpDateActivity update = openFromMain(0);
        // The server stops only after the prompt is open, so only the download fails.
        server.stop();
        try {
            update.updateButton.performClick();
            // AsyncTask marks itself FINISHED after onPostExecute has run, so this wait also
            // covers the cancel path.
            Backend.waitFor(() -> update.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
        } finally {
            server.start();
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        // The request fails before the file is opened, so no file is left behind.
        assertFalse(apk().exists());
    }
}
