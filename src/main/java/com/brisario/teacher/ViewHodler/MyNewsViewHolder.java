/*
 * Caches the avatar, unread red dot, title, time and description of one message row, each found
 * once by id in the row view.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class MyNewsViewHolder extends BaseViewHolder {

    /**
     * 头像
     */
    public ImageView icon;
    /**
     * 是否为未读信息红点
     */
    public ImageView redDot;
    /**
     * 标题
     */
    public TextView title;
    /**
     * 时间
     */
    public TextView time;
    /**
     * 描述
     */
    public TextView des;

    public MyNewsViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
        // Holders are reused across rows, so binding code must set the red dot's visibility on
        // every bind, or a dot from a previous row can stay visible.
        redDot = itemView.findViewById(R.id.iv_red);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        des = itemView.findViewById(R.id.tv_des);
    }
}
