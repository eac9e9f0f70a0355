/*
 * Looks up the child views of one coupon row once, when the holder is built, and keeps them in
 * public fields. Binding code can then set the amount, title, time, apply text and usage-limit
 * text, the overdue marker, and the explain, bottom, arrow and left views without searching the
 * row again. Each lookup casts the result of findViewById explicitly. An id missing from the
 * inflated layout leaves its field null, and a view of another type throws ClassCastException in
 * the constructor.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class OnlineCouponViewHolder extends BaseViewHolder {

    public TextView money;
    public TextView title;
    public TextView time;
    public TextView apply;
    public ImageView overdueMarker;
    public TextView howMuchCanUse;
    public RelativeLayout explain;
    public RelativeLayout bottom;
    public ImageView arrow;
    public TextView bottomText;
    public RelativeLayout left;

    public OnlineCouponViewHolder(View view) {
        super(view);
        money = (TextView) view.findViewById(R.id.money);
        title = (TextView) view.findViewById(R.id.tv_coupon_title);
        time = (TextView) view.findViewById(R.id.tv_coupon_time);
        apply = (TextView) view.findViewById(R.id.tv_coupon_apply);
        overdueMarker = (ImageView) view.findViewById(R.id.iv_overdue_marker);
        explain = (RelativeLayout) view.findViewById(R.id.rl_explain);
        bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        bottomText = (TextView) view.findViewById(R.id.tv_bottom);
        arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        left = (RelativeLayout) view.findViewById(R.id.rl_left);
        howMuchCanUse = (TextView) view.findViewById(R.id.tv_how_much_can_use);
    }
}
