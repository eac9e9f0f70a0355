/*
 * Stand-in for iarcuschin SimpleRatingBar (com.iarcuschin.simpleratingbar, 1.x; not served by any registry here).
 * Written from the app's callers, which only show a score with it: a row of stars drawn on a canvas,
 * filled (partly, for fractions) up to the rating. Layouts may set android:numStars and
 * android:rating (the library's own srb_* attributes do not exist here).
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Measures to one row of 16dp stars with 4dp gaps, then in onDraw fits each star to the width and
 * height it is given and fills it by clipping to the rating's fraction of that star. Unlike the
 * library, this stub has no touch handling, no rating-change listener and no color or step
 * settings, so it only shows a rating; the library's bar takes taps unless it is set as an
 * indicator.
 */
public class SimpleRatingBar extends View {

    // android:numStars, android:rating (ascending ids)
    private static final int[] ATTRS = {android.R.attr.numStars, android.R.attr.rating};

    private static final int FILLED_COLOR = Color.parseColor("#FFBA00");
    private static final int BORDER_COLOR = Color.parseColor("#FFBA00");

    private int numberOfStars = 5;
    private float rating;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int defaultStarSize;
    private final int starsSeparation;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        defaultStarSize = Math.round(16 * density);
        starsSeparation = Math.round(4 * density);
        fillPaint.setColor(FILLED_COLOR);
        borderPaint.setColor(BORDER_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Math.max(1f, density));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
            numberOfStars = Math.max(1, a.getInt(0, numberOfStars));
            rating = Math.max(0f, Math.min(numberOfStars, a.getFloat(1, 0f)));
            a.recycle();
        }
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(numberOfStars, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + numberOfStars * defaultStarSize
                + (numberOfStars - 1) * starsSeparation;
        int height = getPaddingTop() + getPaddingBottom() + defaultStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (numberOfStars - 1) * starsSeparation)
                / (float) numberOfStars;
        float size = Math.min(byWidth, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < numberOfStars; i++) {
            float left = getPaddingLeft() + i * (size + starsSeparation);
            buildStar(left, top, size);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
