/*
 * Caches the views of one challenge list row: picture, title, count, status, action button, status
 * and new icons, the label block and the time row. The constructor resolves them once by id so the
 * adapter binds each item with direct field access.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class ChallengeListViewHolder extends BaseViewHolder {
    public ImageView picImage;
    public TextView title;
    public TextView num;
    public TextView status;
    public TextView btn;

    public ImageView statusIcon;
    public ImageView newIcon;

    public RelativeLayout labelLayout;
    public TextView labelText;

    public TextView time;
    public LinearLayout timeLayout;

    public ChallengeListViewHolder(View itemView) {
        super(itemView);
        picImage = itemView.findViewById(R.id.iv_pic);
        title = itemView.findViewById(R.id.tv_title);
        num = itemView.findViewById(R.id.tv_num);
        status = itemView.findViewById(R.id.tv_status);
        btn = itemView.findViewById(R.id.tv_btn);
        statusIcon = itemView.findViewById(R.id.iv_status);
        newIcon = itemView.findViewById(R.id.iv_new);
        // The label container and its text are kept apart so the whole label can be hidden while
        // its text is reused.
        labelLayout = itemView.findViewById(R.id.rl_label);
        labelText = itemView.findViewById(R.id.tv_label_text);
        timeLayout = itemView.findViewById(R.id.ll_time);
        time = itemView.findViewById(R.id.tv_time);
    }
}
