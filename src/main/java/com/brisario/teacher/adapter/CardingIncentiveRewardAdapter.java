/*
 * Binds reward statistics into tiles. The total quantity is formatted by NumCalutil.formatPrice,
 * and the prize type picks the background, caption, text colour and whether the sign view shows.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.IncentiveRewardViewHolder;
import com.brisario.teacher.modle.IncentiveRewardBean;
import com.brisario.teacher.utils.NumCalutil;

import androidx.annotation.Nullable;

import java.util.List;

public class CardingIncentiveRewardAdapter extends BaseQuickAdapter<IncentiveRewardBean.DataBean.StatsBean, IncentiveRewardViewHolder> {

    public CardingIncentiveRewardAdapter(int layoutResId, @Nullable List<IncentiveRewardBean.DataBean.StatsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(IncentiveRewardViewHolder helper, IncentiveRewardBean.DataBean.StatsBean item) {

        // The amount is set for every item before the type check, whatever its prize type.
        helper.num.setText(NumCalutil.formatPrice(item.getTotalQuantity())  );
        // Types 1 and 2 show the sign view beside the amount and types 3 and 4 hide it; each
        // branch sets it explicitly because tiles are recycled. All types use white text except
        // type 3, which uses #ca5f38 for both amount and caption.
        if (item.getPrizeType() == 1) {
            helper.rootLayout.setBackgroundResource(R.drawable.ic_incentive_rewardbg3);
            helper.sign.setVisibility(View.VISIBLE);
            helper.des.setText("现金红包");
            helper.num.setTextColor(Color.parseColor("#ffffff"));
            helper.des.setTextColor(Color.parseColor("#ffffff"));

        } else if (item.getPrizeType() == 2) {
            helper.rootLayout.setBackgroundResource(R.drawable.ic_incentive_rewardbg2);
            helper.sign.setVisibility(View.VISIBLE);
            helper.des.setText("优惠金");
            helper.num.setTextColor(Color.parseColor("#ffffff"));
            helper.des.setTextColor(Color.parseColor("#ffffff"));
        } else if (item.getPrizeType() == 3) {
            helper.rootLayout.setBackgroundResource(R.drawable.ic_incentive_rewardbg1);
            helper.sign.setVisibility(View.GONE);
            helper.des.setText("蜂蜜");
            helper.num.setTextColor(Color.parseColor("#ca5f38"));
            helper.des.setTextColor(Color.parseColor("#ca5f38"));
        } else if (item.getPrizeType() == 4) {
            helper.rootLayout.setBackgroundResource(R.drawable.ic_incentive_rewardbg);
            helper.sign.setVisibility(View.GONE);
            helper.des.setText("实物奖品");
            helper.num.setTextColor(Color.parseColor("#ffffff"));
            helper.des.setTextColor(Color.parseColor("#ffffff"));
        }

    }
}
