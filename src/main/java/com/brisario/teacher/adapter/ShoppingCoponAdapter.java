/*
 * Binds coupon and discount rows for the cart. Status and a max-discount flag show or hide the
 * "look" button and the applied-amount area. Coupon type and category then choose the description
 * text and the click target. A positive student price and the magic-card flag are applied
 * afterward, so their text overrides what came before. The click targets are course details and
 * web pages, and the page URLs come from setUrls.
 */
package com.brisario.teacher.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.Activity.AdWebViewActivity;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.OffLineCourseDetailsActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ConponBean;
import com.brisario.teacher.utils.NumCalutil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 购物车优惠券的优惠
 */
public class ShoppingCoponAdapter extends BaseQuickAdapter<ConponBean, ShoppingCoponAdapter.ShoppingCoponViewHolder> {
    /**
     * Start empty, so until setUrls supplies values the page handlers only track the click and
     * open nothing.
     */
    private String lotteryUrl = "";
    private String scholarshipUrl = "";

    public ShoppingCoponAdapter(int layoutResId, @Nullable List<ConponBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ShoppingCoponViewHolder helper, ConponBean item) {
        // Status 0 shows the look button and hides the applied amount; status 1 does the reverse;
        // other values leave these views as the recycled holder had them.
        if (item.getStatus() == 0) {
            helper.lookView.setVisibility(View.VISIBLE);
            helper.youhuiView.setVisibility(View.GONE);
            helper.youhuiLayout.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            helper.lookView.setVisibility(View.GONE);
            helper.youhuiView.setVisibility(View.VISIBLE);
            helper.youhuiLayout.setVisibility(View.VISIBLE);
        }
        // A max-discount coupon always shows its tag and hides the look button, whatever the
        // status set above.
        if (item.isMaxDiscount()) {
            helper.maxYouhuiView.setVisibility(View.VISIBLE);
            helper.lookView.setVisibility(View.GONE);
        } else {
            helper.maxYouhuiView.setVisibility(View.GONE);
        }
        // getAdapterPosition is 1-based here after the +1, so the first row reads "优惠1"; a holder
        // not bound to a position yields -1 and "优惠0".
        int adapterPosition = helper.getAdapterPosition();
        helper.nameView.setText("优惠" + (adapterPosition + 1));
        // Only coupon type 1 gets a description and look-button action from this block. Category 1
        // reads "X元抵Y起" and opens the related course. Category 2 opens the scholarship page.
        if (item.getCouponType() == 1) {
            if (item.getCouponCategory() == 1) {
                if (!TextUtils.isEmpty(item.getDiscountValue()) && !TextUtils.isEmpty(item.getWorthValue())) {
                    String desc = NumCalutil.formatPrice(item.getDiscountValue()) + "元抵" + NumCalutil.formatPrice(item.getWorthValue()) + "起";
                    helper.descView.setText(desc);
                    helper.youhuiView.setText("已优惠¥" + NumCalutil.formatPrice(item.getWorthValue()));
                }
                helper.lookView.setOnClickListener(view -> {
                    jumpToCourseDetail(item, view);
                });
            } else if (item.getCouponCategory() == 2) {
                if (!TextUtils.isEmpty(item.getDiscountValue())) {
                    // For category 2 the text depends on status: 0 invites earning the discount, 1
                    // shows the top amount; other status values leave the description unchanged.
                    if (item.getStatus() == 0) {
                        String desc = "听课做题换优惠";
                        helper.descView.setText(desc);
                    } else if (item.getStatus() == 1) {
                        String desc = "最高优惠" + NumCalutil.formatPrice(item.getDiscountValue()) + "元";
                        helper.descView.setText(desc);
                    }

                    helper.youhuiView.setText("已优惠¥" + NumCalutil.formatPrice(item.getWorthValue()));
                }

                helper.lookView.setOnClickListener(view -> {
                    openScholarshipPage(view);
                });
            }
        }
        // A positive student price relabels the row and shows that price as the amount. Because it
        // runs after the coupon-type block, its name, description and visibility override that
        // block.
        if (!TextUtils.isEmpty(item.getStudentPrice()) && Float.valueOf(item.getStudentPrice()) > 0) {
            helper.nameView.setText("学员专享");
            String desc = "2019下教资面试优惠金";
            helper.descView.setText(desc);
            helper.youhuiView.setText("¥" + NumCalutil.formatPrice(item.getStudentPrice()));
            helper.youhuiView.setVisibility(View.VISIBLE);
            helper.lookView.setVisibility(View.GONE);
        }

        // Magic-card rows get their own description last. A multiplier above 1 shows text such as
        // "当前2倍 >" when formatPrice returns "2", and makes that text open the lottery. Otherwise
        // the amount is hidden and the look button opens the lottery.
        if (item.isMic()) {
            String desc = "集魔法卡片，享翻倍优惠";
            helper.descView.setText(desc);

            if (!TextUtils.isEmpty(item.getMagicValue()) && Float.valueOf(item.getMagicValue()) > 1) {
                helper.lookView.setVisibility(View.GONE);
                helper.arrowView.setVisibility(View.GONE);
                String youhui = "当前" + NumCalutil.formatPrice(item.getMagicValue()) + "倍 >";
                helper.youhuiView.setText(youhui);
                helper.youhuiView.setOnClickListener(view -> {
                    openLotteryPage(view);
                });
            } else {
                helper.arrowView.setVisibility(View.GONE);
                helper.youhuiView.setText("");
                helper.youhuiView.setVisibility(View.GONE);
                helper.lookView.setVisibility(View.VISIBLE);
                helper.lookView.setOnClickListener(view -> {
                    openMagicLottery(view);
                });
            }
        } else {
            helper.arrowView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void jumpToCourseDetail(ConponBean item, View view) {
        // refOnline 1 opens the online course details and any other value opens the offline one;
        // both pass refId as "courseId" with type 1.
        if (item.getRefOnline() == 1) {
            Intent intent = new Intent(mContext, CourseDetailsActivity.class);
            intent.putExtra("courseId", item.getRefId());
            intent.putExtra("type", 1);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, OffLineCourseDetailsActivity.class);//离线
            intent.putExtra("courseId", item.getRefId());
            intent.putExtra("type", 1);
            mContext.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public class ShoppingCoponViewHolder extends BaseViewHolder {
        public TextView nameView, descView, youhuiView, lookView, maxYouhuiView;
        public ImageView arrowView;
        public LinearLayout youhuiLayout;

        public ShoppingCoponViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.id_conpon_name);
            descView = (TextView) itemView.findViewById(R.id.id_conpon_desc);
            youhuiLayout = (LinearLayout) itemView.findViewById(R.id.id_yi_youhui_layou);
            youhuiView = (TextView) itemView.findViewById(R.id.id_conpon_yi_youhui);
            arrowView = (ImageView) itemView.findViewById(R.id.id_to);
            lookView = (TextView) itemView.findViewById(R.id.id_conpon_shopping_look);
            maxYouhuiView = (TextView) itemView.findViewById(R.id.id_conpon_max_youhui);
        }
    }

    /**
     * 奖学金优惠
     */
    @SensorsDataInstrumented
    private void openScholarshipPage(View view) {
        // Opens only when a scholarship URL has been set; the click is tracked either way.
        if (!TextUtils.isEmpty(scholarshipUrl)) {
            Intent intent = new Intent(mContext, AdWebViewActivity.class);
            intent.putExtra("url", scholarshipUrl);
            intent.putExtra("type", "1");
            intent.putExtra("title", "当老师奖学金");
            mContext.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 魔法抽奖
     */
    @SensorsDataInstrumented
    private void openLotteryPage(View view) {
        // Opens the same lottery page and title as openMagicLottery, reached from the multiplier
        // text instead of the look button.
        if (!TextUtils.isEmpty(lotteryUrl)) {
            Intent intent = new Intent(mContext, AdWebViewActivity.class);
            intent.putExtra("url", lotteryUrl);
            intent.putExtra("type", "1");
            intent.putExtra("title", "当老师双11魔法抽奖");
            mContext.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 魔法卡片
     */
    @SensorsDataInstrumented
    private void openMagicLottery(View view) {
        if (!TextUtils.isEmpty(lotteryUrl)) {
            Intent intent = new Intent(mContext, AdWebViewActivity.class);
            intent.putExtra("url", lotteryUrl);
            intent.putExtra("type", "1");
            intent.putExtra("title", "当老师双11魔法抽奖");
            mContext.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Values are read when a row is clicked, not when it is bound, so rows already shown use the
     * new URLs; null behaves like empty because TextUtils.isEmpty treats null as empty.
     */
    public void setUrls(String lotteryUrl, String scholarshipUrl) {
        this.lotteryUrl = lotteryUrl;
        this.scholarshipUrl = scholarshipUrl;
    }
}
