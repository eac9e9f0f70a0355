/*
 * Caches the views of one daily incentive card: status icon and text, a day position label, title,
 * progress text and bar, gift icon, calendar shadow and background layout. Two of them use library
 * widget classes, AutofitTextView and ZzHorizontalProgressBar, so the card layout must declare
 * those exact types under the matching ids.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

import me.grantland.widget.AutofitTextView;
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class IncentiveViewHolder extends BaseViewHolder {

    /**
     * 状态icon
     */
    public ImageView statusIcon;
    /**
     * 当前第几天
     */
    public AutofitTextView positionText;
    /**
     * 签到状态
     */
    public TextView statusText;
    /**
     * 标题
     */
    public TextView title;
    /**
     * 进度数字
     */
    public TextView progressText;
    /**
     * 进度
     */
    public ZzHorizontalProgressBar progressBar;
    /**
     * 礼物图标
     */
    public ImageView giftIcon;
    /**
     * 日历阴影
     */
    public ImageView calendarShadow;
    /**
     * 不同状态的背景图
     */
    public RelativeLayout bgLayout;

    /**
     * Each field is typed to its widget, so findViewById casts the found view on assignment; a
     * layout with a different widget class under an id throws ClassCastException when the holder
     * is built.
     */
    public IncentiveViewHolder(View itemView) {
        super(itemView);
        statusIcon = itemView.findViewById(R.id.iv_status);
        positionText = itemView.findViewById(R.id.tv_position);
        statusText = itemView.findViewById(R.id.tv_status);
        title = itemView.findViewById(R.id.tv_title);
        progressText = itemView.findViewById(R.id.tv_progress);
        // Progress appears in two views, progressText for the number and progressBar for the bar;
        // binding code sets each separately and nothing here links them.
        progressBar = itemView.findViewById(R.id.progressBar);
        giftIcon = itemView.findViewById(R.id.iv_gift);
        calendarShadow = itemView.findViewById(R.id.iv_calendar_shodow);
        bgLayout = itemView.findViewById(R.id.rl_bg);
    }
}
