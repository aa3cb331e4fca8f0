package app.permission.request;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.M)
public class ActivityPermissionRequester extends BasePermissionRequester<Activity> {
    public ActivityPermissionRequester(Activity host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, String[] permissions) {
        host.requestPermissions(permissions, requestCode);
    }
}
