package com.brisario.teacher.Myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条（闪屏页跳过按钮外圈）
 * A full ring in the background colour with an arc in the primary colour over it. The arc starts
 * at 12 o'clock and runs clockwise over progress / max of the circle. setBackgroundColor colours
 * the ring, not the view's background.
 */
public class CircularProgressBar extends View {

    private Paint backgroundPaint;
    private Paint primaryPaint;
    private final RectF ringBounds = new RectF();
    private int max = 100;
    private int progress = 0;

    public CircularProgressBar(Context context) {
        super(context);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float strokeWidth = 2 * getResources().getDisplayMetrics().density;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);
        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setStrokeWidth(strokeWidth);
        primaryPaint.setStrokeCap(Paint.Cap.ROUND);
        primaryPaint.setColor(Color.RED);
    }

    public int getMax() {
        return max;
    }

    /**
     * A max below 1 is taken as 1.
     */
    public void setMax(int max) {
        this.max = Math.max(1, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Kept within 0..max.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /**
     * 进度圆弧的颜色
     */
    public void setPrimaryColor(int color) {
        primaryPaint.setColor(color);
        invalidate();
    }

    /**
     * 底部圆环的颜色
     */
    @Override
    public void setBackgroundColor(int color) {
        // View's constructor may apply a background before init() has made the paints.
        if (backgroundPaint == null) {
            super.setBackgroundColor(color);
            return;
        }
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = backgroundPaint.getStrokeWidth() / 2;
        ringBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // Keeps the ring round when the view is not square.
        float size = Math.min(ringBounds.width(), ringBounds.height());
        ringBounds.inset((ringBounds.width() - size) / 2, (ringBounds.height() - size) / 2);
        canvas.drawArc(ringBounds, 0, 360, false, backgroundPaint);
        canvas.drawArc(ringBounds, -90, 360f * progress / max, false, primaryPaint);
    }
}
