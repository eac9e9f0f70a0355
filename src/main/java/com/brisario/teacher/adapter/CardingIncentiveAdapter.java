/*
 * Binds gift-pack entries into list rows. The pack type chooses the background, shadow and title
 * colour. The gain status drives the rest: which image URL Glide loads, whether a done icon or a
 * 1-based position number is shown, the caption, and whether a credit progress bar appears.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.IncentiveViewHolder;
import com.brisario.teacher.modle.IncentiveBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.NumCalutil;

import androidx.annotation.Nullable;

import java.util.List;

public class CardingIncentiveAdapter extends BaseQuickAdapter<IncentiveBean.DataBean.GiftPacksBean, IncentiveViewHolder> {

    public CardingIncentiveAdapter(int layoutResId, @Nullable List<IncentiveBean.DataBean.GiftPacksBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(IncentiveViewHolder helper, IncentiveBean.DataBean.GiftPacksBean item) {

        // Types 1, 2 and 3 each have their own look. Any other type falls back to the type-2
        // background with the type-1 shadow and title colour.
        if (item.getType() == 1) {
            helper.bgLayout.setBackgroundResource(R.drawable.ic_incentive_gift_bg);
            helper.calendarShadow.setBackgroundResource(R.drawable.ic_incentive_shadow);
            helper.title.setTextColor(Color.parseColor("#d26b1b"));
        } else if (item.getType() == 2) {
            helper.bgLayout.setBackgroundResource(R.drawable.ic_incentive_gift1_bg);
            helper.calendarShadow.setBackgroundResource(R.drawable.ic_incentive_shadow1);
            helper.title.setTextColor(Color.parseColor("#e05321"));
        } else if (item.getType() == 3) {
            helper.bgLayout.setBackgroundResource(R.drawable.ic_incentive_gift2_bg);
            helper.calendarShadow.setBackgroundResource(R.drawable.ic_incentive_shadow1);
            helper.title.setTextColor(Color.parseColor("#bb3302"));
        } else {
            helper.bgLayout.setBackgroundResource(R.drawable.ic_incentive_gift1_bg);
            helper.calendarShadow.setBackgroundResource(R.drawable.ic_incentive_shadow);
            helper.title.setTextColor(Color.parseColor("#d26b1b"));
        }


        // Status 3 loads getOpenImageUrl and every other status loads getImageUrl. Loading through
        // Glide into the same view also replaces any request still pending from the holder's
        // previous item.
        if (item.getGainStatus() == 3) {
            GlideApp.with(mContext).load(item.getOpenImageUrl()).into(helper.giftIcon);
        } else {
            GlideApp.with(mContext).load(item.getImageUrl()).into(helper.giftIcon);
        }

        // getAdapterPosition is 0-based, and the + 1 is evaluated before concatenation with the
        // empty string, so position 0 shows "1" rather than "01".
        helper.positionText.setText(helper.getAdapterPosition() + 1 + "");

        // Status 3 swaps the number for the done icon. Statuses 2 and 1 keep the number on the
        // ic_incentive_num badge, and status 0 uses ic_incentive_num1 with grey text. Statuses 1
        // and 0 put the credit level in the caption, so level 50 gives "50 学分解锁" for status 0.
        if (item.getGainStatus() == 3) {
            helper.statusIcon.setVisibility(View.VISIBLE);
            helper.positionText.setVisibility(View.GONE);
            helper.statusIcon.setBackgroundResource(R.drawable.ic_cardingstatus_ok);
            helper.statusText.setText("已领取");
            helper.statusText.setTextColor(Color.parseColor("#333333"));
        } else if (item.getGainStatus() == 2) {
            helper.statusIcon.setVisibility(View.GONE);
            helper.positionText.setVisibility(View.VISIBLE);
            helper.positionText.setBackgroundResource(R.drawable.ic_incentive_num);
            helper.statusText.setText("可领取");
            helper.statusText.setTextColor(Color.parseColor("#333333"));
        } else if (item.getGainStatus() == 1) {
            helper.statusIcon.setVisibility(View.GONE);
            helper.positionText.setVisibility(View.VISIBLE);
            helper.positionText.setBackgroundResource(R.drawable.ic_incentive_num);
            helper.statusText.setText(item.getCreditLevel() + " 学分可领取");
            helper.statusText.setTextColor(Color.parseColor("#333333"));
        } else if (item.getGainStatus() == 0) {
            helper.statusIcon.setVisibility(View.GONE);
            helper.positionText.setVisibility(View.VISIBLE);
            helper.positionText.setBackgroundResource(R.drawable.ic_incentive_num1);
            helper.statusText.setText(item.getCreditLevel() + " 学分解锁");
            helper.statusText.setTextColor(Color.parseColor("#999999"));
        }

        helper.title.setText(item.getName());
        // The progress bar appears only for status 1. Progress is NumCalutil.div of total by level
        // with scale argument 2, times 100, truncated by the int cast. If div returns 0.25 for 30
        // and 120, the text reads 30/120 and the bar is set to 25.
        if (item.getGainStatus() == 1) {
            helper.progressText.setVisibility(View.VISIBLE);
            helper.progressBar.setVisibility(View.VISIBLE);
            helper.progressText.setText(item.getTotalCredits() + "/" + item.getCreditLevel());
            int progress = (int) (NumCalutil.div(item.getTotalCredits(), item.getCreditLevel(), 2) * 100);
            helper.progressBar.setProgress(progress);
        } else {
            helper.progressText.setVisibility(View.GONE);
            helper.progressBar.setVisibility(View.GONE);
        }

    }
}
