package app.permission.request;

import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

public class AppCompatPermissionRequester extends BasePermissionRequester<AppCompatActivity> {
    public AppCompatPermissionRequester(AppCompatActivity host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(host, permissions, requestCode);
    }
}
