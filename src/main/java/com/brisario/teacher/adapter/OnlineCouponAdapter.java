/*
 * Binds coupons into OnlineCouponViewHolder cards. For each coupon it picks the left background by
 * type, wires an expandable explanation panel and greys the apply label when the coupon is
 * unavailable. It trims trailing zeros from the value and the minimum spend through formatPrice
 * and prints the validity range. It then chooses between the expiry marker and the new marker from
 * the hours left until expiry.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.OnlineCouponViewHolder;
import com.brisario.teacher.modle.NewCouponBean;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import androidx.annotation.Nullable;

import java.util.List;

public class OnlineCouponAdapter extends BaseQuickAdapter<NewCouponBean.DataBean, OnlineCouponViewHolder> {
    public OnlineCouponAdapter(int layoutResId, @Nullable List<NewCouponBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(OnlineCouponViewHolder viewHodler, NewCouponBean.DataBean list) {
        // Coupon type 4 gets its own left background; every other type shares the default one.
        if (list.getCouponType() == 4) {
            viewHodler.left.setBackgroundResource(R.drawable.ic_coupon_left_bg1);
        } else {
            viewHodler.left.setBackgroundResource(R.drawable.ic_coupon_left_bg);
        }
        if (list.getIntroduce() != null && !list.getIntroduce().equals("")) {
            viewHodler.bottomText.setText(list.getIntroduce());
            viewHodler.explain.setVisibility(View.VISIBLE);
            // Each tap toggles the bottom panel and flips the arrow image, then reports the click
            // to the analytics helper.
            viewHodler.explain.setOnClickListener(v -> {
                if (viewHodler.bottom.getVisibility() == View.VISIBLE) {
                    viewHodler.bottom.setVisibility(View.GONE);
                    viewHodler.arrow.setBackgroundResource(R.drawable.ic_conpon_arrow);
                } else {
                    viewHodler.bottom.setVisibility(View.VISIBLE);
                    viewHodler.arrow.setBackgroundResource(R.drawable.ic_conpon_arrow1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // Hiding the panel as well keeps a recycled card from showing an earlier coupon's
            // expanded text.
            viewHodler.explain.setVisibility(View.GONE);
            viewHodler.bottom.setVisibility(View.GONE);
        }

        if (list.isAvailable()) {
            viewHodler.apply.setTextColor(Color.parseColor("#FF6341"));
            viewHodler.apply.setBackgroundResource(R.drawable.coupon_apply_text_bg_shap);
        } else {
            viewHodler.apply.setTextColor(Color.parseColor("#999999"));
            viewHodler.apply.setBackgroundResource(R.drawable.coupon_apply_text_bg_shap1);
        }
        viewHodler.title.setText(list.getCouponName());
        String value = list.getCouponWorthValue();
        String v = formatPrice(value);
        viewHodler.money.setText(v);
        // setTextSize with one argument uses scaled pixels, so this is 38sp, reset on every bind.
        viewHodler.money.setTextSize(38);
        long start = list.getStartTime();
        // Keeps the first ten characters of TimeUtil's formatted time and replaces each hyphen
        // with a dot; the end date below is built the same way.
        String startDate = TimeUtil.getInstance().getDateToString(start).substring(0, 10).replace("-", ".");
        long end = list.getExpireTime();
        String endDate = TimeUtil.getInstance().getDateToString(end).substring(0, 10).replace("-", ".");

        viewHodler.time.setText(startDate + " ~ " + endDate);

        //过期时间
        String tody = TimeUtil.getInstance().getNowTime();
        String endTime = TimeUtil.getInstance().getDateToString(list.getExpireTime());
        String substract = TimeUtil.getInstance().getTimeDifferenceHour(tody, endTime);
        // The hour difference comes back as text and is truncated to whole hours, so 170.9 becomes
        // 170.
        int hour = (int) Double.parseDouble(substract);
        // More than 168 hours (seven days) left hides the expiry marker and shows the new marker
        // only for new coupons; 168 or fewer shows the expiry marker. For example, 200 hours goes
        // to the isNew check, while 100 hours shows the expiry marker.
        if (hour > 168) {
            viewHodler.overdueMarker.setVisibility(View.GONE);
            if (list.isNew()) {
                viewHodler.overdueMarker.setBackgroundResource(R.drawable.ic_coupon_new_marker);
                viewHodler.overdueMarker.setVisibility(View.VISIBLE);
            } else {
                viewHodler.overdueMarker.setVisibility(View.GONE);
            }
        } else {
            viewHodler.overdueMarker.setBackgroundResource(R.drawable.ic_coupon_marker);
            viewHodler.overdueMarker.setVisibility(View.VISIBLE);
        }

        //可用金额
        if (!TextUtils.isEmpty(list.getLimitUsePrice()) && !list.getLimitUsePrice().equals("0.00")) {
            String pv = formatPrice(list.getLimitUsePrice());
            viewHodler.howMuchCanUse.setText("满" + pv + "可用");
        } else {
            viewHodler.howMuchCanUse.setText("");
        }

    }

    /**
     * Strips trailing zeros and then a trailing dot, but only when a dot appears after the first
     * character. "12.50" gives "12.5", "12.00" gives "12", "100" stays "100" and null gives "".
     */
    private String formatPrice(String value) {
        String mp = "";
        if (value != null) {
            mp = value;
            if (value.indexOf(".") > 0) {
                mp = value.replaceAll("0+?$", "");//去掉多余的0
                mp = mp.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }
        return mp;
    }
}
