package com.brisario.teacher.MyCalendarView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisario.teacher.EventBusMes.MyCalendarMessage;

import java.util.Calendar;
import java.util.List;

import calendar.CalendarInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Month calendar of the course calendar screen: a title row with the previous and next month
 * buttons, the weekday names and a CircleMonthView. Changing the month posts a MyCalendarMessage
 * (0-based month) so the screen can load that month's marks; tapping a day calls the DateClick
 * with a 1-based month.
 */
public class CircleCalendarView extends LinearLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView titleView;
    private final CircleMonthView monthView;
    private DateClick dateClick;

    public interface DateClick {
        void onClickOnDate(int year, int month, int day);
    }

    public CircleCalendarView(Context context) {
        this(context, null);
    }

    public CircleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int rowHeight = dp(44);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        TextView prev = makeText(context, "<", 18, Color.parseColor("#333333"));
        titleView = makeText(context, "", 16, Color.parseColor("#333333"));
        TextView next = makeText(context, ">", 18, Color.parseColor("#333333"));
        header.addView(prev, new LayoutParams(dp(48), rowHeight));
        header.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, rowHeight));
        header.addView(next, new LayoutParams(dp(48), rowHeight));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            week.addView(makeText(context, name, 13, Color.parseColor("#999999")), new LayoutParams(0, dp(32), 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, dp(32)));

        monthView = new CircleMonthView(context, null);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView.setOnDayClickListener((year, month, day) -> {
            if (dateClick != null) {
                dateClick.onClickOnDate(year, month, day);
            }
        });
        prev.setOnClickListener(v -> changeMonth(-1));
        next.setOnClickListener(v -> changeMonth(1));
        updateTitle();
    }

    private TextView makeText(Context context, String text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void updateTitle() {
        titleView.setText(monthView.getViewYear() + "年" + monthView.getViewMonth() + "月");
    }

    /**
     * Moves by the given number of months. The new month shows today selected if it is the
     * current month, else its 1st, and its marks are cleared until the screen sets new ones.
     */
    private void changeMonth(int delta) {
        int year = monthView.getViewYear();
        int month = monthView.getViewMonth() + delta;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        Calendar today = Calendar.getInstance();
        int day = (year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1)
                ? today.get(Calendar.DAY_OF_MONTH) : 1;
        monthView.setSchemes(null);
        monthView.initDate(year, month, day);
        updateTitle();
        EventBus.getDefault().post(new MyCalendarMessage(year, month - 1, day));
    }

    /**
     * The marked days of the shown month.
     */
    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        monthView.setSchemes(calendarInfos);
    }

    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }
}
