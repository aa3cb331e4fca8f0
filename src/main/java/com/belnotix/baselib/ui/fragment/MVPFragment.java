/*
 * Fragment base that creates its presenter in initData and attaches this fragment to it. On
 * destroy it clears and nulls the presenter's weak view reference before BaseFragment nulls the
 * delegate.
 */
package com.belnotix.baselib.ui.fragment;

import mvp.BasePresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Fragment基类，实现对MVP的具体业务逻辑
 *
 */
public abstract class MVPFragment<P extends BasePresenter> extends BaseFragment {

    public P presenter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initData runs from onViewCreated, so each new view creates and attaches a new presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (presenter != null) {
            WeakReference viewRef = presenter.viewRef;
            if (viewRef != null) {
                viewRef.clear();
                presenter.viewRef = null;
            }
        }
        super.onDestroy();
    }
}
