/*
 * Renders one calendar cell per plan day, showing the day number and picking a background from the
 * day's click and before flags.
 */
package com.brisario.teacher.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.LearningPlanDetailsBean;

import java.util.List;

public class LearningDaysAdapter extends BaseQuickAdapter<LearningPlanDetailsBean.DataBean.DaysBean, BaseViewHolder> {
    public LearningDaysAdapter(int layoutResId, @Nullable List<LearningPlanDetailsBean.DataBean.DaysBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LearningPlanDetailsBean.DataBean.DaysBean item) {
        LinearLayout llBg = helper.getView(R.id.ll_bg);
        TextView tvDate = helper.getView(R.id.tv_date);
        // Concatenating with an empty string turns the int into text; passing the bare int to
        // setText would make Android treat it as a string resource id.
        tvDate.setText(item.getDayNum() + "");
        // The click flag wins over the before flag, so a clicked earlier day still gets the
        // clicked background. Only unclicked days fall through to the ring or plain background.
        if (item.isIsClick()) {
            llBg.setBackgroundResource(R.drawable.calendar_button_bg_yellow);
        }else {
            if (item.isIsBefore()) {
                llBg.setBackgroundResource(R.drawable.calendar_button_bg_gray_ring);
            }else{
                llBg.setBackgroundResource(R.drawable.calendar_button_bg_gray);
            }
        }

    }
}
