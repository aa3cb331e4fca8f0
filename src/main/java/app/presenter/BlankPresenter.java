/*
 * A presenter typed to MineView that adds nothing to BasePresenter.
 */
package app.presenter;

import mvp.BasePresenter;
import app.callback.MineView;

public class BlankPresenter extends BasePresenter<MineView> {
}
