/*
 * FrameLayout subclass that adds no behaviour of its own. Its constructors pass straight to
 * FrameLayout so it can be created from code or from XML.
 */
package com.belnotix.go.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 顶部按钮栏
 * <p>
 */

public class TitleToolsBar extends FrameLayout {

    public TitleToolsBar(Context context) {
        super(context);
    }

    public TitleToolsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleToolsBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
