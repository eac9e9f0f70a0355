/*
 * Caches the views of one mall item: a NiceImageView picture, a finish overlay layout, and tag,
 * title, honey count, surplus and flag texts, all found once by id.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.shehuan.niv.NiceImageView;

public class HoneyMallViewHolder extends BaseViewHolder {
    /**
     * NiceImageView is a library widget, so the layout must declare iv_honeymall with that class
     * for this typed assignment to succeed.
     */
    public NiceImageView honeyMallImage;
    public RelativeLayout finishLayout;
    public TextView tag;
    public TextView honeyMallTitle;
    public TextView honeyNum;
    public TextView surplus;
    public TextView flag;

    public HoneyMallViewHolder(View itemView) {
        super(itemView);
        honeyMallImage = itemView.findViewById(R.id.iv_honeymall);
        finishLayout = itemView.findViewById(R.id.rl_finish);
        tag = itemView.findViewById(R.id.tv_tag);
        honeyMallTitle = itemView.findViewById(R.id.tv_honeymall_title);
        honeyNum = itemView.findViewById(R.id.tv_honey_num);
        surplus = itemView.findViewById(R.id.tv_surplus);
        flag = itemView.findViewById(R.id.tv_flag);
    }
}
