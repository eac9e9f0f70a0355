/*
 * Fills each feedback row with the handling memo and the handling time. The time is formatted by
 * TimeUtil's dot-style date method, and the holder is FeedbackViewHolder.
 */
package com.brisario.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.ViewHodler.FeedbackViewHolder;
import com.brisario.teacher.modle.FeedbackBean;
import com.brisario.teacher.utils.TimeUtil;

import androidx.annotation.Nullable;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackBean.DataBean, FeedbackViewHolder> {

    public FeedbackAdapter(int layoutResId, @Nullable List<FeedbackBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(FeedbackViewHolder helper, FeedbackBean.DataBean item) {
        String dealMemo = item.getDealMemo();
        String time = TimeUtil.getInstance().getDateToStringFordot(item.getDealTime());
        // The memo is set as is. A null memo shows as empty text.
        helper.des.setText(dealMemo);
        helper.time.setText(time);
    }
}
