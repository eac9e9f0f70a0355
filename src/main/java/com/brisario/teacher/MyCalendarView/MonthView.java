/*
 * Keeps the shown month, the selected day and the scheme list as shared state that the subclass
 * draw hooks read while onDraw walks days 1 to n, placing day d in cell offset + d - 1 of the
 * grid. onMeasure gives each row 48dp, onDraw splits the actual size into cells of itemWidth by
 * itemHeight, and onTouchEvent maps a touch back to a day with those same cell sizes, so taps do
 * nothing until the first draw. Today's date is captured once at construction and is also the
 * first selection.
 */
package com.brisario.teacher.MyCalendarView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.List;

import calendar.CalendarInfo;
import calendar.CalendarStyle;

/**
 * One month laid out as a grid of 7 columns (Sunday first) and as many rows as the month needs.
 * Subclasses draw each cell: the selected mark, the scheme mark, the day text and an overlay, plus
 * the row lines. Months are 1-based here, as in CalendarInfo. Tapping a day selects it and tells
 * the OnDayClickListener.
 */
public abstract class MonthView extends View {
    private static final int COLUMNS = 7;

    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected CalendarStyle style;
    /**
     * Cell size, set in each onDraw and reused by onTouchEvent; 0 before the first draw.
     */
    protected int itemWidth;
    protected int itemHeight;
    protected int viewYear;
    protected int viewMonth;
    protected int selectedDay;
    /**
     * Captured once in the constructor and not refreshed if the view outlives the day.
     */
    protected int todayYear;
    protected int todayMonth;
    protected int todayDay;
    protected List<CalendarInfo> schemes;
    private OnDayClickListener onDayClickListener;
    private float downX;
    private float downY;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The subclass fills style here; a default CalendarStyle is used if it leaves it null.
        initStyle();
        if (style == null) {
            style = new CalendarStyle();
        }
        Calendar today = Calendar.getInstance();
        todayYear = today.get(Calendar.YEAR);
        todayMonth = today.get(Calendar.MONTH) + 1;
        todayDay = today.get(Calendar.DAY_OF_MONTH);
        initDate(todayYear, todayMonth, todayDay);
    }

    public interface OnDayClickListener {
        void onDayClick(int year, int month, int day);
    }

    public abstract void initStyle();

    public abstract void drawSelected(Canvas canvas, int x, int y, int day);

    public abstract void drawScheme(Canvas canvas, int x, int y, int year, int month, int day);

    public abstract void drawDayOverlay(Canvas canvas, int x, int y, int year, int month, int day);

    public abstract void drawRowLines(Canvas canvas, int rowsCount);

    public abstract void drawDayText(Canvas canvas, int x, int y, int year, int month, int day);

    /**
     * Shows the given month with the given day selected.
     */
    public void initDate(int year, int month, int day) {
        viewYear = year;
        viewMonth = month;
        // Clamped after viewYear and viewMonth are set, since getDaysInMonth reads them: day 31 in
        // a 28-day February gives 28, and day 0 gives 1.
        selectedDay = Math.max(1, Math.min(day, getDaysInMonth()));
        // requestLayout is needed because the row count, and so the measured height, can differ
        // between months.
        requestLayout();
        invalidate();
    }

    public void setSchemes(List<CalendarInfo> schemes) {
        // Null clears every mark: getSchemeState then returns 0 for all days.
        this.schemes = schemes;
        invalidate();
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    public int getViewYear() {
        return viewYear;
    }

    public int getViewMonth() {
        return viewMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    /**
     * The state of the scheme for the day (see CalendarInfo), or 0 when the day has none.
     */
    public int getSchemeState(int year, int month, int day) {
        if (schemes != null) {
            for (CalendarInfo info : schemes) {
                // If a day is listed twice, the first entry's state wins.
                if (info.year == year && info.month == month && info.day == day) {
                    return info.state;
                }
            }
        }
        return 0;
    }

    /**
     * A short text drawn under the day number. No day carries one here (CalendarInfo holds only
     * a state), so it is null and only the number is drawn.
     */
    public String getDayLabel(int year, int month, int day) {
        return null;
    }

    protected int getDaysInMonth() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields so only the set date counts; viewMonth - 1
        // converts to Calendar's 0-based month.
        c.clear();
        c.set(viewYear, viewMonth - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Column of the 1st of the month, 0 for Sunday.
     */
    protected int getFirstDayOffset() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(viewYear, viewMonth - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday (4) gives offset 3.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    protected int getRowsCount() {
        // Ceiling of (offset + days) / 7: offset 3 with 31 days gives (3 + 31 + 6) / 7 = 5 rows,
        // and a 28-day month starting on Sunday gives (0 + 28 + 6) / 7 = 4.
        return (getFirstDayOffset() + getDaysInMonth() + COLUMNS - 1) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 48dp per row, truncated to pixels; under an exact height spec, resolveSize keeps the
        // parent's height instead.
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        int height = resolveSize(rowHeight * getRowsCount(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division can leave up to 6 pixels unused at the right edge.
        itemWidth = getWidth() / COLUMNS;
        int rows = getRowsCount();
        itemHeight = rows == 0 ? 0 : getHeight() / rows;
        if (itemWidth == 0 || itemHeight == 0) {
            return;
        }
        // Row lines are drawn first so the cell marks and text paint over them.
        drawRowLines(canvas, rows);
        int offset = getFirstDayOffset();
        int days = getDaysInMonth();
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            int x = cell % COLUMNS;
            int y = cell / COLUMNS;
            // Per cell, the selected mark lies under the scheme mark, the day text comes above
            // both, and the overlay is drawn last on top.
            drawSelected(canvas, x, y, day);
            drawScheme(canvas, x, y, viewYear, viewMonth, day);
            drawDayText(canvas, x, y, viewYear, viewMonth, day);
            drawDayOverlay(canvas, x, y, viewYear, viewMonth, day);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down point is kept; on ACTION_UP the cell is picked from it, wherever
                // the finger lifted.
                downX = event.getX();
                downY = event.getY();
                // Returning true on down is what makes the view receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                if (itemWidth > 0 && itemHeight > 0) {
                    int x = (int) (downX / itemWidth);
                    int y = (int) (downY / itemHeight);
                    // Reverses the cell formula: row 2, column 4 with offset 3 gives 2 * 7 + 4 - 3
                    // + 1 = 16.
                    int day = y * COLUMNS + x - getFirstDayOffset() + 1;
                    // x < COLUMNS rejects the leftover pixels at the right edge, and the day range
                    // rejects the blank cells before the 1st and after the last day.
                    if (x < COLUMNS && day >= 1 && day <= getDaysInMonth()) {
                        selectedDay = day;
                        invalidate();
                        if (onDayClickListener != null) {
                            onDayClickListener.onDayClick(viewYear, viewMonth, day);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
