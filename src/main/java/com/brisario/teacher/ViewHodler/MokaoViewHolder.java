/*
 * Caches sixteen views of one row: title, two time texts, a money-click text, a clock text, day,
 * remaining-and-total count, label icon and tag, a button text, four label texts, a sign icon and
 * the item layout. Every field is set once in the constructor from the row view.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class MokaoViewHolder extends BaseViewHolder {
    public TextView time;
    public TextView title;
    public TextView moneyClick;
    public TextView timeClock;
    public TextView remainAndTotal;
    public ImageView labelIcon;
    public TextView mokaoTag;
    public TextView time2;
    public TextView day;
    public TextView button;
    public TextView labelTi;
    public TextView labelPeriod;
    public TextView labelGrade;
    public TextView labelSubject;
    public ImageView signIcon;
    public RelativeLayout itemLayout;

    /**
     * The assignment order differs from the field order, which has no effect because each lookup
     * is independent of the others.
     */
    public MokaoViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.text_title);
        time = itemView.findViewById(R.id.test_time);
        moneyClick = itemView.findViewById(R.id.money_click);
        timeClock = itemView.findViewById(R.id.time_clock);
        day = itemView.findViewById(R.id.tv_day);
        remainAndTotal = itemView.findViewById(R.id.remainanddtotal);
        labelIcon = itemView.findViewById(R.id.iv_mokao_label);
        mokaoTag = itemView.findViewById(R.id.tv_mokao);
        time2 = itemView.findViewById(R.id.test_time2);
        button = itemView.findViewById(R.id.tv_btn);
        labelTi = itemView.findViewById(R.id.tv_label_ti);
        labelPeriod = itemView.findViewById(R.id.tv_label_period);
        labelGrade = itemView.findViewById(R.id.tv_label_grade);
        signIcon = itemView.findViewById(R.id.iv_sign);
        // findViewById also checks the view it is called on, so rl_mock_item may be itemView
        // itself or a child inside it.
        itemLayout = itemView.findViewById(R.id.rl_mock_item);
        labelSubject = itemView.findViewById(R.id.tv_label_subject);
    }
}
