/*
 * Fills each reward record row with a prize type name, the formatted quantity prefixed with "+",
 * the receive time and the gift pack name.
 */
package com.brisario.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.ViewHodler.MyRewardViewHolder;
import com.brisario.teacher.modle.IncentiveRewardBean;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.TimeUtil;

import androidx.annotation.Nullable;

import java.util.List;

public class CourseMyRewardAdapter extends BaseQuickAdapter<IncentiveRewardBean.DataBean.RecordsBean, MyRewardViewHolder> {
    public CourseMyRewardAdapter(int layoutResId, @Nullable List<IncentiveRewardBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(MyRewardViewHolder helper, IncentiveRewardBean.DataBean.RecordsBean item) {
        // Only prize types 1 to 4 are mapped. Any other value leaves the title a recycled row
        // already had.
        if (item.getPrizeType() == 1) {
            helper.title.setText("现金红包");
        } else if (item.getPrizeType() == 2) {
            helper.title.setText("优惠金");
        } else if (item.getPrizeType() == 3) {
            helper.title.setText("蜂蜜");
        }else if(item.getPrizeType() == 4){
            helper.title.setText("实物奖品");
        }
        // With the "+" prefix, a quantity formatted as "5.00" shows as "+5.00".
        String num = "+" + NumCalutil.formatPrice(item.getQuantity());
        helper.num.setText(num);
        String time = TimeUtil.getInstance().getDateToStringFordot(item.getReceiveTime());
        helper.time.setText(time);
        helper.tag.setText(item.getGiftPackName());
    }
}
