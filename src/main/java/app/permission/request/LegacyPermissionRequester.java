package app.permission.request;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Below API 23 permissions are granted at install and nothing is asked: the host hears at once
 * whether it holds each one.
 */
public class LegacyPermissionRequester<T> extends BasePermissionRequester<T> {
    public LegacyPermissionRequester(T host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, String[] permissions) {
        Context context = host instanceof Fragment ? ((Fragment) host).getContext() : (Context) host;
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = ContextCompat.checkSelfPermission(context, permissions[i]);
        }
        if (host instanceof Fragment) {
            ((Fragment) host).onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            ((ActivityCompat.OnRequestPermissionsResultCallback) host).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
