/*
 * Renders live-broadcast rows and handles reserving or entering a live. convert fills the shared
 * labels, then branches on the item's live status. Status 1 shows the live tag and an enter
 * button. Status 0 shows a not-started tag with either a disabled reserved button or a reserve
 * button. Status 2 and any other value hide the live block and show a replay label with taps
 * passed to the row. Click handlers open the live through ViewingCourses with the Activity given
 * to the constructor, or post a reservation whose server reply decides what happens next. Each
 * handler also reports the click to analytics helpers.
 */
package com.brisario.teacher.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FeatureLivingBean;
import com.brisario.teacher.modle.SubscribeStatusBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NotificationUtil;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.ViewingCourses;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.callback.StringCallback;

/**
 * 直播列表adapter
 *
 */
public class FeatureLivingAdapter extends BaseQuickAdapter<FeatureLivingBean.DataBean, FeatureLivingAdapter.FeatureLivingViewHolder> {
    /**
     * Passed to ViewingCourses whenever a live is opened, from a click or from a reservation
     * reply.
     */
    private Activity activity;

    public FeatureLivingAdapter(int layoutResId, @Nullable List<FeatureLivingBean.DataBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }


    @Override
    public void convert(@NonNull FeatureLivingViewHolder helper, FeatureLivingBean.DataBean item) {
        String peoplenum = item.getSubscribeCount() + "人已预约";
        SpannableString spannableString = new SpannableString(peoplenum);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#C79A00"));
        // The span ends at the index of 人, so "120人已预约" colors "120" and leaves the suffix plain.
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.toString().indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.peopleNumText.setText(spannableString);

        // The pattern gives text such as "03.05 19:30", with no year.
        String time = TimeUtil.getInstance().getDateToString(item.getStartTime(), "MM.dd HH:mm");
        helper.timeText.setText("开播时间：" + time);
        // Start and end are divided by 1000 and then 60, so they are milliseconds. Integer
        // division truncates: a gap of 5,459,999 ms shows as 90 minutes.
        long duration = (item.getEndTime() - item.getStartTime()) / 1000 / 60;
        helper.durationText.setText("直播时长：" + duration + "分钟");

        if (!TextUtils.isEmpty(item.getScheduleName())) {
            helper.contentText.setText(item.getScheduleName());
        } else {
            // Clearing the text keeps a recycled row from showing the previous item's schedule
            // name.
            helper.contentText.setText("");
        }

        if (!TextUtils.isEmpty(item.getTeacherAvatar())) {
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getTeacherAvatar())
                    .placeholder(R.drawable.ic_living_head)
                    .centerCrop()
                    .into(helper.avatarImage);
        } else {
            GlideApp.with(mContext.getApplicationContext())
                    .load(R.drawable.ic_living_head)
                    .centerCrop()
                    .into(helper.avatarImage);
        }

