/*
 * Shows a month grid of check-in days for one challenge period, loaded over HTTP with the
 * challenge and period ids taken from the launching Intent. onCreate reads those extras. It then
 * requests either the default calendar (chooseTime 0, where the month comes from the first
 * returned date) or the month that holds chooseTime. Each successful response stores calendarData
 * and dateList and calls showCalendar, which fills the summary labels by contractType, builds the
 * padded day list for DCalendarView and sets its month-switch and day-selection listeners.
 * Switching months recomputes year, month and day and reloads through loadCalendarOfDate;
 * selecting a day either opens a details screen or posts a sticky event, then closes this screen.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.CalendarMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.calendar.modle.CalendarDateBean;
import com.brisario.teacher.calendar.view.DCalendarView;
import com.brisario.teacher.modle.ChallengeCalendarBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import calendar.CalendarUtil;
import com.brisario.teacher.calendar.view.MonthChangeListener;
import com.brisario.teacher.calendar.view.OnSignedSuccessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战活动，打卡日历
 */
public class ChallengeCalendarActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;

    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;

    @BindView(R.id.line)
    public View line;

    @BindView(R.id.d_calendar_view)
    public DCalendarView dCalendarView;

    @BindView(R.id.tv_for_sign_days)
    public TextView tvForSignDays;

    @BindView(R.id.tv_sign_days)
    public TextView tvSignDays;

    @BindView(R.id.tv_for_sign)
    public TextView tvForSign;

    @BindView(R.id.tv_sign)
    public TextView tvSign;

    @BindView(R.id.ll_buka)
    public LinearLayout llBuka;

    @BindView(R.id.tv_buka)
    public TextView tvBuka;

    @BindView(R.id.tv_buka_days)
    public TextView tvBukaDays;

    @BindView(R.id.v_line2)
    public View vLine2;

    private Unbinder unbinder;//注解
    /**
     * year, month and day hold the month currently shown, with month 1-based as the 1↔12 wrap in
     * the switch methods shows; the month switchers start from these values.
     */
    private int year;//年
    private int month;//月
    private int day;//日
    /**
     * Payload of the last successful response; showCalendar reads its counts, so it must be set
     * before showCalendar runs.
     */
    private ChallengeCalendarBean.DataBean calendarData;//日历数据
    /**
     * Days of the shown month in order; entry i becomes day number i + 1 in the grid.
     */
    private List<ChallengeCalendarBean.DataBean.DateListBean> dateList;//接口返回日历数据
    private long challengeId;//挑战表id
    private long periodId;//挑战周期表id
    /**
     * Defaults to 0 when the extra is missing; any nonzero value takes the non-relay layout and
     * detail screen.
     */
    private int contractType;//挑战类型 0接力1对赌
    /**
     * Zero means the screen was opened as the plain calendar; a nonzero value is the timestamp of
     * a day to pick, and it also decides what tapping a day does in showCalendar.
     */
    private long chooseTime;//选择的打卡日期 0-打卡日历

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_calendar);
        unbinder = ButterKnife.bind(this);
        // Missing extras default to 0; challengeId and periodId are sent as query parameters on
        // every request this screen makes.
        challengeId = getIntent().getLongExtra("challengeId", 0);
        periodId = getIntent().getLongExtra("periodId", 0);
        contractType = getIntent().getIntExtra("contractType", 0);
        chooseTime = getIntent().getLongExtra("chooseTime", 0);
        initTitleBar();
        // When chooseTime is 0, these parsed values are provisional: loadCalendar replaces them
        // with the first date the server returns.
        String[] chooseYearMonthDay = TimeUtil.getInstance().getYearMonthDay(chooseTime);
        year = Integer.parseInt(chooseYearMonthDay[0]);
        month = Integer.parseInt(chooseYearMonthDay[1]);
        day = Integer.parseInt(chooseYearMonthDay[2]);
        // Without a chosen date the server picks the month; with one, the datetime parameter asks
        // for that month and the parsed day is kept as the selection.
        if (chooseTime == 0) {
            loadCalendar(chooseTime);
        } else {
            loadCalendarOfDate(chooseTime, year, month, day);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls every bound view and removes the back-button listener; a second call would
        // throw, so it runs only here.
        if (unbinder != null) {
            //解绑
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 打卡日历数据
     *
     * @param chooseTime
     */
    private void loadCalendar(long chooseTime) {
        HttpParams params = new HttpParams();
        params.put("challengeId", challengeId);
        params.put("periodId", periodId);
        GetRequest<String> challengeInsistCalendarUrl = HttpRequests.get(ApiUrls.challengeInsistCalendarUrl(), params);
        // tag(this) ties the request to this activity; only the success path is handled here, and
        // a non-200 code shows the server message as a toast.
        challengeInsistCalendarUrl.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("打卡日历--", response.body());
                ChallengeCalendarBean response1 = new Gson().fromJson(response.body(), ChallengeCalendarBean.class);
                if (response1.getCode() == 200) {
                    if (response1.getData() != null) {
                        calendarData = response1.getData();
                        // A missing or empty dateList leaves the screen unchanged, because
                        // showCalendar indexes into it.
                        if (calendarData.getDateList() != null && calendarData.getDateList().size() > 0) {
                            dateList = calendarData.getDateList();
                            // The first entry sets the shown year, month and day; for example, a
                            // first entry dated the 5th of month 3 shows month 3 with day 5.
                            String[] toDate = TimeUtil.getInstance().getYearMonthDay(dateList.get(0).getDate());//开始时间
                            year = Integer.parseInt(toDate[0]);
                            month = Integer.parseInt(toDate[1]);
                            day = Integer.parseInt(toDate[2]);
                            showCalendar(year, month, day);
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), response1.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 打卡日历数据
     *
     * @param chooseTime
     */
    private void loadCalendarOfDate(long chooseTime, final int year, final int month, final int day) {
        HttpParams params = new HttpParams();
        params.put("challengeId", challengeId);
        params.put("periodId", periodId);
        // datetime selects the month; unlike loadCalendar, the year, month and day passed in are
        // shown as they are instead of being read from the response.
        params.put("datetime", chooseTime);
        GetRequest<String> challengeInsistCalendarUrl = HttpRequests.get(ApiUrls.challengeInsistCalendarUrl(), params);
        challengeInsistCalendarUrl.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("打卡日历--", response.body());
                ChallengeCalendarBean response1 = new Gson().fromJson(response.body(), ChallengeCalendarBean.class);
                if (response1.getCode() == 200) {
                    if (response1.getData() != null) {
                        calendarData = response1.getData();
                        if (calendarData.getDateList() != null && calendarData.getDateList().size() > 0) {
                            dateList = calendarData.getDateList();
                            showCalendar(year, month, day);
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), response1.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        this.topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        this.line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        this.ivBack.setVisibility(View.VISIBLE);
        this.tvTitile.setVisibility(View.VISIBLE);
        this.tvTitile.setText("打卡日历");
    }

    /**
     * 显示日历
     *
     * @param year
     * @param month
     * @param day
     */
    private void showCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // Relay (0) shows elapsed days and checked-in days and hides the make-up row; every other
        // type shows checked-in, not checked-in and make-up counts.
        if (contractType == 0) {//接力
            llBuka.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
            tvForSign.setText("已进行天数");
            tvForSignDays.setText(String.valueOf(calendarData.getGoDays()));
            tvSign.setText("已打卡天数");
            tvSignDays.setText(String.valueOf(calendarData.getCompleteDays()));
        } else {
            llBuka.setVisibility(View.VISIBLE);
            vLine2.setVisibility(View.VISIBLE);
            tvForSign.setText("已打卡");
            tvForSignDays.setText(String.valueOf(calendarData.getCompleteDays()));
            tvSign.setText("未打卡");
            tvSignDays.setText(calendarData.getUnCompleteDays());
            tvBuka.setText("可补卡");
            tvBukaDays.setText(calendarData.getCompensateNum());
        }
        CalendarUtil.getDaysInMonth(year, month - 1);
        // CalendarUtil is passed month - 1, a zero-based month; the returned weekday minus one is
        // the number of blank cells placed before day 1.
        int firstWeekday = CalendarUtil.getFirstWeekday(year, month - 1);
        CalendarDateBean calendarDateBean = new CalendarDateBean();
        calendarDateBean.setYear(year);
        calendarDateBean.setMonth(month);
        List<CalendarDateBean.DaysBean> daysBeanList = new ArrayList<>();
        // Blank cells carry dayNum 0, which no real day gets because real days are numbered from
        // 1; for example, firstWeekday 4 adds 3 blanks.
        for (int i = 0; i < (firstWeekday - 1); i++) {//空白位置
            CalendarDateBean.DaysBean daysBean = new CalendarDateBean.DaysBean();
            daysBean.setDayNum(0);
            daysBeanList.add(daysBean);
        }
        // Each server entry becomes one cell numbered by its position, so day numbers follow the
        // order of dateList rather than its date fields.
        for (int i = 0; i < dateList.size(); i++) {
            CalendarDateBean.DaysBean daysBean = new CalendarDateBean.DaysBean();
            daysBean.setDayNum(i + 1);
            daysBean.setCuur(dateList.get(i).isCuur());
            daysBean.setDate(dateList.get(i).getDate());
            daysBean.setDateStr(dateList.get(i).getDateStr());
            daysBean.setDay(dateList.get(i).getDay());
            daysBean.setEnd(dateList.get(i).isEnd());
            daysBean.setSignin(dateList.get(i).isSignin());
            daysBean.setStart(dateList.get(i).isStart());
            daysBean.setTask(dateList.get(i).isTask());
            daysBean.setWeek(dateList.get(i).getWeek());
            daysBean.setCompensate(dateList.get(i).getCompensate());
            daysBeanList.add(daysBean);
        }

        calendarDateBean.setList(daysBeanList);
        dCalendarView.setData(calendarDateBean);
        // The month arrows reload data through the switch methods, which start from the year,
        // month and day stored at the top of this method.
        dCalendarView.setClickListen(new MonthChangeListener() {
            @Override
            public void onPrevMonth() {
                loadPreviousMonth();
            }

            @Override
            public void onNextMonth() {
                loadNextMonth();
            }
        });

        dCalendarView.setOnSignedSuccess(new OnSignedSuccessListener() {
            @Override
            public void onSignedSuccess(int year, int month, int day ,int  paramDay) {
                // With chooseTime 0, the tapped paramDay opens the relay or contract details
                // screen, chosen by contractType. Otherwise it is sent back as a sticky
                // CalendarMessage, which EventBus keeps for subscribers that register later.
                // Either way this screen finishes.
                if (chooseTime == 0) {
                    if (contractType == 0) {//接力
                        Intent intent = new Intent(ChallengeCalendarActivity.this, ChallengeDetailsActivity.class);
                        intent.putExtra("challengeId", challengeId);
                        intent.putExtra("day", paramDay);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(ChallengeCalendarActivity.this, ChallengeContractDetailsActivity.class);
                        intent.putExtra("challengeId", challengeId);
                        intent.putExtra("periodId", periodId);
                        intent.putExtra("day", paramDay);
                        startActivity(intent);
                    }
                } else {
                    EventBus.getDefault().postSticky(new CalendarMessage(paramDay));
                }
                finish();
            }
        });
    }

    /**
     * 切换上一月
     */
    private void loadPreviousMonth() {
        int prevYear = year;
        int prevMonth = month;
        int prevDay = day;
        // January wraps to December of the previous year; the day needs no clamp there because
        // December has 31 days.
        if (month == 1) {//如果是一月，显示12月，并且年减一
            prevYear--;
            prevMonth = 12;
        } else {
            prevMonth--;//月份减一
            // Clamp the kept day to the new month's length; for example, day 31 moving from month
            // 3 to month 2 becomes 28 or 29.
            if (CalendarUtil.getDaysInMonth(prevYear, prevMonth - 1) < prevDay) {//日期选择上月的最后一天
                prevDay = CalendarUtil.getDaysInMonth(prevYear, prevMonth - 1);
            }
        }
        // Only year and month go into the string, unpadded, such as year-3 for month 3; the parsed
        // timestamp is the datetime sent to the server.
        String chooseDate = prevYear + "-" + prevMonth;
        long stringTimestamp = TimeUtil.getInstance().getStringTimestamp(chooseDate);
        loadCalendarOfDate(stringTimestamp, prevYear, prevMonth, prevDay);
    }

    /**
     * 切换下一月
     */
    private void loadNextMonth() {
        int nextYear = year;
        int nextMonth = month;
        int nextDay = day;
        // December wraps to January of the next year; January has 31 days, so the day is kept
        // unchanged.
        if (month == 12) {//如果是十二月，显示一月，并且年加一
            nextYear++;
            nextMonth = 1;
        } else {
            nextMonth++;//月份加一
            // Clamp the kept day to the new month's length; for example, day 31 moving to month 4
            // becomes 30.
            if (CalendarUtil.getDaysInMonth(nextYear, nextMonth - 1) < nextDay) {//日期选择下月的最后一天
                nextDay = CalendarUtil.getDaysInMonth(nextYear, nextMonth - 1);
            }
        }
        String chooseDate = nextYear + "-" + nextMonth;
        long stringTimestamp = TimeUtil.getInstance().getStringTimestamp(chooseDate);
        loadCalendarOfDate(stringTimestamp, nextYear, nextMonth, nextDay);
    }
}
