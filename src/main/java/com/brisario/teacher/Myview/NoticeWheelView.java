/*
 * Keeps a list of strings and one scroll offset in pixels, which onDraw, the touch handler and
 * computeScroll all read and write; only onSettled turns that offset into the selected row. While
 * a finger drags, the offset follows it directly. On release the code starts either a Scroller
 * fling or a short scroll, and both are aimed at a whole row. computeScroll advances the Scroller
 * once per frame and calls onSettled when it finishes, which snaps the offset, stores the row and
 * tells the listener if the row changed. The two setters jump straight to a row and stop any
 * running scroll first.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of texts (the hours and minutes of the study reminder). Five rows are visible;
 * the middle one is the selection, drawn larger and darker between two lines. Dragging or flinging
 * scrolls the wheel, which then settles on the nearest row and reports it to the listener.
 */
public class NoticeWheelView extends View {
    /**
     * Sets the measured height to five rows. In onDraw, 5 / 2 + 1 = 3 rows are drawn on each side
     * of the middle: one more than fits, so a row half scrolled in at the top or bottom edge still
     * shows.
     */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> data = new ArrayList<>();
    /**
     * Changed only by the setters and onSettled, never during a drag or fling. While the wheel
     * moves, getSelectedItemIndex still returns the last settled row.
     */
    private int selectedItemIndex;
    private WheelViewSelectedListener selectedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float normalTextSize;
    private final float selectedTextSize;
    /**
     * Truncated to whole pixels, so every settled offset is an exact multiple of it.
     */
    private final int rowHeight;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int touchSlop;
    /**
     * Scroll position in pixels; row i is centred when offset == i * rowHeight.
     */
    private int offset;
    /**
     * The last touch Y, so each ACTION_MOVE scrolls by the distance moved since the previous
     * event.
     */
    private float lastY;
    /**
     * The Y of ACTION_DOWN, compared against touchSlop to decide when a touch becomes a drag.
     */
    private float downY;
    private boolean dragging;

    public NoticeWheelView(Context context) {
        this(context, null);
    }

    public NoticeWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Told when the wheel settles on a row, or when a row is selected from code.
     */
    public interface WheelViewSelectedListener {
        void wheelViewSelectedChanged(NoticeWheelView wheelView, List<String> data, int position);
    }

    public void setWheelViewSelectedListener(WheelViewSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * Replaces the rows and shows the given one in the middle, without telling the listener.
     */
    public void setDataWithSelectedItemIndex(List<String> items, int index) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Stopping the Scroller here keeps a fling that is still running from moving the offset
        // away again in computeScroll and then settling on its old target.
        scroller.forceFinished(true);
        // With an empty list clamp returns 0, so the offset becomes 0 and onDraw draws only the
        // two lines.
        selectedItemIndex = clamp(index);
        offset = selectedItemIndex * rowHeight;
        invalidate();
    }

