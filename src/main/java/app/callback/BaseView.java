/*
 * Adds nothing to MvpView; it only gives that type a name here.
 */
package app.callback;

import app.mvp.MvpView;

public interface BaseView extends MvpView {
}
