/*
 * Refresh layout that installs a BezierRadarHeader in the app's main colour on every construction.
 * All three constructors, used from code and from XML, call initHeader after the base class is
 * built.
 */
package com.belnotix.go.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.belnotix.go.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

/**
 * 刷新 view
 * <p>
 */

public class MyHeaderSmartRefreshLayout extends SmartRefreshLayout {

    public MyHeaderSmartRefreshLayout(Context context) {
        super(context, null, 0);
        initHeader(context);
    }

    public MyHeaderSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initHeader(context);
    }

    public MyHeaderSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeader(context);
    }

    public final void initHeader(Context context) {
        // The colour is read from the context's resources before the header is created.
        int color = context.getResources().getColor(R.color.app_main_color);
        setRefreshHeader(new BezierRadarHeader(context, null, 0).setPrimaryColor(color));
    }
}
