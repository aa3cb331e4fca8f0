package utils;

/**
 * The update dialog; DownloadTask reaches the update screen through its listener.
 */
public class AppUpdateDialog {

    public interface OnCancelListener {
        void onCancel();
    }
}
