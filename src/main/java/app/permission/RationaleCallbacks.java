/*
 * Told the request code when a rationale dialog is accepted or denied.
 */
package app.permission;

public interface RationaleCallbacks {
    void onRationaleAccepted(int requestCode);

    void onRationaleDenied(int requestCode);
}
