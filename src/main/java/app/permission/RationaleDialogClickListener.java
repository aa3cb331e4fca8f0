/*
 * Handles clicks on a rationale dialog, with the host fixed at construction from the dialog. The
 * positive button reports acceptance and re-requests the permissions through a requester suited to
 * the host and Android version. Any other button reports denial of all the permissions in the
 * arguments.
 */
package app.permission;

import app.permission.request.ActivityPermissionRequester;
import app.permission.request.AppCompatPermissionRequester;
import app.permission.request.LegacyPermissionRequester;
import app.permission.request.PermissionRequester;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public class RationaleDialogClickListener implements DialogInterface.OnClickListener {
    public RationaleArgs args;

    public EasyPermissions.PermissionCallbacks permissionCallbacks;

    public Object host;

    public RationaleCallbacks rationaleCallback;

    public RationaleDialogClickListener(RationaleDialogFragmentCompat dialog, RationaleArgs args,
                                        EasyPermissions.PermissionCallbacks permissionCallbacks,
                                        RationaleCallbacks rationaleCallback) {
        // A dialog shown from a child fragment uses its parent fragment as host; otherwise the
        // activity is used, which is null for a detached dialog and then fails in onClick.
        if (dialog.getParentFragment() != null) {
            host = dialog.getParentFragment();
        } else {
            host = dialog.getActivity();
        }
        this.args = args;
        this.permissionCallbacks = permissionCallbacks;
        this.rationaleCallback = rationaleCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final int requestCode = args.requestCode;
        // Only BUTTON_POSITIVE counts as acceptance; negative, neutral or any other value takes
        // the denial branch.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            final String[] permissions = args.permissions;
            if (rationaleCallback != null) {
                // The rationale callback hears of acceptance before the request is made;
                // permissionCallbacks is not called on this path.
                rationaleCallback.onRationaleAccepted(requestCode);
            }

            // Below API 23 (M) a legacy requester is used for either host type; from M on,
            // fragments use PermissionRequester.
            if (host instanceof Fragment) {
                Fragment fragment = (Fragment) host;
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        ? new LegacyPermissionRequester<Fragment>(fragment)
                        : new PermissionRequester(fragment)).requestPermissions(requestCode, permissions);
            } else if (host instanceof Activity) {
                // Activities on M and later use AppCompatPermissionRequester when they extend
                // AppCompatActivity, and ActivityPermissionRequester otherwise.
                Activity activity = (Activity) host;
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        ? new LegacyPermissionRequester<Activity>(activity)
                        : (activity instanceof AppCompatActivity ?
                        new AppCompatPermissionRequester((AppCompatActivity) activity)
                        : new ActivityPermissionRequester(activity))).requestPermissions(requestCode, permissions);
            } else {
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {
            // User denied requested permissions, call callback.
            if (rationaleCallback != null) {
                rationaleCallback.onRationaleDenied(requestCode);
            }
            if (permissionCallbacks != null) {
                // Reports every permission from the arguments as denied, with the same request
                // code given to onRationaleDenied.
                permissionCallbacks.onPermissionsDenied(this.args.requestCode,
                        Arrays.asList(this.args.permissions));
            }
        }
    }
}
