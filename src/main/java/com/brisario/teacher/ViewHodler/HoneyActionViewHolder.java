/*
 * Caches the icon, title, description, trailing next arrow and divider line of one action row,
 * each found once by id in the row view.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class HoneyActionViewHolder extends BaseViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView des;
    public ImageView nextIcon;
    /**
     * Held as a plain View, so only View methods such as setVisibility are available on it without
     * a cast.
     */
    public View line;

    public HoneyActionViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
        title = itemView.findViewById(R.id.tv_title);
        des = itemView.findViewById(R.id.tv_des);
        nextIcon = itemView.findViewById(R.id.iv_next);
        line = itemView.findViewById(R.id.view_line);
    }
}
