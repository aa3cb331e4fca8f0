/*
 * Activity built on MVPActivity that supplies a null presenter and layout id 0, and writes five
 * identical info-level log entries when initViews runs.
 */
package com.belnotix.go.ui.activity;

import mvp.BasePresenter;

import app.callback.BaseView;

import android.util.Log;

import com.belnotix.baselib.ui.activity.MVPActivity;

public class DemoActivity extends MVPActivity<BasePresenter> implements BaseView {
    @Override
    public BasePresenter createPresenter() {
        // initData is invoked from presenter creation, and its body is empty.
        initData();
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void initData() {

    }

    @Override
    public void initViews() {

        Log.i("tag", "tag");
        Log.i("tag", "tag");
        Log.i("tag", "tag");
        Log.i("tag", "tag");
        Log.i("tag", "tag");
    }
}
