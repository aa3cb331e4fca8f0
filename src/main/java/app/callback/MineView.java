package app.callback;

import app.mvp.MvpView;

/**
 * The SAYA tab's view; its presenter makes no requests.
 */
public interface MineView extends MvpView {
}
