/*
 * Compound calendar widget that inflates a title, two arrow areas, a week header grid and a date
 * grid. A tap on the left or right area only tells the MonthChangeListener through onPrevMonth or
 * onNextMonth; the view never changes month by itself. The caller is expected to build a new
 * CalendarDateBean and pass it to setData, which rewrites the title and replaces the date adapter.
 * setOnSignedSuccess forwards to whichever adapter is current, so it only works after setData.
 */
package com.brisario.teacher.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;
import com.brisario.teacher.calendar.modle.CalendarDateBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import calendar.CalendarDateAdapter;
import calendar.WeekHeaderAdapter;
import com.brisario.teacher.calendar.view.MonthChangeListener;
import com.brisario.teacher.calendar.view.OnSignedSuccessListener;

public class DCalendarView extends LinearLayout {
    private RelativeLayout leftLayout, rightLayout;
    private TextView yearText;
    private MyGridView weekGrid;
    private MyGridView dateGrid;

    public DCalendarView(Context context) {
        super(context);
        // All three constructors run initViews, so the child views exist whether the widget is
        // created in code or from XML.
        initViews();
    }

    public DCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    private CalendarDateAdapter calendarAdapter;

    private void initViews() {
        // Passing this as the root attaches the layout as children of this LinearLayout, and the
        // findViewById calls below depend on the ids in that layout.
        View root = inflate(getContext(), R.layout.layout_calendar_view, this);
        leftLayout = (RelativeLayout) root.findViewById(R.id.rl_left);
        rightLayout = (RelativeLayout) root.findViewById(R.id.rl_right);
        yearText = (TextView) root.findViewById(R.id.tv_year);
        weekGrid = (MyGridView) root.findViewById(R.id.gv_week);
        dateGrid = (MyGridView) root.findViewById(R.id.gv_date);
        // The week header adapter is set once here; only the date grid's adapter changes from
        // month to month.
        weekGrid.setAdapter(new WeekHeaderAdapter(getContext()));
        leftLayout.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing except the tracking call below.
                if (clickListener != null) {
                    clickListener.onPrevMonth();
                }
                // The tracking call runs whether or not a listener handled the click.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rightLayout.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onNextMonth();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Declared below initViews but read only when a click happens, so setting it after
     * construction still takes effect.
     */
    private MonthChangeListener clickListener;

    public void setClickListen(MonthChangeListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(CalendarDateBean dateBean) {
        // The title is the year, the 年 character, the month and 月, with no zero padding.
        yearText.setText(dateBean.getYear() + "年" + dateBean.getMonth() + "月");
        // Each call builds a fresh adapter, so a signed listener set on the previous adapter is
        // lost; call setOnSignedSuccess again after every setData.
        calendarAdapter = new CalendarDateAdapter(getContext(), dateBean);
        dateGrid.setAdapter(calendarAdapter);
    }

    public void setOnSignedSuccess(OnSignedSuccessListener listener) {
        // Precondition: setData must have run first, because calendarAdapter is null until then
        // and this line would throw NullPointerException.
        calendarAdapter.setSignedListener(listener);
    }
}
