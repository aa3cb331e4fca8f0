/*
 * Receives the version-check response that AppUpdatePresenter requests and hands its AppUpdateBean
 * body to the view's appUpdate method.
 */
package app.presenter;

import android.support.annotation.NonNull;

import app.network.ResultCallback;
import com.belnotix.go.bean.AppUpdateBean;
import com.belnotix.go.bean.HTTPBean;

public class AppUpdateCallback implements ResultCallback {
    public final AppUpdatePresenter presenter;

    public AppUpdateCallback(AppUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        HTTPBean<AppUpdateBean> httpBean = (HTTPBean) o;
        // If the view detached while the request was in flight, the result is dropped rather than
        // delivered to a closed screen.
        if (presenter.isViewAttached())
            presenter.getView().appUpdate(httpBean.getResponseBody());
    }

    @Override
    public void onNext(@NonNull Object o) {
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }
}
