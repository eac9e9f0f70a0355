/*
 * Holds the views of one course row: several tag and status texts, top, hide, cancel-hide and
 * delete action texts, title, an expiry text and icon, a play icon, time, and a progress bar with
 * a start marker and its layout, plus a content layout.
 */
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
    public View startProgress;
    public RelativeLayout progressLayout;
    public RelativeLayout contentLayout;

    /**
     * Seventeen lookups run once per holder, and each needs its id inside itemView; a missing id
     * leaves only that field null while the rest still resolve.
     */
    public MyCourseItemViewHolder(View itemView) {
        super(itemView);

        weikuan = itemView.findViewById(R.id.tv_weikuan);
        itemTag = itemView.findViewById(R.id.id_item_tag);
        scholarshipStatus = itemView.findViewById(R.id.tv_scholarship_status);
        tag1 = itemView.findViewById(R.id.tv_tag1);
        top = itemView.findViewById(R.id.tv_top);
        hide = itemView.findViewById(R.id.tv_hide);
        cancelHide = itemView.findViewById(R.id.tv_cancel_hide);
        delete = itemView.findViewById(R.id.tv_delete);
        // iv_title is read as a TextView, so the layout must declare that id on a TextView or a
        // subclass, as the logistics holders also require.
        title = itemView.findViewById(R.id.iv_title);
        expired = itemView.findViewById(R.id.tv_expired);
        expiredIcon = itemView.findViewById(R.id.iv_expried);
        playIcon = itemView.findViewById(R.id.iv_play);
        time = itemView.findViewById(R.id.tv_time);
        progressBar = itemView.findViewById(R.id.progressBar);
        // startProgress is a plain View kept beside the ProgressBar; the two are found separately
        // and nothing here ties their state together.
        startProgress = itemView.findViewById(R.id.id_start_progress);
        progressLayout = itemView.findViewById(R.id.progress_layout);
        // The content layout is found under the bare id content, so the row layout must use
        // exactly that id.
        contentLayout = itemView.findViewById(R.id.content);
    }
}
