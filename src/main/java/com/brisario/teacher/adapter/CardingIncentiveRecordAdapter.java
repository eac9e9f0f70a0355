/*
 * Binds credit records into list rows showing the remark, a signed credit amount and the creation
 * time, and hides the divider on the last row.
 */
package com.brisario.teacher.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.ViewHodler.IncentiveRecordViewHolder;
import com.brisario.teacher.modle.IncentiveRecordBean;
import com.brisario.teacher.utils.TimeUtil;

import androidx.annotation.Nullable;

import java.util.List;

public class CardingIncentiveRecordAdapter extends BaseQuickAdapter<IncentiveRecordBean.DataBean.RecordsBean, IncentiveRecordViewHolder> {

    /**
     * The list given to the constructor, kept only for its size when deciding whether a row is the
     * last one.
     */
    private List<IncentiveRecordBean.DataBean.RecordsBean> records;

    public CardingIncentiveRecordAdapter(int layoutResId, @Nullable List<IncentiveRecordBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
        records = data;
    }

    @Override
    public void convert(IncentiveRecordViewHolder helper, IncentiveRecordBean.DataBean.RecordsBean item) {


        helper.title.setText(item.getRemark());
        // Flag 1 shows a plus sign; any other flag value shows a minus.
        if (item.getCreditFlag() == 1) {
            helper.num.setText("+" + item.getCredits());
        } else {
            helper.num.setText("-" + item.getCredits());
        }
        String time = TimeUtil.getInstance().getDateToStringFordot(item.getCreateTime());
        helper.time.setText(time);

        // Only the last position hides the divider: with 5 records, position 4 has no line and
        // positions 0 to 3 do. Visible is set explicitly because rows are recycled.
        if (helper.getAdapterPosition() == records.size() - 1) {
            helper.line.setVisibility(View.GONE);
        } else {
            helper.line.setVisibility(View.VISIBLE);
        }
    }
}
