/*
 * Caches the icon, title, description and divider line of one action row, each found once by id in
 * the row view.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class HoneyActionViewHolder1 extends BaseViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView des;
    public View line;

    /**
     * Uses the same ids as HoneyActionViewHolder except iv_next, which is not looked up here.
     */
    public HoneyActionViewHolder1(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
        title = itemView.findViewById(R.id.tv_title);
        des = itemView.findViewById(R.id.tv_des);
        line = itemView.findViewById(R.id.view_line);
    }
}