        // Every branch resets the button's text, colors, enabled state and listeners. The holder
        // may last have been bound to an item in a different state.
        if (item.getLiveStatus() == 1) {
            //直播已开播
            helper.livingLayout.setVisibility(View.VISIBLE);

            helper.statusTagImage.setVisibility(View.VISIBLE);
            helper.statusTagText.setText("直播中");
            helper.statusTagText.setTextColor(Color.parseColor("#665300"));
            helper.statusTagText.setBackgroundResource(R.drawable.living_start_bg);

            // The status tag image is loaded only here; the other branches hide it or its
            // container.
            GlideApp.with(mContext.getApplicationContext())
                    .load(R.drawable.mokao_test_ing)
                    .centerCrop()
                    .into(helper.statusTagImage);

            helper.statusButton.setText("进入直播");
            helper.statusButton.setTextColor(Color.parseColor("#924B00"));
            helper.statusButton.setBackgroundResource(R.drawable.btn_yellow);
            helper.statusButton.setEnabled(true);
            helper.avatarImage.setEnabled(true);

            // The lambdas capture this item, and each bind replaces the listeners. A tap therefore
            // always acts on the item the row currently shows.
            helper.statusButton.setOnClickListener(v -> onLivingStartClick(item, v));
            helper.avatarImage.setOnClickListener(v -> onLivingAvatarClick(item, v));
        } else if (item.getLiveStatus() == 0) {
            //直播未开播
            helper.livingLayout.setVisibility(View.VISIBLE);

            helper.statusTagImage.setVisibility(View.GONE);
            helper.statusTagText.setText("未开始");
            helper.statusTagText.setTextColor(Color.parseColor("#ffffff"));
            helper.statusTagText.setBackgroundResource(R.drawable.living_not_start_bg);

            if (item.getSubscribeStatus() == 1) {
                //已预约
                helper.statusButton.setText("已预约");
                helper.statusButton.setTextColor(Color.parseColor("#924B00"));
                helper.statusButton.setBackgroundResource(R.drawable.btn_yellow);
                // Disabled views ignore taps. The tracking-only listeners below still replace any
                // reserve or enter listener left from an earlier bind.
                helper.statusButton.setEnabled(false);
                helper.avatarImage.setEnabled(false);

                helper.statusButton.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
                helper.avatarImage.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
            } else if (item.getSubscribeStatus() == 0) {
                //立即预约
                helper.statusButton.setText("立即预约");
                helper.statusButton.setTextColor(Color.parseColor("#ffffff"));
                helper.statusButton.setBackgroundResource(R.drawable.btn_orange);
                helper.statusButton.setEnabled(true);
                helper.avatarImage.setEnabled(true);

                // Button and avatar both start a reservation for this item through separate
                // handlers.
                helper.statusButton.setOnClickListener(v -> onSubscribeClick(item, v));
                helper.avatarImage.setOnClickListener(v -> onSubscribeAvatarClick(item, v));
            }
        } else if (item.getLiveStatus() == 2) {
            //直播已结束
            helper.livingLayout.setVisibility(View.GONE);

            helper.statusButton.setText("生成回放");
            helper.statusButton.setTextColor(Color.parseColor("#ffffff"));
            helper.statusButton.setBackgroundResource(R.drawable.btn_gray_round_corner);
            passTapsToTheRow(helper);
        } else {
            //直播已结束
            helper.livingLayout.setVisibility(View.GONE);

            helper.statusButton.setText("观看回放");
            helper.statusButton.setTextColor(Color.parseColor("#ffffff"));
            helper.statusButton.setBackgroundResource(R.drawable.btn_blue);
            passTapsToTheRow(helper);
        }
    }

    /**
     * An ended live's button and avatar take no click of their own. A null listener still makes a
     * view clickable; unclickable, a tap reaches the row's click.
     */
    private void passTapsToTheRow(FeatureLivingViewHolder helper) {
        // Enabled is restored because the reserved branch may have disabled these views on an
        // earlier bind.
        helper.statusButton.setEnabled(true);
        helper.avatarImage.setEnabled(true);
        helper.statusButton.setOnClickListener(null);
        helper.avatarImage.setOnClickListener(null);
        // These calls must come after the listener calls. Reversed, the null listeners would make
        // the views clickable again.
        helper.statusButton.setClickable(false);
        helper.avatarImage.setClickable(false);
    }

    /**
     * Opens the live for this schedule and course, then records the click twice. The ids become
     * strings by concatenation with an empty string.
     */
    @SensorsDataInstrumented
    private void onLivingStartClick(FeatureLivingBean.DataBean item, View v) {
        ViewingCourses.getInstance().watchVideo(activity, item.getScheduleId(), item.getCourseId());
        GrowingIOUtil.clickLivingStart(item.getCourseId() + "", item.getScheduleId() + "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs the same three steps as onLivingStartClick, for taps on the avatar.
     */
    @SensorsDataInstrumented
    private void onLivingAvatarClick(FeatureLivingBean.DataBean item, View v) {
        ViewingCourses.getInstance().watchVideo(activity, item.getScheduleId(), item.getCourseId());
        GrowingIOUtil.clickLivingStart(item.getCourseId() + "", item.getScheduleId() + "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens notification settings on API 19 and above, then sends the reservation. The request is
     * asynchronous, so the click is tracked before any reply arrives.
     */
    @SensorsDataInstrumented
    private void onSubscribeClick(FeatureLivingBean.DataBean item, View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationUtil.OpenNotificationSetting(mContext);
        }
        subscribeLive(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);//神策埋点
    }

    /**
     * Runs the same steps as onSubscribeClick, for taps on the avatar.
     */
    @SensorsDataInstrumented
    private void onSubscribeAvatarClick(FeatureLivingBean.DataBean item, View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationUtil.OpenNotificationSetting(mContext);
        }
        subscribeLive(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);//神策埋点
    }

    /**
     * Posts a JSON body {"liveId": id} and handles only the success callback. The item captured by
     * the callback supplies the ids for opening the live or tracking.
     */
    private void subscribeLive(FeatureLivingBean.DataBean item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", item.getLiveId());
        // tag(this) labels the request with this adapter, so OkGo can cancel it by that tag.
        HttpRequests.postJson(ApiUrls.recentLivesUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("预约直播--", response.body());
                        SubscribeStatusBean bean = new Gson().fromJson(response.body(), SubscribeStatusBean.class);
                        // Any code other than 200 shows the failure toast. A 200 with null data
                        // does nothing.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                // The server's live status decides the outcome, not the item's.
                                // Status 1 opens the live at once. Status 0 checks recentStatus.
                                // Any other value does nothing.
                                if (bean.getData().getLiveStatus() == 1) {
                                    //直播中去观看
                                    ViewingCourses.getInstance().watchVideo(activity, item.getScheduleId(), item.getCourseId());
                                } else if (bean.getData().getLiveStatus() == 0) {
                                    if (bean.getData().getRecentStatus() == 1) {
                                        //未开始已预约
                                        Toast.makeText(mContext.getApplicationContext(), "预约成功，记得按时来听课哦", Toast.LENGTH_LONG).show();
                                        GrowingIOUtil.clickLivingSubscribe(item.getCourseId() + "", item.getScheduleId() + "");
                                        // Announces the reservation on the default EventBus to
                                        // MainMessage subscribers. The adapter itself does not
                                        // change the item's subscribeStatus.
                                        EventBus.getDefault().post(new MainMessage("预约直播成功"));
                                    } else {
                                        Toast.makeText(mContext.getApplicationContext(), "预约失败", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(mContext.getApplicationContext(), "预约失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Caches the row's views for convert. livingLayout is shown for live status 0 and 1 and hidden
     * for every other status.
     */
    public class FeatureLivingViewHolder extends BaseViewHolder {
        //直播
        public LinearLayout livingLayout;
        public TextView statusTagText;//直播状态
        public ImageView statusTagImage;

        public TextView contentText;
        public TextView peopleNumText;
        public ImageView avatarImage;
        public TextView statusButton;
        public TextView timeText;
        public TextView durationText;

        /**
         * Every id must exist in the inflated layout. A missing id leaves its field null, and
         * convert dereferences all of them.
         */
        public FeatureLivingViewHolder(View itemView) {
            super(itemView);
            livingLayout = itemView.findViewById(R.id.id_living_layout);
            statusTagText = itemView.findViewById(R.id.id_living_status_tag);
            statusTagImage = itemView.findViewById(R.id.id_living_img_tag);
            contentText = itemView.findViewById(R.id.id_living_content);
            peopleNumText = itemView.findViewById(R.id.id_living_people_num);
            avatarImage = itemView.findViewById(R.id.id_teacher_iv);
            statusButton = itemView.findViewById(R.id.id_living_status);
            timeText = itemView.findViewById(R.id.id_living_time);
            durationText = itemView.findViewById(R.id.id_living_duration);
        }
    }
}
