/*
 * Runs the download on AsyncTask's background thread with OkHttp, streaming the body to the file
 * in 8 KB chunks. The percent progress it publishes is delivered on the main thread to the update
 * screen. The boolean result decides in onPostExecute between starting the install and calling
 * onCancel. listener must be an AppUpdateDialogListener set before execute, because activity()
 * casts it to reach the screen.
 */
package utils;

import android.os.AsyncTask;

import app.listener.AppUpdateDialogListener;

import com.belnotix.go.ui.activity.AppUpDateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads execute(url, dir, fileName) into dir/fileName. The update screen, reached through the
 * listener, shows the progress in percent and installs the file once it is whole; a failed download
 * tells the listener onCancel and installs nothing.
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {
    public AppUpdateDialog.OnCancelListener listener;

    @Override
    protected Boolean doInBackground(String... params) {
        Request request = new Request.Builder().url(params[0]).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx response or a missing body counts as a failure before any file is touched.
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            new File(params[1]).mkdirs();
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(new File(params[1], params[2]))) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // contentLength is -1 when the length is unknown, so no progress is
                        // published then. The long arithmetic keeps done*100 from overflowing. For
                        // 20480 bytes read in full 8192-byte chunks the updates are 40, 80 and
                        // 100.
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        activity().setPogress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done) {
            AppUpDateActivity.startInstall(activity());
        } else {
            listener.onCancel();
        }
    }

    public AppUpDateActivity activity() {
        return ((AppUpdateDialogListener) listener).activity;
    }
}
