package visibility;

/**
 * Hears from a VisibilityDelegate how its fragment's visibility changes, while isEnabled() holds.
 */
public interface VisibilityOwner {
    void onPrepare();

    void onReady();

    void onVisible();

    void onInvisible();

    void onError();

    boolean isEnabled();
}
