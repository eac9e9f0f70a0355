/*
 * Caches the views of one core-task row. Along with status, title, time, video, evaluation,
 * comment, courseware and credit views, it holds a second group with 1-suffixed names (status
 * icon, title, time, root layout and calendar shadow) and two playing indicators. The constructor
 * resolves all of these from the same item view, so one layout carries both groups and the adapter
 * decides which to show.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class CoretaskViewHolder extends BaseViewHolder {

    public ImageView statusIcon;

    public TextView statusText;

    public ImageView statusIcon1;

    public TextView title;

    public TextView time;

    public LinearLayout vodLayout;

    public ImageView evaluateIcon;

    public TextView commentNum;

    public ImageView kejianIcon;

    public TextView credit;

    public TextView unusedText;

    public View line;

    public ImageView calendarShadow;

    public LinearLayout rootLayout;

    public ImageView calendarShadow1;

    public TextView title1;

    public TextView time1;

    public LinearLayout rootLayout1;

    public ImageView cardingPlayingMaxIcon;

    public ImageView cardingPlayingIcon;

    public CoretaskViewHolder(View itemView) {
        super(itemView);

        statusIcon = itemView.findViewById(R.id.iv_status);
        statusText = itemView.findViewById(R.id.tv_status);
        statusIcon1 = itemView.findViewById(R.id.iv_status1);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        vodLayout = itemView.findViewById(R.id.ll_vod);
        evaluateIcon = itemView.findViewById(R.id.iv_evaluate);
        commentNum = itemView.findViewById(R.id.tv_commentNum);
        kejianIcon = itemView.findViewById(R.id.iv_kejian);
        credit = itemView.findViewById(R.id.tv_credit);

        // A plain View is enough for the divider, since binding only needs its visibility.
        line = itemView.findViewById(R.id.line);

        calendarShadow = itemView.findViewById(R.id.iv_calendar_shodow);
        rootLayout = itemView.findViewById(R.id.ll_root);

        // This second group mirrors calendarShadow, title, time and rootLayout under their own
        // ids, so the two groups can be bound independently within one row.
        calendarShadow1 = itemView.findViewById(R.id.iv_calendar_shodow1);
        title1 = itemView.findViewById(R.id.tv_title1);
        time1 = itemView.findViewById(R.id.tv_time1);
        rootLayout1 = itemView.findViewById(R.id.ll_root1);

        // Both playing indicators are kept so the adapter can choose between the normal and the
        // max-size one for the current item.
        cardingPlayingIcon = itemView.findViewById(R.id.id_carding_playing);
        cardingPlayingMaxIcon = itemView.findViewById(R.id.id_carding_playing_max);
    }


}
