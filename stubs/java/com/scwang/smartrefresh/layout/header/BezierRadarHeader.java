/*
 * Stand-in for SmartRefreshLayout 1.x (not served in this build's registry): its header, drawn as a
 * plain bar in the given colour while a refresh runs.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BezierRadarHeader extends View {

    public BezierRadarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the header's colour.
     */
    public BezierRadarHeader setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }
}
