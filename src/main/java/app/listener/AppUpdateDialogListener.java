/*
 * Listens for cancellation of an AppUpdateDialog on behalf of an AppUpDateActivity, and onCancel
 * takes no action.
 */
package app.listener;

import utils.AppUpdateDialog;
import com.belnotix.go.ui.activity.AppUpDateActivity;

public class AppUpdateDialogListener implements AppUpdateDialog.OnCancelListener {
    public final AppUpDateActivity activity;

    public AppUpdateDialogListener(AppUpDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }
}
