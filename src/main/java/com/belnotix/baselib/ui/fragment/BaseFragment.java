/*
 * Fragment base that inflates the subclass layout in onCreateView, then calls initData and
 * initView from onViewCreated. Create, activity-created, configuration and visible-hint events are
 * passed to a VisibilityDelegate built with this fragment. Pause, resume and hidden changes become
 * onVisible and onInvisible calls on the delegate's owner, or a visible-hint change, but only
 * while the delegate's fragment is non-null. The four visibility callbacks are empty defaults for
 * subclasses. onDestroy nulls the delegate's fragment and owner, so later lifecycle calls skip
 * these paths.
 */
package com.belnotix.baselib.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import visibility.VisibilityDelegate;
import visibility.VisibilityOwner;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends RootFragment implements VisibilityOwner {

    /**
     * 声明Fragment管理对象
     */
    public VisibilityDelegate delegate = new VisibilityDelegate(this);

    public RelativeLayout noWifiLayout;

    public TextView requestDataButton;

    /**
     * Set in onCreateView to the inflated layout root; it stays null until then.
     */
    public View rootView;

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(savedInstanceState);
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, but passing the container still gives the root its layout params.
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initData(savedInstanceState);
        initView(view);
    }

    /**
     * 在{@link #onCreateView}之后调用，进行业务逻辑
     *
     * @param savedInstanceState 恢复的数据
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 在{@link #onViewCreated}中进行View的初始化
     *
     * @param view {@link #onCreateView}中的View，方便调用findViewById
     */
    public abstract void initView(View view);

    /**
     * 提供布局的Id，用于设置显示布局
     *
     * @return 布局的res id
     */
    @LayoutRes
    public abstract int getLayoutId();


    @Override
    public void onPrepare() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onReady() {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause reports invisible whatever the user-visible hint is, unlike onResume.
        if (delegate.fragment != null) {
            delegate.owner.onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment fragment = delegate.fragment;
        // Resume reports visible only when the user-visible hint is true, so a page that is
        // resumed but not shown stays silent.
        if (fragment != null && fragment.getUserVisibleHint()) {
            delegate.owner.onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Fragment fragment = delegate.fragment;
        if (fragment != null) {
            // Hiding maps to a false visible hint and showing maps to a true one.
            fragment.setUserVisibleHint(!hidden);
        }
    }


    @Override
    public boolean isEnabled() {
        return true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both makes the null checks in onPause, onResume and onHiddenChanged skip after
        // destruction.
        delegate.fragment = null;
        delegate.owner = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The super call runs first, so getUserVisibleHint already returns the new value when the
        // delegate handles it.
        delegate.setUserVisibleHint(isVisibleToUser);
    }
}
