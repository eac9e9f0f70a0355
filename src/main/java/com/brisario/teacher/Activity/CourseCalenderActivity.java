/*
 * Shows a course's check-in calendar. It reads courseId from the starting intent and requests that
 * course's calendar from the server. When a reply with code 200 carries day data, it fills two
 * counters and a seven-column grid of day cells. Tapping a cell posts a CalendarMessage with that
 * cell's day number on the default EventBus and closes the screen. courseData and learnDays stay
 * null until the request succeeds, so setupCalendar and the click handler only run after that.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.CalendarMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CourseCardingCalenderBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 打卡日历
 */
public class CourseCalenderActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_for_sign_days)
    public TextView tvForSignDays;
    @BindView(R.id.ll_my_course)
    public LinearLayout llMyCourse;
    @BindView(R.id.scroll_number)
    public TextView scrollNumber;
    @BindView(R.id.ll_course_download)
    public LinearLayout llCourseDownload;
    @BindView(R.id.ll_sign_days)
    public LinearLayout llSignDays;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Read from the intent extra "courseId"; it is 0 when the extra is absent, and that 0 is still
     * sent in the request.
     */
    private long courseId;
    private CourseCardingCalenderBean.DataBean courseData;
    private List<CourseCardingCalenderBean.DataBean.LearndaysBean> learnDays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_calender);
        // Binding must follow setContentView because the lookups search the window's decor view;
        // the calls below use the bound views.
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0l);
        initTitleBar();
        loadCalendar();
    }

    private void loadCalendar() {

        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        // The id goes both into the URL and into the request parameters, and the request is tagged
        // with this activity so it can be matched by that tag.
        HttpRequests.get(ApiUrls.taskCourseCalendarUrl(courseId), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("日历--", response.body());
                CourseCardingCalenderBean courseCardingBean = new Gson().fromJson(response.body(),
                        CourseCardingCalenderBean.class);
                // The grid is built only for code 200 with non-null data and a non-null learndays
                // list. A 200 reply missing either leaves the screen empty with no message, and
                // any other code shows the server's msg as a toast.
                if (courseCardingBean.getCode() == 200) {
                    if (courseCardingBean.getData() != null) {
                        courseData = courseCardingBean.getData();
                        if (courseData.getLearndays() != null) {
                            learnDays = courseData.getLearndays();
                            setupCalendar();
                        }
                    }
                } else {
                    showToast(courseCardingBean.getMsg());
                }
            }
        });
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("打卡日历");
    }

    private void setupCalendar() {

        // Appending an empty string turns the numbers into text; an int passed to setText would be
        // read as a string resource id.
        tvForSignDays.setText(courseData.getOngoingDays() + "");
        scrollNumber.setText(courseData.getAttendDays() + "");

        // Each row holds seven cells. For example, 30 learn days give four full rows and two cells
        // in a fifth row, since 30 = 4 × 7 + 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter dayCellAdapter = new DayCellAdapter(R.layout.item_carding_calendardetails, learnDays);
        rvList.setAdapter(dayCellAdapter);
        // Inflating with the list's parent as root but attachToRoot false gives the footer that
        // parent's layout params and leaves its placement to the adapter, which shows it after the
        // day cells.
        dayCellAdapter.addFooterView(getLayoutInflater().inflate(R.layout.carding_footer_view, (ViewGroup) rvList.getParent(), false));
        dayCellAdapter.setOnItemClickListener(this::onDayItemClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public class DayCellAdapter extends BaseQuickAdapter {

        public DayCellAdapter(int id, @Nullable List<CourseCardingCalenderBean.DataBean.LearndaysBean> data) {
            super(id, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object object) {

            CourseCardingCalenderBean.DataBean.LearndaysBean item = (CourseCardingCalenderBean.DataBean.LearndaysBean) object;
            TextView tvDay = helper.getView(R.id.tv);
            ImageView status = helper.getView(R.id.iv_status);
            tvDay.setText(item.getDayNo() + "");
            // Statuses 0, 1 and 2 each set a background and a text color. Any other value sets
            // neither, so a recycled cell keeps the look of the day it showed before.
            if (item.getTaskStatus() == 0) {
                tvDay.setBackgroundResource(R.drawable.calendar_button_bg_gray);
                tvDay.setTextColor(Color.parseColor("#999999"));
            } else if (item.getTaskStatus() == 1) {
                tvDay.setBackgroundResource(R.drawable.calendar_button_bg_green);
                tvDay.setTextColor(Color.parseColor("#ffffff"));
            } else if (item.getTaskStatus() == 2) {
                tvDay.setBackgroundResource(R.drawable.calendar_button_bg_gray_ring);
                tvDay.setTextColor(Color.parseColor("#333333"));
            }
            //打卡图标
            if (item.getExpandTaskStatus() == 2) {
                status.setVisibility(View.VISIBLE);
                status.setBackgroundResource(R.drawable.ic_carding_calendar_hang);
            } else if (item.getExpandTaskStatus() == 1) {
                status.setVisibility(View.VISIBLE);
                status.setBackgroundResource(R.drawable.ic_carding_calendar_complete);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so cells with and without an
                // icon keep the same layout.
                status.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onDayItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The position comes from the adapter built on learnDays, so it indexes that list;
        // subscribers receive the day number, not the position.
        int dayNo = learnDays.get(position).getDayNo();
        EventBus.getDefault().post(new CalendarMessage(dayNo));
        finish();
    }
}
