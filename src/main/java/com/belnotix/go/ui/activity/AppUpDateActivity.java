/*
 * Screen that shows an update prompt built from an AppUpdateBean, then downloads the package into
 * the public Downloads folder and launches the system installer. MainActivity opens it through
 * open, which starts it for a result under OPEN_REQUEST_CODE, and reads UPDATE_NOT back to decide
 * whether to close. Tapping the update button swaps the prompt layout for the progress layout.
 * downloadDir and apkFileName together fix the one file path that checkFile clears, DownloadTask
 * writes and installApk opens.
 */
package com.belnotix.go.ui.activity;

import utils.DownloadTask;
import utils.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.AppUpdateDialogListener;

import com.belnotix.go.R;
import com.belnotix.go.bean.AppUpdateBean;
import com.belnotix.go.ui.widget.NumberProgressBar;

import java.io.File;

public class AppUpDateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extra key for the Parcelable bean passed in by open.
     */
    public static final String APP_UPDATE = "app_update";
    /**
     * Result extra: 1 means a forced update was declined, 0 otherwise.
     */
    public static final String UPDATE_NOT = "update_not";
    public static final int OPEN_REQUEST_CODE = 1024;

    public RelativeLayout promptLayout;
    public RelativeLayout progressLayout;

    public TextView versionText;
    public TextView descriptionText;

    public TextView laterButton;
    public TextView updateButton;

    public NumberProgressBar progressBar;

    public Context context;
    public String apkUrl, downloadDir;
    /**
     * Fixed name, so each download replaces the previous file at the same path.
     */
    public String apkFileName = "hichash.apk";
    public DownloadTask downloadTask;

    /**
     * True only when the bean's IsForce equals 1; stays false if no bean arrived.
     */
    public boolean forceUpdate;
    public int progress = 0;

    public static void open(Activity activity, AppUpdateBean updateBean) {
        Intent intent = new Intent();
        intent.setClass(activity, AppUpDateActivity.class);
        intent.putExtra(APP_UPDATE, updateBean);
        activity.startActivityForResult(intent, OPEN_REQUEST_CODE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_update_dialog);
        context = this;
        promptLayout = findViewById(R.id.ll_app_update);
        progressLayout = findViewById(R.id.ll_progress);
        versionText = findViewById(R.id.tv_new_app_version);
        descriptionText = findViewById(R.id.tv_app_update_description);

        laterButton = findViewById(R.id.btn_cancel);
        updateButton = findViewById(R.id.btn_update);
        progressBar = findViewById(R.id.number_progress_bar);
        promptLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        laterButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);

        File downloadsPathFile =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // An empty string marks a missing Downloads folder, which checkFile later treats as
        // failure.
        downloadDir = (downloadsPathFile != null) ? downloadsPathFile.getAbsolutePath() : "";

        Intent intent = getIntent();
        AppUpdateBean bean = intent.getParcelableExtra(APP_UPDATE);
        if (bean != null) {
            forceUpdate = bean.getIsForce() == 1;
            apkUrl = bean.getApkUrl();
            versionText.setText(bean.getVersion());
            descriptionText.setText(bean.getDescribe());
        }
        // A forced update hides the later button, so the prompt can be left only by updating or by
        // pressing Back.
        if (forceUpdate) {
            laterButton.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during a forced update returns UPDATE_NOT 1 so that MainActivity finishes too; Back
        // on a non-forced update falls through to default handling with no result set.
        if (keyCode == KeyEvent.KEYCODE_BACK && forceUpdate) {
            Intent intent = new Intent();
            intent.putExtra(UPDATE_NOT, forceUpdate ? 1 : 0);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                Intent intent = new Intent();
                // The later button is hidden when the update is forced, so this path sends 0 and
                // MainActivity stays open.
                intent.putExtra(UPDATE_NOT, forceUpdate ? 1 : 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_update:
                promptLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                downLoadFile();
                break;
        }
    }

    /**
     * Caps values above 100, so 130 becomes 100; values at or below 100 pass unchanged, and then
     * the bar is redrawn.
     */
    public void setPogress(int num) {
        if (num > 100) {
            this.progress = 100;
        } else {
            this.progress = num;
        }
        progressBar.setProgress(progress);
    }

    /**
     * Starts DownloadTask with the URL, folder and file name, in that order, only after checkFile
     * confirms a folder. Otherwise it shows a toast and closes, leaving the result unset.
     */
    public void downLoadFile() {
        if (checkFile()) {
            downloadTask = new DownloadTask();
            downloadTask.listener = new AppUpdateDialogListener(this);
            downloadTask.execute(apkUrl, downloadDir, apkFileName);
        } else {
            ToastUtils.show(this, "Tolong beri izin");
            finish();
        }
    }

    /**
     * Returns false when downloadDir is empty. Otherwise it first deletes any old file at the
     * target path so a stale package is not reused, and returns true even if the delete fails.
     */
    public boolean checkFile() {
        if (!TextUtils.isEmpty(downloadDir)) {
            File file = new File(downloadDir + File.separator + apkFileName);
            if (file.exists()) {
                file.delete();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static helpers that let other classes start installation or reach the stored context from an
     * activity reference.
     */
    public static void startInstall(AppUpDateActivity activity) {
        activity.installApk();
    }

    public final void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(downloadDir + File.separator + apkFileName);
        // Android N and later need a content URI from the FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Grants the installer read access to the content URI; without it the installer cannot
            // open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "com.hi.cash.app.fileProvider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    public static Context getContext(AppUpDateActivity activity) {
        return activity.context;
    }

}
