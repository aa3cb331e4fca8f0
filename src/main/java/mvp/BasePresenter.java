package mvp;

import java.lang.ref.WeakReference;

/**
 * Holds its view weakly; MVPActivity and MVPFragment attach it and clear viewRef when destroyed.
 */
public class BasePresenter<V> {
    public WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
