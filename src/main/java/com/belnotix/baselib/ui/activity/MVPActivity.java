/*
 * Activity base that builds its presenter in initData, which BaseActivity.onCreate calls, and
 * attaches this activity to it. On destroy it clears and nulls the presenter's weak view reference
 * before the superclass teardown.
 */
package com.belnotix.baselib.ui.activity;

import mvp.BasePresenter;

import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Activity基类，实现对MVP的具体业务逻辑
 */
public abstract class MVPActivity<P extends BasePresenter> extends BaseActivity {

    public P presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * May return null; then nothing is attached and onDestroy skips the cleanup.
     */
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
