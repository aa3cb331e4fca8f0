package app.permission.request;

/**
 * Asks its host, an activity or a fragment, for permissions; the host hears the result in its
 * onRequestPermissionsResult.
 */
public abstract class BasePermissionRequester<T> {
    public final T host;

    public BasePermissionRequester(T host) {
        this.host = host;
    }

    public abstract void requestPermissions(int requestCode, String[] permissions);
}
