/*
 * Caches one class-member ranking row: rank, nickname, red-flower count, gold icon, avatar and the
 * row layout. The constructor resolves all of them once by id for the adapter to bind.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class ClassMemberViewHolder extends BaseViewHolder {

    public TextView rank;
    public TextView nickname;
    public TextView flowerNum;
    public ImageView goldIcon;
    public ImageView avatar;

    public LinearLayout itemLayout;

    public ClassMemberViewHolder(View itemView) {
        super(itemView);
        rank = itemView.findViewById(R.id.textRank);
        nickname = itemView.findViewById(R.id.tv_nickname);
        flowerNum = itemView.findViewById(R.id.redFlowerNum);
        goldIcon = itemView.findViewById(R.id.gold);
        avatar = itemView.findViewById(R.id.iv_touxiang);
        // Holding the row container lets the adapter style or click-wire the whole item, not only
        // its children.
        itemLayout = itemView.findViewById(R.id.ll_item);
    }
}
