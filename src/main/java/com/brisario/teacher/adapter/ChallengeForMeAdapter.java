/*
 * Binds the user's own challenges, branching first on challenge type (13, 14 or any other) and
 * then on status. Together these choose which of the time range, progress text, count line,
 * check-in button and result icon appear. Progress text is built as a small HTML snippet with the
 * number in orange and rendered through Html.fromHtml. Three child views are registered as click
 * targets on every bind, so the adapter's child-click listener receives taps on them with this
 * row's position.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ChallengeForMeViewHolder;
import com.brisario.teacher.modle.ChallengeForMeBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.TimeUtil;

import androidx.annotation.Nullable;

import java.util.List;

public class ChallengeForMeAdapter extends BaseQuickAdapter<ChallengeForMeBean.DataBean, ChallengeForMeViewHolder> {
    public ChallengeForMeAdapter(int layoutResId, @Nullable List<ChallengeForMeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ChallengeForMeViewHolder helper, ChallengeForMeBean.DataBean item) {
        helper.title.setText(item.getTitle());
        // Registration is repeated on each bind because the holder may be reused for a different
        // item; the handling of these clicks is left to whoever sets the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.rl_invite)
                .addOnClickListener(R.id.rl_calendar)
                .addOnClickListener(R.id.rl_top);

        // Type 13 rows use a fixed local picture instead of the item's thumbnail and show the
        // period block; type 14 and all other types show a circle-cropped thumbnail and hide it.
        if (item.getChallengeType() == 13) {
            GlideApp.with(mContext).load(R.drawable.challenge_contract_picture).into(helper.picImage);
            helper.periodLayout.setVisibility(View.VISIBLE);
            // For example, period 2 displays as "第2期".
            helper.period.setText("第" + item.getPeriod() + "期");
            if (item.getStatus() == -2) {  //未开始
                helper.statusIcon.setVisibility(View.GONE);
                helper.btn.setVisibility(View.VISIBLE);
                // Not-started rows show a grey, non-highlighted button together with the date
                // range and the enrolled count, and hide the progress text.
                helper.btn.setText("未开始");
                helper.btn.setTextColor(Color.parseColor("#999999"));
                helper.btn.setBackgroundResource(R.drawable.btn_radius_gray);
                helper.timeLayout.setVisibility(View.VISIBLE);
                helper.status.setVisibility(View.GONE);
                helper.num.setVisibility(View.VISIBLE);
                String startTime = TimeUtil.getInstance().getDateToStringFordot3(item.getStartTime());
                // Subtracting one from the end value moves an end that sits exactly on a date
                // boundary back into the preceding date when it is formatted.
                String endTime = TimeUtil.getInstance().getDateToStringFordot3(item.getEndTime() - 1);
                // Start and end are joined with a tilde, giving one "start~end" string.
                helper.time.setText(startTime + "~" + endTime);
                helper.num.setText(item.getEnrolledQuantity() + "人已报名");
            } else if (item.getStatus() == -1 || item.getStatus() == 0) {
                //-1 和 0 不更新视图
            } else if (item.getStatus() == 1) {  //已完成
                helper.statusIcon.setVisibility(View.VISIBLE);
                helper.btn.setVisibility(View.GONE);
                // Status 1 puts the success drawable into the result icon and hides the button;
                // the status 2 branch below is identical except that it uses the failure drawable.
                GlideApp.with(mContext).load(R.drawable.challenge_suc).into(helper.statusIcon);
                String left = "已打卡 ";
                // For example, attendDays 12 and days 21 produce "已打卡 12/21 天", with 12 shown in
                // orange once Html.fromHtml parses the font tag.
                String center = "<a><font color=\"#f99e00\">" + item.getAttendDays() + "</a>";
                String right = "/" + item.getDays() + " 天";
                String text = left + center + right;
                helper.timeLayout.setVisibility(View.GONE);
                helper.status.setVisibility(View.VISIBLE);
                helper.num.setVisibility(View.VISIBLE);
                helper.status.setText(Html.fromHtml(text));
                helper.num.setText(item.getEnrolledQuantity() + "人参与了挑战");
            } else if (item.getStatus() == 2) { //未完成
                helper.statusIcon.setVisibility(View.VISIBLE);
                helper.btn.setVisibility(View.GONE);
                GlideApp.with(mContext).load(R.drawable.challenge_fail).into(helper.statusIcon);
                String left = "已打卡 ";
                String center = "<a><font color=\"#f99e00\">" + item.getAttendDays() + "</a>";
                String right = "/" + item.getDays() + " 天";
                String text = left + center + right;
                helper.timeLayout.setVisibility(View.GONE);
                helper.status.setVisibility(View.VISIBLE);
                helper.num.setVisibility(View.VISIBLE);
                helper.status.setText(Html.fromHtml(text));
                helper.num.setText(item.getEnrolledQuantity() + "人参与了挑战");

            } else if (item.getStatus() == 3) {  //进行中
                // In progress: the time range and elapsed-day text are shown but the count line is
                // hidden; currDays 4 reads "已进行 4 天".
                String left = "已进行 ";
                String center = "<a><font color=\"#f99e00\">" + item.getCurrDays() + "</a>";
                String right = " 天";
                String text = left + center + right;
                helper.timeLayout.setVisibility(View.VISIBLE);
                helper.status.setVisibility(View.VISIBLE);
                helper.num.setVisibility(View.GONE);
                helper.status.setText(Html.fromHtml(text));
                String startTime = TimeUtil.getInstance().getDateToStringFordot3(item.getStartTime());
                String endTime = TimeUtil.getInstance().getDateToStringFordot3(item.getEndTime() - 1);
                helper.time.setText(startTime + "~" + endTime);
                //今日是否打卡
                if (item.isTodayInsisted()) {
                    // The button reflects today's check-in: a grey "已打卡" when it is done, a blue
                    // "去打卡" with white text when it is not. Both variants hide the result icon.
                    helper.statusIcon.setVisibility(View.GONE);
                    helper.btn.setVisibility(View.VISIBLE);
                    helper.btn.setText("已打卡");
                    helper.btn.setTextColor(Color.parseColor("#999999"));
                    helper.btn.setBackgroundResource(R.drawable.btn_radius_gray);
                } else {
                    helper.statusIcon.setVisibility(View.GONE);
                    helper.btn.setVisibility(View.VISIBLE);
                    helper.btn.setText("去打卡");
                    helper.btn.setTextColor(Color.parseColor("#ffffff"));
                    helper.btn.setBackgroundResource(R.drawable.btn_radius_blue);
                }
            }

        } else if (item.getChallengeType() == 14) {
            // Type 14 uses the item's own thumbnail, circle-cropped, and never shows a period.
            GlideApp.with(mContext).load(item.getThumbImg()).circleCrop().into(helper.picImage);
            helper.periodLayout.setVisibility(View.GONE);
            //进行中：时间段和已进行天数
            if (item.getStatus() == 6) {
                // Status 6 is type 14's in-progress state and is laid out the same way as status 3
                // of type 13, including the check-in button.
                String left = "已进行 ";
                String center = "<a><font color=\"#f99e00\">" + item.getCurrDays() + "</a>";
                String right = " 天";
                String text = left + center + right;
                helper.timeLayout.setVisibility(View.VISIBLE);
                helper.status.setVisibility(View.VISIBLE);
                helper.num.setVisibility(View.GONE);
                helper.status.setText(Html.fromHtml(text));
                String startTime = TimeUtil.getInstance().getDateToStringFordot3(item.getStartTime());
                String endTime = TimeUtil.getInstance().getDateToStringFordot3(item.getEndTime() - 1);
                helper.time.setText(startTime + "~" + endTime);
                //今日是否打卡
                if (item.isTodayInsisted()) {
                    helper.statusIcon.setVisibility(View.GONE);
                    helper.btn.setVisibility(View.VISIBLE);
                    helper.btn.setText("已打卡");
                    helper.btn.setTextColor(Color.parseColor("#999999"));
                    helper.btn.setBackgroundResource(R.drawable.btn_radius_gray);
                } else {
                    helper.statusIcon.setVisibility(View.GONE);
                    helper.btn.setVisibility(View.VISIBLE);
                    helper.btn.setText("去打卡");
                    helper.btn.setTextColor(Color.parseColor("#ffffff"));
                    helper.btn.setBackgroundResource(R.drawable.btn_radius_blue);
                }
            } else if (item.getStatus() == 5) {  //未开始
                // Status 5 mirrors type 13's not-started layout: a date range, the enrolled count
                // and a grey "未开始" button.
                helper.timeLayout.setVisibility(View.VISIBLE);
                helper.status.setVisibility(View.GONE);
                helper.num.setVisibility(View.VISIBLE);
                String startTime = TimeUtil.getInstance().getDateToStringFordot3(item.getStartTime());
                String endTime = TimeUtil.getInstance().getDateToStringFordot3(item.getEndTime() - 1);
                helper.time.setText(startTime + "~" + endTime);
                helper.num.setText(item.getEnrolledQuantity() + "人已报名");
                helper.statusIcon.setVisibility(View.GONE);
                helper.btn.setVisibility(View.VISIBLE);
                helper.btn.setText("未开始");
                helper.btn.setTextColor(Color.parseColor("#999999"));
                helper.btn.setBackgroundResource(R.drawable.btn_radius_gray);

            } else {
                // Every other status, 1 and 2 included, shows attended/total days and the
                // participant count; the icon and button for 1 and 2 are set by the separate check
                // that follows.
                String left = "已打卡 ";
                String center = "<a><font color=\"#f99e00\">" + item.getAttendDays() + "</a>";
                String right = "/" + item.getDays() + " 天";
                String text = left + center + right;
                helper.timeLayout.setVisibility(View.GONE);
                helper.status.setVisibility(View.VISIBLE);
                helper.num.setVisibility(View.VISIBLE);
                helper.status.setText(Html.fromHtml(text));
                helper.num.setText(item.getEnrolledQuantity() + "人参与了挑战");
            }

            // This second chain runs after the first, so statuses 1 and 2 receive their success or
            // failure icon and lose the button after their text has been set; no other status
            // changes the icon or button here.
            if (item.getStatus() == 1) {  //已达成
                helper.statusIcon.setVisibility(View.VISIBLE);
                helper.btn.setVisibility(View.GONE);
                GlideApp.with(mContext).load(R.drawable.challenge_suc).into(helper.statusIcon);

            } else if (item.getStatus() == 2) {  //未达成
                helper.statusIcon.setVisibility(View.VISIBLE);
                helper.btn.setVisibility(View.GONE);
                GlideApp.with(mContext).load(R.drawable.challenge_fail).into(helper.statusIcon);
            }

        } else {
            // Any other type: circle-cropped thumbnail, with no period and no time range, while
            // the status text and count line are always shown.
            GlideApp.with(mContext).load(item.getThumbImg()).circleCrop().into(helper.picImage);
            helper.periodLayout.setVisibility(View.GONE);
            helper.timeLayout.setVisibility(View.GONE);
            helper.status.setVisibility(View.VISIBLE);
            helper.num.setVisibility(View.VISIBLE);
            //状态 0 显示已进行天数，其余显示已打卡天数/总天数
            String text = "";
            // Status 0 shows elapsed days; any other status shows attended/total days, for example
            // "已打卡 3/7 天".
            if (item.getStatus() == 0) {
                String left = "已进行 ";
                String center = "<a><font color=\"#f99e00\">" + item.getCurrDays() + "</a>";
                String right = " 天";
                text = left + center + right;
            } else {
                String left = "已打卡 ";
                String center = "<a><font color=\"#f99e00\">" + item.getAttendDays() + "</a>";
                String right = "/" + item.getDays() + " 天";
                text = left + center + right;
            }
            helper.status.setText(Html.fromHtml(text));
            // The count line reads "人正在挑战" for every status in this branch.
            helper.num.setText(item.getEnrolledQuantity() + "人正在挑战");
            // Status 0 gets the check-in button, status 1 the success icon, and any other status,
            // not only 2, the failure icon.
            if (item.getStatus() == 0) {
                //今日是否打卡
                if (item.isTodayInsisted()) {
                    helper.statusIcon.setVisibility(View.GONE);
                    helper.btn.setVisibility(View.VISIBLE);
                    helper.btn.setText("已打卡");
                    helper.btn.setTextColor(Color.parseColor("#999999"));
                    helper.btn.setBackgroundResource(R.drawable.btn_radius_gray);
                } else {
                    helper.statusIcon.setVisibility(View.GONE);
                    helper.btn.setVisibility(View.VISIBLE);
                    helper.btn.setText("去打卡");
                    helper.btn.setTextColor(Color.parseColor("#ffffff"));
                    helper.btn.setBackgroundResource(R.drawable.btn_radius_blue);
                }
            } else if (item.getStatus() == 1) {
                helper.statusIcon.setVisibility(View.VISIBLE);
                helper.btn.setVisibility(View.GONE);
                GlideApp.with(mContext).load(R.drawable.challenge_suc).into(helper.statusIcon);
            } else {
                helper.statusIcon.setVisibility(View.VISIBLE);
                helper.btn.setVisibility(View.GONE);
                GlideApp.with(mContext).load(R.drawable.challenge_fail).into(helper.statusIcon);
            }
        }


    }
}
