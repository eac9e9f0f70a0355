/*
 * Holds the rank, nickname and score texts and the icon image of one ranked row. They are found
 * once in the constructor, so binding code can fill them directly each time the row is bound.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class ScholarshipRankViewHolder extends BaseViewHolder {

    public TextView rank;
    public ImageView icon;
    public TextView nickname;
    public TextView score;

    public ScholarshipRankViewHolder(View view) {
        super(view);
        rank = (TextView) view.findViewById(R.id.tv_rank);
        icon = (ImageView) view.findViewById(R.id.iv_icon);
        nickname = (TextView) view.findViewById(R.id.tv_nickname);
        score = (TextView) view.findViewById(R.id.tv_score);
    }
}
