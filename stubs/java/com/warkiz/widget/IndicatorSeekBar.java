/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget, 2.x API; not served by any registry here).
 * Written from the app's callers: a seek bar drawn on a canvas (track, progress part, thumb) with an
 * indicator above the thumb showing the progress; dragging moves the thumb; every change of progress
 * (from code or from the user) reaches OnSeekChangeListener.onSeeking. The library's isb_*
 * attributes do not exist here.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A single View that clamps every progress change into [min, max] in updateProgress, redrawing and
 * calling onSeeking only when the value actually moves, so setMin and setMax can also move
 * progress and notify. Touch positions are mapped across a track inset by the thumb radius and
 * rounded to a whole number (min 0, max 10, a touch 34% along gives 3), while setProgress keeps
 * fractions. The indicator is always a rounded bubble in the progress color above the thumb, with
 * none of the library's indicator types, tick marks or other display options.
 */
public class IndicatorSeekBar extends View {

    private static final int TRACK_COLOR = Color.parseColor("#E5E5E5");
    private static final int PROGRESS_COLOR = Color.parseColor("#FFBA00");
    private static final int INDICATOR_TEXT_COLOR = Color.WHITE;

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private OnSeekChangeListener onSeekChangeListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private final float trackHeight;
    private final float thumbRadius;
    private final float indicatorHeight;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        trackHeight = 4 * density;
        thumbRadius = 8 * density;
        indicatorHeight = 24 * density;
        textPaint.setColor(INDICATOR_TEXT_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.onSeekChangeListener = listener;
    }

    public void setMin(float min) {
        this.min = min;
        if (max < min) {
            max = min;
        }
        updateProgress(progress);
        invalidate();
    }

    public void setMax(float max) {
        this.max = Math.max(min, max);
        updateProgress(progress);
        invalidate();
    }

    public void setProgress(float progress) {
        updateProgress(progress);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    private void updateProgress(float newProgress) {
        float clamped = Math.max(min, Math.min(max, newProgress));
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (onSeekChangeListener != null) {
            SeekParams params = new SeekParams();
            params.progress = getProgress();
            params.progressFloat = progress;
            onSeekChangeListener.onSeeking(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(200 * density) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(indicatorHeight + 4 * density + 2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float thumbX() {
        float fraction = max == min ? 0f : (progress - min) / (max - min);
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return;
        }
        float cy = getHeight() - getPaddingBottom() - thumbRadius;
        float x = thumbX();

        rect.set(left, cy - trackHeight / 2f, right, cy + trackHeight / 2f);
        paint.setColor(TRACK_COLOR);
        canvas.drawRoundRect(rect, trackHeight / 2f, trackHeight / 2f, paint);
        rect.set(left, cy - trackHeight / 2f, x, cy + trackHeight / 2f);
        paint.setColor(PROGRESS_COLOR);
        canvas.drawRoundRect(rect, trackHeight / 2f, trackHeight / 2f, paint);
        canvas.drawCircle(x, cy, thumbRadius, paint);

        String text = String.valueOf(getProgress());
        float halfWidth = Math.max(textPaint.measureText(text) / 2f + 6 * density, indicatorHeight / 2f);
        float bubbleBottom = cy - thumbRadius - 4 * density;
        rect.set(x - halfWidth, bubbleBottom - indicatorHeight, x + halfWidth, bubbleBottom);
        canvas.drawRoundRect(rect, 4 * density, 4 * density, paint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, x, rect.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(this);
                }
                updateProgress(progressAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(progressAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateProgress(progressAt(event.getX()));
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(this);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }

    private float progressAt(float x) {
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return progress;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - left) / (right - left)));
        return Math.round(min + (max - min) * fraction);
    }
}
