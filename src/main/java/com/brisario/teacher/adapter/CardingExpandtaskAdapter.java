/*
 * Binds each expanded-task record into one list row, driven by three codes on the item: task type,
 * live status and task status. The row holds two alternative cards. One is tall: rootLayout and
 * calendarShadow, with a 170dp line. The other is compact: rootLayout1 and calendarShadow1, with a
 * 113dp line. The first block picks the card. Later blocks fill, in order, the status icon and
 * caption, the secondary badge, per-type colours, title and time text, and the credit badge. Views
 * are set both shown and hidden because BaseQuickAdapter reuses holders across items.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.CoretaskViewHolder;
import com.brisario.teacher.modle.CourseCardingTaskBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.TimeUtil;

import androidx.annotation.Nullable;

import java.util.List;

public class CardingExpandtaskAdapter extends BaseQuickAdapter<CourseCardingTaskBean.DataBean.ExpandTasksBean, CoretaskViewHolder> {

    public CardingExpandtaskAdapter(int layoutResId, @Nullable List<CourseCardingTaskBean.DataBean.ExpandTasksBean> data) {
        super(layoutResId, data);

    }

    /**
     * Called by BaseQuickAdapter for each position it binds. mContext is the base class's context,
     * used here for dp conversion and the credit drawables.
     */
    @Override
    public void convert(CoretaskViewHolder helper, CourseCardingTaskBean.DataBean.ExpandTasksBean item) {

        // Puts the title in the selected state, which a TextView needs for marquee scrolling when
        // its layout sets ellipsize to marquee.
        helper.title.setSelected(true);
        // Clicks on these ids go to the adapter's OnItemChildClickListener with the row position,
        // so the owning screen handles them. Each call returns the same holder, which allows the
        // chaining.
        helper.addOnClickListener(R.id.ll_commentNum)
                .addOnClickListener(R.id.ll_kejian).addOnClickListener(R.id.tv_credit);

        // Only task type 1 with live status 2 and a task status other than 0 or 1 gets the tall
        // card; every other combination gets the compact one. Example: type 1, live status 2, task
        // status 4 gives a 170dp line and rootLayout. Type 1 with live status 1 gives 113dp and
        // rootLayout1 whatever the task status.
        if (item.getTaskType() == 1) {
            if (item.getLiveStatus() == 2) {//已结束
                if (item.getTaskStatus() == 0 || item.getTaskStatus() == 1) {
                    // The line height is converted from dp to pixels so it matches the card on any
                    // screen density. The cast assumes the line sits in a LinearLayout.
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
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.line.getLayoutParams();
            params.height = DeviceUtil.dp2px(mContext, 113);
            helper.line.setLayoutParams(params);
            helper.rootLayout.setVisibility(View.GONE);
            helper.calendarShadow.setVisibility(View.GONE);

            helper.rootLayout1.setVisibility(View.VISIBLE);
            helper.calendarShadow1.setVisibility(View.VISIBLE);
            // Only types other than 1 hide time1. The type-1 block further down sets it visible
            // again, which a recycled holder coming from another type needs.
            helper.time1.setVisibility(View.GONE);
        }

        if (item.getTaskStatus() == 0 || item.getTaskStatus() == 1) {
            // The image is cleared because other statuses put a frame animation in the image slot.
            // Without this, a recycled holder would keep drawing that animation over the new
            // background.
            helper.statusIcon.setImageDrawable(null);
            helper.statusIcon.setBackgroundResource(R.drawable.ic_cardingstatus_unlock);
        } else {
            if (item.getTaskStatus() == 4) {
                helper.statusIcon.setImageDrawable(null);
                helper.statusIcon.setBackgroundResource(R.drawable.ic_cardingstatus_ok);
            } else {
                // Every status other than 0, 1 or 4, including 2 and 3, plays the frame animation.
                // The cast requires anim_course_carding_living to be an animation-list, and start
                // is needed because a frame animation does not run on its own.
                helper.statusIcon.setImageResource(R.drawable.anim_course_carding_living);
                AnimationDrawable anim = (AnimationDrawable) helper.statusIcon.getDrawable();
                anim.start();
            }
        }

        // Caption and colour follow the task status; status 3 appends the learning rate, so a rate
        // of 40 shows 已学习40%.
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
            helper.statusText.setText("已学习" + item.getLearningRate() + "%");
            helper.statusText.setTextColor(Color.parseColor("#f99e00"));
        } else if (item.getTaskStatus() == 4) {
            helper.statusText.setText("已完成");
            helper.statusText.setTextColor(Color.parseColor("#333333"));
        }

        // Status 0 hides the secondary badge. Otherwise, live status 1 always shows the living
        // badge. Live status 2 shows the replay badge only when schedule time is shown. Any other
        // live status shows the today badge only when isTodayLive is true.
        if (item.getTaskStatus() != 0) {
            if (item.getLiveStatus() == 1) {
                helper.statusIcon1.setVisibility(View.VISIBLE);
                helper.statusIcon1.setBackgroundResource(R.drawable.ic_carding_video_living);
            } else {//2  非直播状态
                if (item.getLiveStatus() == 2) {//展示回播
                    if (item.isShowScheduleTime()) {
                        helper.statusIcon1.setVisibility(View.VISIBLE);
                        helper.statusIcon1.setBackgroundResource(R.drawable.ic_carding_video_vod);
                    } else {
                        helper.statusIcon1.setVisibility(View.GONE);
                    }
                } else {
                    if (item.isTodayLive()) {//今日直播
                        helper.statusIcon1.setVisibility(View.VISIBLE);
                        helper.statusIcon1.setBackgroundResource(R.drawable.carding_today);
                    } else {
                        helper.statusIcon1.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            helper.statusIcon1.setVisibility(View.GONE);
        }

        // Compact-card look per task type: statuses 0 and 1 use a grey title and the shadow3
        // shadow, while other statuses use the type's own background, title colour and shadow.
        // Only type 1 shows cardingPlayingIcon.
        if (item.getTaskType() == 1) {
            if (item.getTaskStatus() == 0 || item.getTaskStatus() == 1) {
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

        // Type 1 fills both cards with the same title and time, since the first block may have
        // shown either one. Other types fill only the compact title.
        if (item.getTaskType() == 1) {
            helper.title.setText(item.getTitle());
            String assignerName = item.getAssignerName();
            if (item.isShowScheduleTime()) {
                // With schedule time shown, the text is a range. It starts with characters 5 to 15
                // of the formatted start, with dashes turned into dots, and ends with characters
                // 11 to 15 of the formatted end. Each formatted string must be at least 16
                // characters long, or substring throws StringIndexOutOfBoundsException.
                String startTime = TimeUtil.getInstance().getDateToString(item.getStartTime()).substring(5, 16).replace("-", ".");
                String endTime = TimeUtil.getInstance().getDateToString(item.getEndTime()).substring(11, 16).replace("-", ".");
                // A null or empty assigner name drops the prefix; otherwise the name and one space
                // come before the time.
                if (TextUtils.isEmpty(assignerName)) {
                    helper.time.setText(startTime + " ~" + endTime);
                } else {
                    helper.time.setText(assignerName + " " + startTime + " ~" + endTime);
                }

            } else {
                // Without schedule time only the span is shown: end minus start, formatted by
                // TimeUtil.formatDuring.
                String endTime = TimeUtil.formatDuring(item.getEndTime() - item.getStartTime());
                if (TextUtils.isEmpty(assignerName)) {
                    helper.time.setText(endTime);
                } else {
                    helper.time.setText(assignerName + " " + endTime);
                }
            }

            helper.commentNum.setText("评价(" + item.getCommnetNum() + ")");
            helper.time1.setVisibility(View.VISIBLE);

            helper.title1.setText(item.getTitle());
            if (item.isShowScheduleTime()) {
                String startTime = TimeUtil.getInstance().getDateToString(item.getStartTime()).substring(5, 16).replace("-", ".");
                String endTime = TimeUtil.getInstance().getDateToString(item.getEndTime()).substring(11, 16).replace("-", ".");
                if (TextUtils.isEmpty(assignerName)) {
                    helper.time1.setText(startTime + " ~" + endTime);
                } else {
                    helper.time1.setText(assignerName + " " + startTime + " ~" + endTime);
                }
            } else {
                String endTime = TimeUtil.formatDuring(item.getEndTime() - item.getStartTime());
                if (TextUtils.isEmpty(assignerName)) {
                    helper.time1.setText(endTime);
                } else {
                    helper.time1.setText(assignerName + " " + endTime);
                }
            }

        } else {
            helper.title1.setText(item.getTitle());
        }

        // Credits show as x followed by the count, so 3 credits gives x3. Gained credits use dark
        // text and ic_carding_credit; ungained ones use grey text and ic_carding_credit1, placed
        // left of the text.
        if (item.isShowCredits()) {
            helper.credit.setVisibility(View.VISIBLE);
            helper.credit.setText("x" + item.getCredits());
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
