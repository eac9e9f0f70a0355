/*
 * Wraps one ranking row by caching its container, gold icon, avatar, rank, nickname and score
 * views, each found by id in the row view. Binding code reads these public fields instead of
 * calling findViewById each time the row is shown.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class HomeworkRankViewHolder extends BaseViewHolder {
    /**
     * 条目的RelativeLayout
     */
    public RelativeLayout rlItem;
    /**
     * 金币icon
     */
    public ImageView goldIcon;
    /**
     * 用户头像
     */
    public ImageView icon;
    /**
     * 积分排名
     */
    public TextView rank;
    /**
     * 用户名
     */
    public TextView nickname;
    /**
     * 分数
     */
    public TextView score;

    /**
     * Each field is set once here. RecyclerView reuses holders, so any visibility or image a
     * previous row left on these views stays until binding code sets it again.
     */
    public HomeworkRankViewHolder(View itemView) {
        super(itemView);

        rlItem = itemView.findViewById(R.id.rl_item);
        goldIcon = itemView.findViewById(R.id.iv_gold);
        icon = itemView.findViewById(R.id.iv_icon);
        rank = itemView.findViewById(R.id.tv_rank);
        nickname = itemView.findViewById(R.id.tv_nickname);
        score = itemView.findViewById(R.id.tv_score);
    }
}
