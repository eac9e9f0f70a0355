/*
 * Caches every view that a "my challenges" row can show. These are the picture, title, count,
 * status text and icon, the new badge and the action button, plus the invite and calendar entries,
 * the contract price and period, the period block and the time row. All of them are resolved once
 * in the constructor, so the adapter can show or hide whole layouts per item.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class ChallengeForMeViewHolder extends BaseViewHolder {
    public ImageView picImage;
    public TextView title;
    public TextView num;
    public TextView status;
    public TextView btn;

    public ImageView statusIcon;
    public ImageView newIcon;
    public TextView inviteText;
    public TextView calendarText;
    /**
     * The layout fields are looked up separately from their text views so that binding can toggle
     * visibility of a whole section, not just its text.
     */
    public RelativeLayout inviteLayout;
    public RelativeLayout calendarLayout;
    public RelativeLayout topLayout;
    public RelativeLayout contractLayout;
    public RelativeLayout contractPeriodLayout;
    public TextView price;
    public TextView contractPeriod;
    public RelativeLayout periodLayout;
    public TextView period;

    public TextView time;
    public LinearLayout timeLayout;

    public ChallengeForMeViewHolder(View itemView) {
        super(itemView);
        // Any id missing from the inflated row makes findViewById return null, so the adapter must
        // null-check fields that a given row layout lacks.
        picImage = itemView.findViewById(R.id.iv_pic);
        title = itemView.findViewById(R.id.tv_title);
        num = itemView.findViewById(R.id.tv_num);
        status = itemView.findViewById(R.id.tv_status);
        btn = itemView.findViewById(R.id.tv_btn);
        statusIcon = itemView.findViewById(R.id.iv_status);
        newIcon = itemView.findViewById(R.id.iv_new);
        inviteText = itemView.findViewById(R.id.tv_invite);
        calendarText = itemView.findViewById(R.id.tv_calendar);
        inviteLayout = itemView.findViewById(R.id.rl_invite);
        calendarLayout = itemView.findViewById(R.id.rl_calendar);
        topLayout = itemView.findViewById(R.id.rl_top);
        contractLayout = itemView.findViewById(R.id.rl_contract);
        contractPeriodLayout = itemView.findViewById(R.id.rl_contract_period);
        price = itemView.findViewById(R.id.tv_price);
        contractPeriod = itemView.findViewById(R.id.tv_contract_period);
        periodLayout = itemView.findViewById(R.id.rl_period);
        period = itemView.findViewById(R.id.tv_period);
        time = itemView.findViewById(R.id.tv_time);
        timeLayout = itemView.findViewById(R.id.ll_time);
    }
}
