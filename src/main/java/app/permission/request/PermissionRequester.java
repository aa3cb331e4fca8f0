package app.permission.request;

import android.support.v4.app.Fragment;

public class PermissionRequester extends BasePermissionRequester<Fragment> {
    public PermissionRequester(Fragment host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, String[] permissions) {
        host.requestPermissions(permissions, requestCode);
    }
}
