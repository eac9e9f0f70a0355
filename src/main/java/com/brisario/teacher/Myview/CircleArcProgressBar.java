/*
 * Draws a score ring: a grey 270-degree track, a green arc over it whose sweep is the clamped
 * value's share of 100, and the value with a percent sign centred inside. The constructor sets up
 * the paints once. setCurrentValues clamps the value and asks for a redraw. onMeasure keeps the
 * view square, and onDraw recomputes the arc bounds from the current size and padding on every
 * pass.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆弧进度条：灰色底弧上画出答对的百分比，中间写出百分数（答题报告的正确率）。
 */
public class CircleArcProgressBar extends View {
    /**
     * 圆弧从左下方开始，顺时针画 270 度，底部留出缺口
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final int MAX_VALUES = 100;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * 当前值，0 到 100
     */
    private int currentValues;

    public CircleArcProgressBar(Context context) {
        this(context, null);
    }

    public CircleArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both arcs share this one stroke width, and onDraw insets the bounds by half of the
        // track's stroke, so the two must stay equal for the arcs to line up.
        float strokeWidth = dp2px(8);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#E6E6E6"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#2CC8A0"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
    }

    /**
     * 设置当前值（百分数），超出 0 到 100 的值按边界算
     */
    public void setCurrentValues(int currentValues) {
        // Clamps before storing, e.g. 130 becomes 100 and -5 becomes 0; invalidate then schedules
        // onDraw with the new value.
        this.currentValues = Math.max(0, Math.min(MAX_VALUES, currentValues));
        invalidate();
    }

    public int getCurrentValues() {
        return currentValues;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) dp2px(120);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // Each side asks for 120dp, and resolveSize may replace that with the parent's exact size
        // or cap; the smaller side is used for both so the arc stays a circle.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = bgPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the stroke's outer edge stays inside the padded area instead
        // of being clipped.
        arcRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        if (currentValues > 0) {
            // Sweep is 270 * value / 100, e.g. 40 gives 108 degrees from the same start.
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * currentValues / MAX_VALUES, false, progressPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so this centres the text vertically, e.g.
        // ascent -40 and descent 10 put the baseline 15px below centre.
        float baseline = arcRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(currentValues + "%", arcRect.centerX(), baseline, textPaint);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
