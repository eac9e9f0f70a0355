/*
 * Holds the title, time, honey number and status tag text views of one reward row, each found once
 * by id.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class MyRewardViewHolder extends BaseViewHolder {
    /**
     * 标题
     */
    public TextView title;
    /**
     * 赠送时间
     */
    public TextView time;
    /**
     * 蜂蜜
     */
    public TextView num;
    /**
     * 状态标签
     */
    public TextView tag;

    /**
     * Ids such as tv_title and tv_num resolve only within this holder's itemView, so the same ids
     * in other rows do not clash.
     */
    public MyRewardViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        num = itemView.findViewById(R.id.tv_num);
        tag = itemView.findViewById(R.id.tv_tag);
    }
}
