/*
 * Binds each honey record to a row showing its description, a creation time formatted by TimeUtil,
 * and a signed quantity. BaseQuickAdapter calls convert for every bound row, and each conditional
 * sets its view both ways, because reused holders keep whatever the last item left.
 */
package com.brisario.teacher.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.HoneyRecordViewHolder;
import com.brisario.teacher.modle.HoneyRecordBean;
import com.brisario.teacher.utils.TimeUtil;

import java.util.List;

public class HoneyRecordAdapter extends BaseQuickAdapter<HoneyRecordBean.DataBean, HoneyRecordViewHolder> {
    public HoneyRecordAdapter(int layoutResId, @Nullable List<HoneyRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(HoneyRecordViewHolder helper, HoneyRecordBean.DataBean item) {
        helper.title.setText(item.getTradeDesc());
        String time = TimeUtil.getInstance().getDateToStringFordot(item.getCreateTime());
        helper.time.setText(time);
        int status = item.getChangeFlag();
        int num = item.getChangeQuantity();
        // A change flag of 1 prints a plus sign; any other value, including 0 or an unknown flag,
        // prints a minus, so a quantity of 5 shows as +5 or -5.
        if (status == 1) {
            helper.num.setText("+" + num);
        } else {
            helper.num.setText("-" + num);
        }
        // With 3 items, only position 2 hides its divider.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }
    }
}
