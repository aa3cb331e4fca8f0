package com.belnotix.go.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belnotix.go.R;

/**
 * A horizontal bar filled to its progress (0 to 100), with the number at the end of the filled
 * part.
 */
public class NumberProgressBar extends View {
    public int progress;
    public final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(getResources().getColor(R.color.app_main_color));
        unreachedPaint.setColor(getResources().getColor(R.color.tab_unselected_color));
        textPaint.setColor(getResources().getColor(R.color.app_main_color));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float centerY = getHeight() / 2f;
        float reachedEnd = getPaddingLeft() + barWidth * progress / 100f;
        float barHalfHeight = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(getPaddingLeft(), centerY - barHalfHeight, reachedEnd, centerY + barHalfHeight, reachedPaint);
        canvas.drawText(text, reachedEnd, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.drawRect(reachedEnd + textWidth, centerY - barHalfHeight, getWidth() - getPaddingRight(), centerY + barHalfHeight, unreachedPaint);
    }
}
