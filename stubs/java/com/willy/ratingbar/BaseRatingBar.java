/*
 * Stand-in for williamyyu SimpleRatingBar (com.willy.ratingbar, 1.4.x API; not served by any registry here).
 * Written from the app's callers: a row of stars drawn on a canvas; a tap or drag sets the rating in
 * whole stars unless the bar is an indicator; setMinimumStars keeps the rating from going below it;
 * the listener hears every change (fromUser false when set from code). Layouts may set
 * android:numStars, android:rating, android:stepSize and android:isIndicator (the library's own
 * srb_* attributes do not exist here).
 */
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's BaseRatingBar, which is a LinearLayout holding one image view per star,
 * this stub is a single View that paints each star as a ten-point path and clips the filled color
 * to the rated fraction of that star. Every rating change goes through updateRating, which clamps
 * it between minimumStars and numStars and notifies the listener only when the value actually
 * changes. A touch is rounded up to the next stepSize, so with step 1 any touch inside the second
 * star gives a rating of 2.
 */
public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    // android:numStars, android:rating, android:stepSize, android:isIndicator (ascending ids)
    private static final int[] ATTRS = {android.R.attr.numStars, android.R.attr.rating,
            android.R.attr.stepSize, android.R.attr.isIndicator};

    private static final int FILLED_COLOR = Color.parseColor("#FFBA00");
    private static final int EMPTY_COLOR = Color.parseColor("#E5E5E5");

    private int numStars = 5;
    private float rating;
    private float minimumStars;
    private float stepSize = 1f;
    private boolean isIndicator;
    private OnRatingChangeListener onRatingChangeListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int defaultStarSize;
    private final int starPadding;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        defaultStarSize = Math.round(24 * density);
        starPadding = Math.round(4 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
            numStars = Math.max(1, a.getInt(0, numStars));
            rating = Math.max(0f, Math.min(numStars, a.getFloat(1, 0f)));
            float step = a.getFloat(2, stepSize);
            stepSize = step > 0 ? step : 1f;
            isIndicator = a.getBoolean(3, false);
            a.recycle();
        }
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void setRating(float rating) {
        updateRating(rating, false);
    }

    public float getRating() {
        return rating;
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = Math.max(0f, Math.min(numStars, minimumStars));
        if (rating < this.minimumStars) {
            updateRating(this.minimumStars, false);
        }
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    private void updateRating(float newRating, boolean fromUser) {
        float clamped = Math.max(minimumStars, Math.min(numStars, newRating));
        if (clamped == rating) {
            return;
        }
        rating = clamped;
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + numStars * defaultStarSize + (numStars - 1) * starPadding;
        int height = getPaddingTop() + getPaddingBottom() + defaultStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (numStars - 1) * starPadding) / (float) numStars;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * (size + starPadding);
            buildStar(left, top, size);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                updateRating(ratingAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                updateRating(ratingAt(event.getX()), true);
                performClick();
                return true;
            default:
                return true;
        }
    }

    private float ratingAt(float x) {
        float size = starSize();
        if (size <= 0) {
            return rating;
        }
        float stars = (x - getPaddingLeft() + starPadding) / (size + starPadding);
        float stepped = (float) Math.ceil(stars / stepSize) * stepSize;
        return Math.max(0f, Math.min(numStars, stepped));
    }
}
