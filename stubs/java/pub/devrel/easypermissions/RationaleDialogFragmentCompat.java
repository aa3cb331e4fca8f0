/*
 * Stand-in for the EasyPermissions library (not served in this build's registry): the support
 * dialog fragment that shows a permission rationale.
 */
package pub.devrel.easypermissions;

import android.support.v7.app.AppCompatDialogFragment;

public class RationaleDialogFragmentCompat extends AppCompatDialogFragment {
}
