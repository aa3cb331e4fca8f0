/*
 * Delays lazyLoad until the view has been created and the fragment is visible to the user,
 * whichever comes last, and then resets both flags. For example, if a true hint arrives first,
 * only the visible flag is set. onViewCreated then sets the view flag and loads. Only a new
 * onViewCreated sets the view flag again, so a repeated visible hint alone does not load twice.
 */
package com.belnotix.baselib.ui.fragment;

import mvp.BasePresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 懒加载Fragment基类
 *
 */
public abstract class LazyLoadFragment<P extends BasePresenter> extends MVPFragment<P> {
    public boolean isViewCreated = false;

    public boolean isVisibleToUser = false;



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This replaces BaseFragment.onViewCreated, so it repeats the initData and initView calls
        // before setting the view flag.
        initData(savedInstanceState);
        initView(view);
        isViewCreated = true;
        if (isViewCreated && isVisibleToUser) {
            lazyLoad();
            //数据加载完毕,恢复标记,防止重复加载
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            if (isViewCreated && this.isVisibleToUser) {
                lazyLoad();
                isViewCreated = false;
                this.isVisibleToUser = false;
            }
        } else {
            // A false hint drops any pending visibility, so view creation alone will not load
            // until the fragment becomes visible again.
            this.isVisibleToUser = false;
        }
    }

    /**
     * 懒加载，数据加载
     */
    public abstract void lazyLoad();


}