    /**
     * Moves the given row to the middle and reports it as the selection.
     */
    public void setSelectedItemIndex(int index) {
        // With no rows there is nothing to select, and the listener is not called.
        if (data.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        selectedItemIndex = clamp(index);
        offset = selectedItemIndex * rowHeight;
        invalidate();
        notifySelected();
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The preferred height is five rows plus padding, for example 200dp when there is no
        // padding. The parent's measure spec can still shrink it.
        int height = resolveSize(rowHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The two lines bracket the middle row's band and are drawn even when there is no data.
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, linePaint);
        if (data.isEmpty()) {
            return;
        }
        // The row nearest the centre. For example, with offset 130 and rowHeight 40, 3.25 rounds
        // to row 3.
        int middle = Math.round(offset / (float) rowHeight);
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            // This is the row's centre on screen. Continuing the example, row 3 sits at centerY +
            // 120 - 130, that is 10px above the centre.
            float rowCenter = centerY + i * rowHeight - offset;
            // The distance is measured in rows and capped at 1. Row 3 gets 10 / 40 = 0.25, so its
            // size is 20sp - 4sp * 0.25 = 19sp, and it keeps the dark colour because 0.25 < 0.5.
            float distance = Math.min(1f, Math.abs(rowCenter - centerY) / rowHeight);
            textPaint.setTextSize(selectedTextSize - (selectedTextSize - normalTextSize) * distance);
            textPaint.setColor(distance < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // ascent is negative, so this shift puts the glyphs' vertical middle on rowCenter.
            float baseline = rowCenter - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText(data.get(i), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when the list is empty lets the touch fall through to views behind the
        // wheel.
        if (data.isEmpty()) {
            return false;
        }
        // The tracker is obtained on the first event of a gesture and recycled on ACTION_UP or
        // ACTION_CANCEL.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                downY = lastY;
                dragging = false;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag once it starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up lowers y and raises the offset, which brings later rows
                    // to the middle. clampOffset keeps the offset between row 0 and the last row.
                    offset = clampOffset(offset + (int) (lastY - y));
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                // The velocity is measured in pixels per second and capped at the system's maximum
                // fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because the offset grows opposite to the finger's
                    // motion. The fling is bounded to the range of rows.
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, (data.size() - 1) * rowHeight);
                    // Moves the fling's end onto a whole row. For example, a computed end of 290
                    // with rowHeight 40 gives 7.25, so row 7 and offset 280. computeScroll then
                    // calls onSettled when the fling stops.
                    int finalRow = clamp(Math.round(scroller.getFinalY() / (float) rowHeight));
                    scroller.setFinalY(finalRow * rowHeight);
                } else if (!dragging) {
                    // A tap on a row above or below the middle brings that row to the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Counts how many rows the tap lies from the centre. A tap 85px below the
                    // centre with rowHeight 40 gives round(2.125) = 2 rows down, and clamp stops
                    // the result at the ends of the list.
                    int rows = Math.round((event.getY() - centerY) / rowHeight);
                    settleTo(clamp(Math.round(offset / (float) rowHeight) + rows));
                } else {
                    // A drag released too slowly to fling settles on the nearest row.
                    settleTo(clamp(Math.round(offset / (float) rowHeight)));
                }
                recycleTracker();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles the same way as a slow drag, so the wheel is never
                // left between rows.
                settleTo(clamp(Math.round(offset / (float) rowHeight)));
                recycleTracker();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // This returns true while the Scroller is moving. The invalidate makes the view draw
        // again, which calls computeScroll on the next frame. onSettled runs once, on the frame in
        // which the scroll finishes.
        if (scroller.computeScrollOffset()) {
            offset = clampOffset(scroller.getCurrY());
            invalidate();
            if (scroller.isFinished()) {
                onSettled();
            }
        }
    }

    private void settleTo(int row) {
        int target = row * rowHeight;
        // When the offset is already on the target, no scroll is started, so computeScroll would
        // never call onSettled. It is called here directly instead.
        if (target == offset) {
            onSettled();
            return;
        }
        // A 200 ms scroll; computeScroll calls onSettled when it ends.
        scroller.startScroll(0, offset, 0, target - offset, 200);
    }

    private void onSettled() {
        // Re-snaps to a whole row in case clampOffset or a Scroller frame left the offset between
        // rows.
        offset = clamp(Math.round(offset / (float) rowHeight)) * rowHeight;
        int row = offset / rowHeight;
        // The listener hears only about a different row. Settling back onto the same row is
        // silent.
        boolean changed = row != selectedItemIndex;
        selectedItemIndex = row;
        invalidate();
        if (changed) {
            notifySelected();
        }
    }

    private void notifySelected() {
        if (selectedListener != null) {
            selectedListener.wheelViewSelectedChanged(this, data, selectedItemIndex);
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int clamp(int index) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(index, data.size() - 1));
    }

    private int clampOffset(int value) {
        // With an empty list the upper bound is -rowHeight, so the max gives 0.
        return Math.max(0, Math.min(value, (data.size() - 1) * rowHeight));
    }
}
