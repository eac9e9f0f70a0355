package com.brisario.teacher.Myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 视频加载动画: a thin line that grows from the centre to the full width while it fades, over
 * and over, as long as the view is shown. Each step of the animation waits timePeriod
 * milliseconds.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Milliseconds between two animation steps.
     */
    private int timePeriod = 10;
    /**
     * Half width of the line in the current step; it restarts at 0 once it reaches half the view.
     */
    private int halfWidth;
    private static final int STEP = 10;

    public LoadingView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        int center = width / 2;
        // The line is opaque when it starts and transparent when it spans the whole width.
        paint.setAlpha(255 - 255 * halfWidth / Math.max(center, 1));
        canvas.drawRect(center - halfWidth, 0, center + halfWidth, height, paint);
        if (getVisibility() == VISIBLE) {
            halfWidth += STEP;
            if (halfWidth >= center) {
                halfWidth = 0;
            }
            postInvalidateDelayed(timePeriod);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            halfWidth = 0;
            invalidate();
        }
    }
}
