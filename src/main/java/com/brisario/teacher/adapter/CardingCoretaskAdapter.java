/*
 * Binds each core-task card in a course plan list, choosing between a large card (rootLayout) and
 * a small card (rootLayout1) and sizing the connector line to match. The taskType, taskStatus and
 * liveStatus codes drive which card shows, the status icon and text, the header badge, the small
 * card's background and colours, and the time text, while credits depend only on isShowCredits and
 * isGaindCredits. Every branch sets each toggled view both ways because holders are recycled and
 * keep whatever the previous item left. Taps on ll_commentNum, ll_kejian and tv_credit are
 * registered as child clicks and are delivered to the adapter's item-child click listener.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.CoretaskViewHolder;
import com.brisario.teacher.modle.CourseCardingTaskBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.TimeUtil;

import androidx.annotation.Nullable;

import java.util.List;

public class CardingCoretaskAdapter extends BaseQuickAdapter<CourseCardingTaskBean.DataBean.CoreTasksBean, CoretaskViewHolder> {

    public CardingCoretaskAdapter(int layoutResId, @Nullable List<CourseCardingTaskBean.DataBean.CoreTasksBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(CoretaskViewHolder helper, CourseCardingTaskBean.DataBean.CoreTasksBean item) {
        // The selected state is set on every bind; a TextView needs it to run a marquee when its
        // layout asks for one.
        helper.title.setSelected(true);
        helper.addOnClickListener(R.id.ll_commentNum)
                .addOnClickListener(R.id.ll_kejian)
                .addOnClickListener(R.id.tv_credit);
        //卡片
        if (item.getTaskType() == 1) {
            helper.time1.setVisibility(View.VISIBLE);
            //教师直播
            if (item.getLiveStatus() == 2) {
                // Only a type-1 task with liveStatus 2 that has reached taskStatus 2 or beyond
                // gets the large card and a 170dp line; every other combination falls to the small
                // card with a 113dp line.
                if (item.getTaskStatus() == 0 || item.getTaskStatus() == 1) {
                    // The cast requires the line view's parent to be a LinearLayout; dp2px keeps
                    // the line length in step with the card height on any screen density.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.line.getLayoutParams();
                    params.height = DeviceUtil.dp2px(mContext, 113);
                    helper.line.setLayoutParams(params);
                    helper.rootLayout.setVisibility(View.GONE);
                    helper.calendarShadow.setVisibility(View.GONE);
                    helper.rootLayout1.setVisibility(View.VISIBLE);
                    helper.calendarShadow1.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.line.getLayoutParams();
                    params.height = DeviceUtil.dp2px(mContext, 170);
                    helper.line.setLayoutParams(params);
                    helper.rootLayout.setVisibility(View.VISIBLE);
                    helper.calendarShadow.setVisibility(View.VISIBLE);
                    helper.rootLayout1.setVisibility(View.GONE);
                    helper.calendarShadow1.setVisibility(View.GONE);
                }
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.line.getLayoutParams();
                params.height = DeviceUtil.dp2px(mContext, 113);
                helper.line.setLayoutParams(params);
                helper.rootLayout.setVisibility(View.GONE);
                helper.calendarShadow.setVisibility(View.GONE);
                helper.rootLayout1.setVisibility(View.VISIBLE);
                helper.calendarShadow1.setVisibility(View.VISIBLE);
            }
        } else {
            // Task types other than 1 always use the small card and also hide time1, which the
            // type-1 branch shows again at its start.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.line.getLayoutParams();
            params.height = DeviceUtil.dp2px(mContext, 113);
            helper.line.setLayoutParams(params);
            helper.rootLayout.setVisibility(View.GONE);
            helper.calendarShadow.setVisibility(View.GONE);
            helper.rootLayout1.setVisibility(View.VISIBLE);
            helper.calendarShadow1.setVisibility(View.VISIBLE);
            helper.time1.setVisibility(View.GONE);
        }
        //0 未解锁 1未开始 2正在进行 3已学习(x%) 4已完成
        helper.statusIcon.setImageDrawable(null);
        // The image was cleared just above so that an animation left by a recycled row does not
        // cover the background set for statuses 0, 1 and 4.
        if (item.getTaskStatus() == 0 || item.getTaskStatus() == 1) {
            helper.statusIcon.setBackgroundResource(R.drawable.ic_cardingstatus_unlock);
        } else if (item.getTaskStatus() == 4) {
            helper.statusIcon.setBackgroundResource(R.drawable.ic_cardingstatus_ok);
        } else {
            // Any status other than 0, 1 or 4 plays the animation; the cast requires
            // anim_course_carding_living to inflate as an AnimationDrawable, and start() runs on
            // each bind.
            helper.statusIcon.setImageResource(R.drawable.anim_course_carding_living);
            AnimationDrawable animationDrawable = (AnimationDrawable) helper.statusIcon.getDrawable();
            animationDrawable.start();
        }
        // Each status gets its own label and colour; status 3 appends learningRate, e.g. 45 gives
        // 已学习45%.
        if (item.getTaskStatus() == 0) {
            helper.statusText.setText("未解锁");
            helper.statusText.setTextColor(Color.parseColor("#999999"));
        } else if (item.getTaskStatus() == 1) {
            helper.statusText.setText("未开始");
            helper.statusText.setTextColor(Color.parseColor("#999999"));
        } else if (item.getTaskStatus() == 2) {
            helper.statusText.setText("正在进行");
            helper.statusText.setTextColor(Color.parseColor("#f99e00"));
        } else if (item.getTaskStatus() == 3) {
            //需要拼接学习百分比
            helper.statusText.setText("已学习" + item.getLearningRate() + "%");
            helper.statusText.setTextColor(Color.parseColor("#f99e00"));
        } else if (item.getTaskStatus() == 4) {
            helper.statusText.setText("已完成");
            helper.statusText.setTextColor(Color.parseColor("#333333"));
        }

        //卡片头消息显示 0 未解锁  1直播中  2直播回放(已结束)  3今日直播
        if (item.getTaskStatus() == 0) {
            // Status 0 never shows a header badge, whatever the live state.
            helper.statusIcon1.setVisibility(View.GONE);
        } else {
            // With liveStatus 1 the live badge always shows; with 2 the replay badge shows only
            // when isShowScheduleTime() is true; any other value shows the today badge only when
            // isTodayLive() is true.
            if (item.getLiveStatus() == 1) {
                helper.statusIcon1.setVisibility(View.VISIBLE);
                helper.statusIcon1.setBackgroundResource(R.drawable.ic_carding_video_living);
            } else if (item.getLiveStatus() == 2) {
                if (item.isShowScheduleTime()) {
                    helper.statusIcon1.setVisibility(View.VISIBLE);
                    helper.statusIcon1.setBackgroundResource(R.drawable.ic_carding_video_vod);
                } else {
                    helper.statusIcon1.setVisibility(View.GONE);
                }
            } else {
                if (item.isTodayLive()) {
                    helper.statusIcon1.setVisibility(View.VISIBLE);
                    helper.statusIcon1.setBackgroundResource(R.drawable.carding_today);
                } else {
                    helper.statusIcon1.setVisibility(View.GONE);
                }
            }
        }
        //判断小卡片背景
        if (item.getTaskType() == 1) {
            // Small-card styling: for task types 1 to 3, statuses 0 and 1 share text colour
            // #999999 and shadow ic_carding_shadow3, while later statuses get the type's own
            // background, title colour and shadow; only type 1 shows cardingPlayingIcon, and other
            // types leave these views as they were.
            if (item.getTaskStatus() == 0 || item.getTaskStatus() == 1) {
                //未解锁和未开始
                helper.rootLayout1.setBackgroundResource(R.drawable.ic_carding_course_lock_small);
                helper.title1.setTextColor(Color.parseColor("#999999"));
                helper.time1.setTextColor(Color.parseColor("#999999"));
                helper.calendarShadow1.setBackgroundResource(R.drawable.ic_carding_shadow3);
                helper.cardingPlayingIcon.setVisibility(View.VISIBLE);
            } else {
                helper.rootLayout1.setBackgroundResource(R.drawable.ic_carding_course_unlock_small);
                helper.title1.setTextColor(Color.parseColor("#0b5688"));
                helper.time1.setTextColor(Color.parseColor("#0b5688"));
                helper.calendarShadow1.setBackgroundResource(R.drawable.ic_carding_shadow);
                helper.cardingPlayingIcon.setVisibility(View.VISIBLE);
            }
        } else if (item.getTaskType() == 2) {
            if (item.getTaskStatus() == 0 || item.getTaskStatus() == 1) {
                helper.title1.setTextColor(Color.parseColor("#999999"));
                helper.time1.setTextColor(Color.parseColor("#999999"));
                helper.rootLayout1.setBackgroundResource(R.drawable.ic_carding_course_unlock1_small);
                helper.calendarShadow1.setBackgroundResource(R.drawable.ic_carding_shadow3);
                helper.cardingPlayingIcon.setVisibility(View.GONE);
            } else {
                // The later-status branches of types 2 and 3 set no time1 colour; time1 is hidden
                // for these types by the card choice above.
                helper.rootLayout1.setBackgroundResource(R.drawable.ic_carding_course_lock1_small);
                helper.title1.setTextColor(Color.parseColor("#a05408"));
                helper.calendarShadow1.setBackgroundResource(R.drawable.ic_carding_shadow1);
                helper.cardingPlayingIcon.setVisibility(View.GONE);
            }
        } else if (item.getTaskType() == 3) {
            if (item.getTaskStatus() == 0 || item.getTaskStatus() == 1) {
                helper.title1.setTextColor(Color.parseColor("#999999"));
                helper.time1.setTextColor(Color.parseColor("#999999"));
                helper.rootLayout1.setBackgroundResource(R.drawable.ic_carding_course_unlock2_small);
                helper.calendarShadow1.setBackgroundResource(R.drawable.ic_carding_shadow3);
                helper.cardingPlayingIcon.setVisibility(View.GONE);
            } else {
                helper.rootLayout1.setBackgroundResource(R.drawable.ic_carding_course_lock2_small);
                helper.title1.setTextColor(Color.parseColor("#b72634"));
                helper.calendarShadow1.setBackgroundResource(R.drawable.ic_carding_shadow2);
                helper.cardingPlayingIcon.setVisibility(View.GONE);
            }
        }

        //设置文字
        if (item.getTaskType() == 1) {
            // Type 1 fills the titles and time lines of both cards, since either may be the
            // visible one; other types fill only the small card's title.
            helper.title.setText(item.getTitle());
            String assignerName = item.getAssignerName();
            if (item.isShowScheduleTime()) {
                // The start keeps characters 5 to 15 of the formatted date and the end only
                // characters 11 to 15, each with '-' turned into '.'; substring throws if the
                // formatted string is shorter than 16 characters.
                String startime = TimeUtil.getInstance().getDateToString(item.getStartTime()).substring(5, 16).replace("-", ".");
                String endTime = TimeUtil.getInstance().getDateToString(item.getEndTime()).substring(11, 16).replace("-", ".");
                if (TextUtils.isEmpty(assignerName)) {
                    helper.time.setText(startime + "~" + endTime);
                } else {
                    helper.time.setText(assignerName + " " + startime + "~" + endTime);
                }
            } else {
                // Without a schedule the line shows the end-minus-start span as formatted by
                // formatDuring; a non-empty assigner is prefixed with a space, e.g. "A" gives "A "
                // plus the span, while a null or empty name gives the span alone.
                String time = TimeUtil.formatDuring(item.getEndTime() - item.getStartTime());
                if (TextUtils.isEmpty(assignerName)) {
                    helper.time.setText(time);
                } else {
                    helper.time.setText(assignerName + " " + time);
                }
            }
            // The comment count is wrapped in the label, e.g. 5 gives 评价(5).
            helper.commentNum.setText("评价(" + item.getCommnetNum() + ")");
            helper.title1.setText(item.getTitle());
            //是否显示时间
            if (item.isShowScheduleTime()) {
                // Rebuilds the same text as the large card's time line, this time for the small
                // card's time1.
                String startime = TimeUtil.getInstance().getDateToString(item.getStartTime()).substring(5, 16).replace("-", ".");
                String endTime = TimeUtil.getInstance().getDateToString(item.getEndTime()).substring(11, 16).replace("-", ".");
                if (TextUtils.isEmpty(assignerName)) {
                    helper.time1.setText(startime + "~" + endTime);
                } else {
                    helper.time1.setText(assignerName + " " + startime + "~" + endTime);
                }
            } else {
                String time = TimeUtil.formatDuring(item.getEndTime() - item.getStartTime());
                if (TextUtils.isEmpty(assignerName)) {
                    helper.time1.setText(time);
                } else {
                    helper.time1.setText(assignerName + " " + time);
                }
            }
        } else {
            helper.title1.setText(item.getTitle());
        }

        //是否显示课程印记信息
        if (item.isShowCredits()) {
            helper.credit.setVisibility(View.VISIBLE);
            helper.credit.setText("x" + item.getCredits());
            //是否已获得
            if (item.isGaindCredits()) {
                helper.credit.setTextColor(Color.parseColor("#333333"));
                helper.credit.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_carding_credit), null, null, null);
            } else {
                helper.credit.setTextColor(Color.parseColor("#999999"));
                helper.credit.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_carding_credit1), null, null, null);
            }
        } else {
            helper.credit.setVisibility(View.GONE);
        }
    }
}
