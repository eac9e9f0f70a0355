/*
 * Shows a month calendar that marks the days having courses and lists the courses of one chosen
 * day. On creation it records the current time, asks the server for the month's per-day stats, and
 * markCalendar turns them into future or past markers, wires day taps on the calendar and loads
 * that day's list. CourseAdapter then renders the list from the shared dayCourses field. A
 * MyCalendarMessage event restarts the chain for another month, and tapping a listed course passes
 * its ids to ViewingCourses. The fields c and nd are set in onCreate and must exist before any
 * month response reaches markCalendar.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.MyCalendarMessage;
import com.brisario.teacher.MyCalendarView.CircleCalendarView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyCalendarDayBean;
import com.brisario.teacher.modle.MyCalendarListBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MedalSingleInfoUtil;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.ViewingCourses;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import calendar.CalendarInfo;

import org.greenrobot.eventbus.ThreadMode;

public class MyCalendarActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.MaterialCalendarView)
    public CircleCalendarView circleCalendarView;
    @BindView(R.id.lv_course)
    public ListView lvCourse;
    @BindView(R.id.ll_nonecourse)
    public LinearLayout llNonecourse;
    @BindView(R.id.ll_contain)
    public LinearLayout llContain;
    /**
     * Scratch calendar for markCalendar, first set to now in onCreate; markCalendar overwrites
     * only its year, month and day, so the time of day from onCreate stays.
     */
    private Calendar c;
    /**
     * Epoch milliseconds taken in onCreate; a day marker at or after it is type 1, before it type
     * 2.
     */
    private Long nd;
    /**
     * Courses of the last loaded day, read by CourseAdapter and the item click listener; it is
     * replaced only when a non-empty list arrives, so an empty day keeps the old list but hides
     * the ListView.
     */
    private List<MyCalendarDayBean.DataBean> dayCourses;
    /**
     * One entry per day of the month, where index i-1 stands for day i, as markCalendar reads it.
     */
    private List<MyCalendarListBean.DataBean> monthCourses;

    /**
     * 获取某年某月某日的课程
     */
    private void loadDayCourses(int year, int month, int day) {
        HttpParams params = new HttpParams();
        // The month is 1-based here, and month and day are zero-padded to two digits: month 3 and
        // day 5 become 0305 after the year.
        params.put("day", year + (month < 10 ? "0" + month : "" + month) + (day < 10 ? "0" + day : "" + day));
        HttpRequests.get(ApiUrls.userDaySchedulesUrl(),params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("日历课程--", response.body());
                        // The container is shown on any successful response, even when the body
                        // carries a code other than 200.
                        llContain.setVisibility(View.VISIBLE);
                        MyCalendarDayBean bean = new Gson().fromJson(response.body(), MyCalendarDayBean.class);
                        if (bean.getCode() == 200) {
                            // A null or empty list shows the no-course layout instead of the list.
                            if (bean.getData() != null && !bean.getData().isEmpty()) {
                                dayCourses = bean.getData();
                                llNonecourse.setVisibility(View.GONE);
                                lvCourse.setVisibility(View.VISIBLE);
                                // A fresh adapter is set on each load so the list draws the
                                // replaced dayCourses, and the click listener is attached again.
                                lvCourse.setAdapter(new CourseAdapter());
                                setCourseItemClickListener();
                            } else {
                                llNonecourse.setVisibility(View.VISIBLE);
                                lvCourse.setVisibility(View.GONE);
                            }

                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取某年某月的课程
     */
    private void loadMonthCourses(final int year, final int month, final int day) {
        // Month is 1-based; day is only passed on so markCalendar can load that day's list after
        // marking.
        HttpParams params = new HttpParams();
        params.put("month", month);
        params.put("year", year);
        HttpRequests.get(ApiUrls.monthScheduleStatUrl(),params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("日历详情--", response.body());
                        llContain.setVisibility(View.VISIBLE);
                        MyCalendarListBean bean = new Gson().fromJson(response.body(), MyCalendarListBean.class);
                        if (bean.getCode() == 200) {

                            // With null data the calendar is not marked and no day list is loaded.
                            if (bean.getData() != null) {
                                monthCourses = bean.getData();
                                markCalendar(year, month, day);
                            }
                        } else {
                            showToast(bean.getMsg());

                        }
                    }
                });
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("课程日历");
    }

    /**
     * Builds markers only for days whose entry has a course. For example, if nd falls on day 10
     * and days 4 and 12 have courses, day 4 gets type 2 and day 12 gets type 1.
     */
    private void markCalendar(int year, int month, int day) {
        List<CalendarInfo> calendarInfos = new ArrayList<>();
        for (int i = 1; i <= monthCourses.size(); i++) {
            // Calendar months are 0-based, hence month - 1; since the time of day is kept, today's
            // date yields exactly nd and counts as type 1.
            c.set(year, month - 1, i);
            if (monthCourses.get(i - 1).isHawCourse()) {
                if (c.getTime().getTime() >= nd) {
                    /*未来*/
                    calendarInfos.add(new CalendarInfo(year, month, i, 1));
                } else {
                    /*历史*/
                    calendarInfos.add(new CalendarInfo(year, month, i, 2));
                }
            }
        }
        circleCalendarView.setCalendarInfos(calendarInfos);
        // A tap on a calendar day reloads only the day list; the month markers stay as they are.
        circleCalendarView.setDateClick((year1, month1, day1) -> loadDayCourses(year1, month1, day1));
        // After marking, the list for the requested day is shown.
        loadDayCourses(year, month, day);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calendar);
        ButterKnife.bind(this);
        initTitleBar();
        c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, and the API calls expect 1-based months.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // nd must be set before the month request, because its callback compares against it.
        nd = c.getTime().getTime();
        loadMonthCourses(year, month, day);
        // Registered after the first request; events posted before this line are not received.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the subscriber methods are not called after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MyCalendarMessage myCalendarMessage) {
        if (myCalendarMessage!=null) {
            int year = myCalendarMessage.year;
            // The message month is shifted by one, the same way onCreate converts Calendar.MONTH.
            int month = myCalendarMessage.month + 1;
            int day = myCalendarMessage.day;
            loadMonthCourses(year, month, day);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Reads dayCourses live on every call, so swapping the list and setting a new adapter is
     * enough to redraw.
     */
    public class CourseAdapter extends BaseAdapter {

        private CourseAdapter() {}

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return dayCourses == null ? 0 : dayCourses.size();
        }

        @Override
        public MyCalendarDayBean.DataBean getItem(int position) {
            return dayCourses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row view is inflated only when none is recycled; its holder is kept in the view
            // tag so later reuse skips the id lookups.
            if (convertView == null) {
                convertView = View.inflate(MyCalendarActivity.this, R.layout.calendar_course, null);
                holder = new ViewHolder();
                holder.setStartTime((TextView) convertView.findViewById(R.id.tv_time));
                holder.setEndTime((TextView) convertView.findViewById(R.id.tv_end_time));
                holder.setStatusText((TextView) convertView.findViewById(R.id.tv_logistic_tracking_address));
                holder.setCourseName((TextView) convertView.findViewById(R.id.tv_logistic_tracking_time));
                holder.setTimeLine((TextView) convertView.findViewById(R.id.status));
                holder.setLiveIcon(convertView.findViewById(R.id.id_time_line));
                holder.setScheduleName((ImageView) convertView.findViewById(R.id.id_calade_liveing));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MyCalendarDayBean.DataBean dataBean = getItem(position);
            // statusText shows the schedule name and courseName shows the course name.
            holder.getStatusText().setText(dataBean.getScheduleName());
            holder.getCourseName().setText(dataBean.getCourseName());
            String startTime1 = TimeUtil.getInstance().getDateToString(dataBean.getStartTime());
            String startTime2 = TimeUtil.getInstance().getDateToString(dataBean.getEndTime());

            // Characters 10 to 15 are taken, so the formatted string must be at least 16 long. For
            // a string like yyyy-MM-dd HH:mm:ss that is a space plus HH:mm; only the end time is
            // trimmed.
            holder.getStartTime().setText(startTime1.substring(10, 16));
            holder.getEndTime().setText(startTime2.substring(10, 16).trim());
            // Live status 0, 1 and 2 each set the label and one color for the label, times and
            // icon; only status 1 shows the image. Any other value only clears the label and
            // leaves colors and image visibility as the view had them.
            if (dataBean.getLiveStatus() == 0) {
                holder.getTimeLine().setText("未开始");
                holder.getTimeLine().setTextColor(Color.parseColor("#D4AC00"));
                holder.getStartTime().setTextColor(Color.parseColor("#D4AC00"));
                holder.getEndTime().setTextColor(Color.parseColor("#D4AC00"));
                holder.getLiveIcon().setBackgroundColor(Color.parseColor("#D4AC00"));
                holder.getScheduleName().setVisibility(View.GONE);

            } else if (dataBean.getLiveStatus() == 1) {
                holder.getTimeLine().setText("直播中");
                holder.getTimeLine().setTextColor(Color.parseColor("#FF760B"));
                holder.getStartTime().setTextColor(Color.parseColor("#FF760B"));
                holder.getEndTime().setTextColor(Color.parseColor("#FF760B"));
                holder.getLiveIcon().setBackgroundColor(Color.parseColor("#FF760B"));
                holder.getScheduleName().setVisibility(View.VISIBLE);
            } else if (dataBean.getLiveStatus() == 2) {
                // A finished session with convert status 1 shows the replay label; any other
                // convert status shows the ended label.
                if (dataBean.getConvertStatus() == 1) {
                    holder.getTimeLine().setText("看回放");
                    holder.getTimeLine().setTextColor(Color.parseColor("#4E89FE"));
                    holder.getStartTime().setTextColor(Color.parseColor("#4E89FE"));
                    holder.getEndTime().setTextColor(Color.parseColor("#4E89FE"));
                    holder.getLiveIcon().setBackgroundColor(Color.parseColor("#4E89FE"));
                    holder.getScheduleName().setVisibility(View.GONE);
                } else {
                    holder.getTimeLine().setText("已结束");
                    holder.getTimeLine().setTextColor(Color.parseColor("#CCCCCC"));
                    holder.getStartTime().setTextColor(Color.parseColor("#CCCCCC"));
                    holder.getEndTime().setTextColor(Color.parseColor("#CCCCCC"));
                    holder.getLiveIcon().setBackgroundColor(Color.parseColor("#CCCCCC"));
                    holder.getScheduleName().setVisibility(View.GONE);
                }
            } else {
                holder.getTimeLine().setText("");
            }
            return convertView;
        }

    }

    /**
     * The clicked position is used directly as an index into dayCourses, the same list the adapter
     * renders.
     */
    private void setCourseItemClickListener() {
        lvCourse.setOnItemClickListener((adapterView, view, i, l) -> {
            long courseScheduleId = dayCourses.get(i).getCourseScheduleId();
            long courseId = dayCourses.get(i).getCourseId();
            ViewingCourses.getInstance().watchVideo(this, courseScheduleId, courseId);
        });
    }

    /**
     * Caches one row's views; liveIcon takes the status color as its background, and scheduleName
     * is the image shown only while live.
     */
    public static class ViewHolder {
        /**
         * 显示排课名称
         */
        private TextView statusText;
        /**
         * 显示课程名称
         */
        private TextView courseName;
        /**
         * 显示课程开始时间
         */
        private TextView startTime;
        /**
         * 结束时间
         */
        private TextView endTime;
        /**
         * 直播状态文字
         */
        private TextView timeLine;
        private View liveIcon;
        private ImageView scheduleName;

        private ViewHolder() {}

        public TextView getTimeLine() {
            return timeLine;
        }

        public void setTimeLine(TextView timeLine) {
            this.timeLine = timeLine;
        }

        public View getLiveIcon() {
            return liveIcon;
        }

        public void setLiveIcon(View liveIcon) {
            this.liveIcon = liveIcon;
        }

        public ImageView getScheduleName() {
            return scheduleName;
        }

        public void setScheduleName(ImageView scheduleName) {
            this.scheduleName = scheduleName;
        }

        public TextView getStartTime() {
            return startTime;
        }

        public void setStartTime(TextView startTime) {
            this.startTime = startTime;
        }

        public TextView getEndTime() {
            return endTime;
        }

        public void setEndTime(TextView endTime) {
            this.endTime = endTime;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public void setStatusText(TextView statusText) {
            this.statusText = statusText;
        }

        public TextView getCourseName() {
            return courseName;
        }

        public void setCourseName(TextView courseName) {
            this.courseName = courseName;
        }
    }
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage myCalendarMessage) {
        // msg must not be null, since equals is called on it; only this one message text triggers
        // the medal info request.
        if (myCalendarMessage.msg.equals("直播获取勋章")) {
            MedalSingleInfoUtil.getInfo(this,7,0,7);
        }
    }
}
