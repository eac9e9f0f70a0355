/*
 * Caches the views of one daily-task row: icon, title, description, progress bar and its numeric
 * label, the reward count, the receive button, a start-progress marker and a divider line. The
 * constructor looks each one up by id once for the adapter.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class DailyTasksViewHolder extends BaseViewHolder {

    public ImageView icon;

    public TextView title;

    public TextView desc;

    public ProgressBar progressBar;

    public TextView progressNum;

    public TextView num;

    public TextView receive;

    /**
     * Declared as a plain View, so any widget type under id_start_progress satisfies the lookup.
     */
    public View startProgress;

    public View line;

    public DailyTasksViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
        title = itemView.findViewById(R.id.tv_title);
        desc = itemView.findViewById(R.id.tv_des);
        progressBar = itemView.findViewById(R.id.progressBar);
        progressNum = itemView.findViewById(R.id.tv_progressnum);

        num = itemView.findViewById(R.id.tv_num);

        receive = itemView.findViewById(R.id.tv_receive);
        startProgress = itemView.findViewById(R.id.id_start_progress);

        line = itemView.findViewById(R.id.view_line);
    }
}
