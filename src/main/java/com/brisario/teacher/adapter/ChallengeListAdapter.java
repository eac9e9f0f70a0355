/*
 * Binds common challenge rows in stages. First come the progress text, time range and count,
 * chosen by mark and status; then the title and circle-cropped thumbnail; then the check-in button
 * or result icon; and last a corner label. Mark 0 rows never show a time range, while other marks
 * show one for statuses -1, 5 and 6. Statuses 0 and 6 are both treated as in progress in the
 * button and label stages, so both mark families share those stages.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ChallengeListViewHolder;
import com.brisario.teacher.modle.ChallengeListBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.TimeUtil;

import androidx.annotation.Nullable;

import java.util.List;

public class ChallengeListAdapter extends BaseQuickAdapter<ChallengeListBean.DataBean.CommonChallengeDtosBean, ChallengeListViewHolder> {
    public ChallengeListAdapter(int layoutResId, @Nullable List<ChallengeListBean.DataBean.CommonChallengeDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ChallengeListViewHolder helper, ChallengeListBean.DataBean.CommonChallengeDtosBean item) {
        // Mark 0 rows: status -1 shows "未开始 0/N 天" with a literal zero, status 0 shows elapsed
        // days, and any other status shows attended/total days.
        if (item.getMark() == 0) {
            String text = "";
            if (item.getStatus() == -1) {   //未开始
                String left = "未开始 ";
                String center = "<a><font color=\"#f99e00\">" + 0 + "</a>";
                // For example, days 30 with status -1 gives "未开始 0/30 天".
                String right = "/" + item.getDays() + " 天";
                text = left + center + right;
            } else if (item.getStatus() == 0) {//进行中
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
            helper.timeLayout.setVisibility(View.GONE);
            helper.status.setVisibility(View.VISIBLE);
            helper.num.setVisibility(View.VISIBLE);
            helper.status.setText(Html.fromHtml(text));
            // Mark 0 always uses the "人正在挑战" wording, whereas the other marks use "人已报名" or
            // "人参与了挑战" depending on status.
            helper.num.setText(item.getEnrolledQuantity() + "人正在挑战");
        } else {
            // Statuses -1 and 5 show the date range and the enrolled count and hide the progress
            // text.
            if (item.getStatus() == -1 || item.getStatus() == 5) {   //显示时间段和报名人数
                helper.timeLayout.setVisibility(View.VISIBLE);
                helper.status.setVisibility(View.GONE);
                helper.num.setVisibility(View.VISIBLE);
                String startTime = TimeUtil.getInstance().getDateToStringFordot3(item.getStartTime());
                // Subtracting one from the end value moves an end that sits exactly on a date
                // boundary back into the preceding date when it is formatted.
                String endTime = TimeUtil.getInstance().getDateToStringFordot3(item.getEndTime() - 1);
                helper.time.setText(startTime + "~" + endTime);
                helper.num.setText(item.getEnrolledQuantity() + "人已报名");
            } else if (item.getStatus() == 6) {  //进行中
                // Status 6 shows both the range and elapsed days, for example currDays 9 gives
                // "已进行 9 天", and hides the count line.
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
            } else {
                // Any other status shows attended/total days with the participant count, for
                // example "已打卡 5/14 天".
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

        }

        // Title and thumbnail are set after the branches, for every mark and status.
        helper.title.setText(item.getTitle());
        GlideApp.with(mContext).load(item.getThumbImg()).circleCrop().into(helper.picImage);

        // Statuses -1 and 5 hide both the icon and the button. Statuses 0 and 6 show the check-in
        // button, styled by today's check-in. Status 1 shows the success icon, and any status not
        // listed shows the failure icon.
        if (item.getStatus() == -1) {
            helper.statusIcon.setVisibility(View.GONE);
            helper.btn.setVisibility(View.GONE);
        } else if (item.getStatus() == 0 || item.getStatus() == 6) {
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
        } else if (item.getStatus() == 5) {
            helper.statusIcon.setVisibility(View.GONE);
            helper.btn.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            helper.statusIcon.setVisibility(View.VISIBLE);
            helper.btn.setVisibility(View.GONE);
            GlideApp.with(mContext).load(R.drawable.challenge_suc).into(helper.statusIcon);
        } else {
            helper.statusIcon.setVisibility(View.VISIBLE);
            helper.btn.setVisibility(View.GONE);
            GlideApp.with(mContext).load(R.drawable.challenge_fail).into(helper.statusIcon);
        }

        // Status takes precedence over newness: NEW is reached only when the status is neither 0,
        // 6 nor 5, so a new challenge that is in progress or enrolled shows that label instead.
        // With none of these, the label is removed.
        if (item.getStatus() == 0 || item.getStatus() == 6) {
            helper.labelLayout.setVisibility(View.VISIBLE);
            helper.labelLayout.setBackgroundResource(R.drawable.challenge_common_list_label_blue);
            helper.labelText.setText("进行中");
            helper.labelText.setTextColor(Color.parseColor("#ffffff"));
        } else if (item.getStatus() == 5) {
            helper.labelLayout.setVisibility(View.VISIBLE);
            helper.labelLayout.setBackgroundResource(R.drawable.challenge_common_list_label_yellow);
            helper.labelText.setText("已报名");
            // The yellow background pairs with dark text, whereas the blue and red labels use
            // white text.
            helper.labelText.setTextColor(Color.parseColor("#222222"));
        } else if (item.isNewChallenge()) {
            helper.labelLayout.setVisibility(View.VISIBLE);
            helper.labelLayout.setBackgroundResource(R.drawable.challenge_common_list_label_red);
            helper.labelText.setText("NEW");
            helper.labelText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            helper.labelLayout.setVisibility(View.GONE);
        }

    }
}
