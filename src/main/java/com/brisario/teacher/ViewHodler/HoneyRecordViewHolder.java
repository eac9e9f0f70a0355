/*
 * Holds the icon, title, time and number views of one record row, each found once by id when the
 * holder is created.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class HoneyRecordViewHolder extends BaseViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView time;
    public TextView num;
    /**
     * The row layout must define iv_icon, tv_title, tv_time and tv_num; a missing id leaves that
     * field null.
     */
    public HoneyRecordViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        num = itemView.findViewById(R.id.tv_num);
    }
}
