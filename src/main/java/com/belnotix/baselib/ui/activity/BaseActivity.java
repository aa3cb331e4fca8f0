/*
 * Base activity that, when created, inflates the layout named by getLayoutId, gives the status bar
 * a white background with dark icons through ImmersionBar, and then calls initData followed by
 * initViews.
 */
package com.belnotix.baselib.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends RootActivity {

    public TextView requestDataBtn;
    public RelativeLayout no_wifi;

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no dimen named status_bar_height, and the
        // method then returns 0 rather than a size.
        Resources resources = this.getResources();
        //获取status_bar_height资源的ID
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        //根据资源ID获取响应的尺寸值
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews runs, or subclasses looking up views there
        // would find none.
        setContentView(getLayoutId());
        ImmersionBar.with(this)
                .statusBarColor("#ffffff") //修改状态栏颜色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();
        // initData runs before initViews, so view setup can use data or presenters prepared here.
        initData(savedInstanceState);
        initViews();
    }

    /**
     * 在Activity中初始化数据
     *
     * @param savedInstanceState 恢复的数据
     */
    public abstract void initData(Bundle savedInstanceState);


    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 在Activity中定义View初始化
     */
    public abstract void initViews();

}
