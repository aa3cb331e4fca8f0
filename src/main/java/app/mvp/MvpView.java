package app.mvp;

/**
 * Marks a view that a presenter attaches to.
 */
public interface MvpView {
}
