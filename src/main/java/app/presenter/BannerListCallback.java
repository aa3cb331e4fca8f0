/*
 * Completes HomePresenter.loadBanners. Both the success and error paths first check that the view
 * is still attached.
 */
package app.presenter;

import android.support.annotation.NonNull;

import app.network.ResultCallback;
import com.belnotix.go.bean.HTTPBean;

import java.util.List;

/**
 * Passes the banner list to the view's showBanners, or its empty state on error.
 */
public class BannerListCallback implements ResultCallback {
    public final HomePresenter presenter;

    public BannerListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        HTTPBean bean = (HTTPBean) o;
        // The response body is cast to a raw List, so a body of any other type fails here with a
        // ClassCastException.
        if (presenter.isViewAttached())
            presenter.getView().showBanners((List) bean.getResponseBody());
    }

    @Override
    public void onNext(@NonNull Object o) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // An error calls showEmpty, the same reaction ProductListLoadCallback has to a failed
        // product load.
        if (presenter.isViewAttached())
            presenter.getView().showEmpty();
    }
}
