/*
 * Binds each viewing-history record into a recycled row: course name, round teacher avatar, lesson
 * name, teacher, last-watched day and optional accumulated time. Each bind attaches two click
 * handlers. The top area opens a course screen chosen by scene and course type. The bottom area
 * starts playback through ViewingCourses. Both handlers pass the click to the Sensors Data
 * tracker, and both use the Activity given to the constructor as their Context.
 */
package com.brisario.teacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.Activity.CourseCardingDetailsActivity;
import com.brisario.teacher.Activity.MyCourseActivity;
import com.brisario.teacher.Activity.OffLineClassManageActivity;
import com.brisario.teacher.ViewHodler.RecordMoreViewHolder;
import com.brisario.teacher.modle.NewRecordBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.ViewingCourses;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import java.util.List;

public class RecordMoreAdapter extends BaseQuickAdapter<NewRecordBean.DataBean.ListBean, RecordMoreViewHolder> {

    /**
     * Host Activity used to build intents, start activities, read the connectivity service and
     * show toasts, so it must outlive the adapter's clicks.
     */
    private Activity activity;

    public RecordMoreAdapter(int layoutResId, @Nullable List<NewRecordBean.DataBean.ListBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Recycled holders keep earlier state, so every view whose content depends on the item is set
     * on each call, including both visibility branches.
     */
    @Override
    public void convert(RecordMoreViewHolder helper, NewRecordBean.DataBean.ListBean item) {
        helper.courseName.setText(item.getName());
        GlideApp.with(mContext)
                .load(item.getTecherThumbnail())
                .circleCrop()
                .into(helper.avatar);
        helper.classHourName.setText(item.getScheduleName());
        helper.teacher.setText(item.getTeacherName());
        // The formatted time has dashes swapped for dots and is cut to its first 10 characters, so
        // a "yyyy-MM-dd HH:mm" string keeps only "yyyy.MM.dd"; a result shorter than 10 characters
        // makes substring throw StringIndexOutOfBoundsException.
        String dateToString = TimeUtil.getInstance().getDateToString(item.getLastWatchTime()).replace("-", ".");
        String substring = dateToString.substring(0, 10);
        helper.onceWatched.setText("上次观看：" + substring);

        // Null means no accumulated time, and the view is hidden; any non-null text, even empty,
        // shows the view.
        String cumulateTime = item.getCumulateTime();
        if (cumulateTime != null) {
            helper.alreadyWatched.setVisibility(View.VISIBLE);
            helper.alreadyWatched.setText(cumulateTime);
        } else {
            helper.alreadyWatched.setVisibility(View.GONE);
        }


        // Listeners are replaced on every bind, so each closes over the item currently shown in
        // this row.
        helper.topLayout.setOnClickListener(view -> jumpToCourse(item, view));
        helper.bottomLayout.setOnClickListener(view -> playVideo(item, view));
    }

    /**
     * 跳转到对应的课程
     */
    @SensorsDataInstrumented
    private void jumpToCourse(NewRecordBean.DataBean.ListBean item, View view) {
        // Scene 1 with course type 1 opens the carding details screen, and any other type opens
        // MyCourseActivity; scene 0 opens offline class management; any other scene starts
        // nothing, though the click is still tracked.
        if (item.getScene() == 1) {
            if (item.getCourseType() == 1) {
                Intent intent = new Intent(activity, CourseCardingDetailsActivity.class);
                intent.putExtra("courseId", item.getCourseId());
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, MyCourseActivity.class);
                intent.putExtra("courseId", item.getCourseId());
                activity.startActivity(intent);
            }
        } else if (item.getScene() == 0) {
            Intent intent = new Intent(activity, OffLineClassManageActivity.class);
            intent.putExtra("courseId", item.getCourseId());
            activity.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 跳转到课程播放
     */
    @SensorsDataInstrumented
    private void playVideo(NewRecordBean.DataBean.ListBean item, View view) {
        // A null active network only shows the toast and does not return, so watchVideo runs with
        // or without a network.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
        if (netWorkInfo == null) {
            Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
        }
        // 立即观看
        ViewingCourses.getInstance().watchVideo(activity, item.getCourseScheduleId(), item.getCourseId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }
}
