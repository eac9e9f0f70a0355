package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class MyCourseItemViewHolder extends BaseViewHolder {

    public TextView weikuan;
    public TextView itemTag;
    public TextView scholarshipStatus;
    public TextView tag1;
    public TextView top;
    public TextView hide;
    public TextView cancelHide;
    public TextView delete;
    public TextView title;
    public TextView expired;
    public ImageView expiredIcon;
    public ImageView playIcon;
    public TextView time;
    public ProgressBar progressBar;
    /**
     * startProgress is a plain View, so any widget under id_start_progress passes the cast.
     */
    public View startProgress;
    public RelativeLayout progressLayout;
    public RelativeLayout contentLayout;

    /**
     * Runs once per created holder; visibility set on top, hide, cancelHide or delete for one
     * course persists after recycling until rebound.
     */
    public MyCourseItemViewHolder(View itemView) {
        super(itemView);

        weikuan = itemView.findViewById(R.ViewIds.tv_weikuan);
        itemTag = itemView.findViewById(R.ViewIds.id_item_tag);
        scholarshipStatus = itemView.findViewById(R.ViewIds.tv_scholarship_status);
        tag1 = itemView.findViewById(R.ViewIds.tv_tag1);
        top = itemView.findViewById(R.ViewIds.tv_top);
        hide = itemView.findViewById(R.ViewIds.tv_hide);
        cancelHide = itemView.findViewById(R.ViewIds.tv_cancel_hide);
        delete = itemView.findViewById(R.ViewIds.tv_delete);
        title = itemView.findViewById(R.ViewIds.iv_title);
        expired = itemView.findViewById(R.ViewIds.tv_expired);
        expiredIcon = itemView.findViewById(R.ViewIds.iv_expried);
        playIcon = itemView.findViewById(R.ViewIds.iv_play);
        time = itemView.findViewById(R.ViewIds.tv_time);
        // Expects the platform ProgressBar; a view of another class under this id fails the cast
        // unless it extends ProgressBar.
        progressBar = itemView.findViewById(R.ViewIds.progressBar);
        startProgress = itemView.findViewById(R.ViewIds.id_start_progress);
        progressLayout = itemView.findViewById(R.ViewIds.progress_layout);
        contentLayout = itemView.findViewById(R.ViewIds.content);
    }
}
