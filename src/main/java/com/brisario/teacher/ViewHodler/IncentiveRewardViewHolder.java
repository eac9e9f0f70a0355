/*
 * Holds one reward item's root layout along with its sign, number and description text views, each
 * found once by id in the item view.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class IncentiveRewardViewHolder extends BaseViewHolder {
    /**
     * 整体背景图
     */
    public RelativeLayout rootLayout;
    /**
     * 签到
     */
    public TextView sign;
    /**
     * 蜂蜜数字
     */
    public TextView num;
    /**
     * 奖励描述
     */
    public TextView des;

    public IncentiveRewardViewHolder(View itemView) {
        super(itemView);
        // findViewById also matches the view it is called on, so rl_root may be the item's top
        // view itself or a child of it.
        rootLayout = itemView.findViewById(R.id.rl_root);
        sign = itemView.findViewById(R.id.tv_sign);
        num = itemView.findViewById(R.id.tv_num);
        des = itemView.findViewById(R.id.tv_des);
    }
}
