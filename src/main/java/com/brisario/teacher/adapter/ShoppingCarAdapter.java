/*
 * Binds wish-list goods rows with a 1-based title, a colored joined-people count, original and
 * current price, and an optional price-badge image. Each row also has a coupon line built from the
 * predicted and actual discount. Every bind first resets the coupon and deal layouts and then
 * recomputes their visibility. State 2 is applied last so that it always wins. The nested holder
 * looks up every child view once, and convert writes to them directly.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.WishGoodsBean;
import com.brisario.teacher.utils.NumCalutil;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCarAdapter extends BaseQuickAdapter<WishGoodsBean, ShoppingCarAdapter.ShoppingCarViewHolder> {

    public ShoppingCarAdapter(int layoutResId, @Nullable List<WishGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ShoppingCarViewHolder helper, WishGoodsBean item) {
        // Title numbering is 1-based, so the row at position 0 reads "我的心愿1".
        int adapterPosition = helper.getPosition();
        helper.titleView.setText("我的心愿" + (adapterPosition + 1));
        helper.goodsNameView.setText(item.getGoodsName());
        // The span runs from just after "有" to just before "人", coloring only the count: for
        // wishNum 12 the text "已有12人加入心愿单" gives start 1+1=2 and end 4, coloring "12".
        SpannableString num = new SpannableString("已有" + item.getWishNum() + "人加入心愿单");
        // 有 -- 人
        num.setSpan(new ForegroundColorSpan(Color.parseColor("#ff760b")), num.toString().indexOf("有") + 1, num.toString().indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.joinNumView.setText(num);

        // An original price that parses to zero clears the strike price, and an empty value leaves
        // the view untouched; a non-numeric string makes Float.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getOrgPrice())) {
            if (Float.valueOf(item.getOrgPrice()) == 0) {
                helper.realPriceView.setText("");
            } else {
                String realPrice = "¥" + NumCalutil.formatPrice(item.getOrgPrice());
                helper.realPriceView.setText(realPrice);
            }
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            if (Float.valueOf(item.getPrice()) == 0) {
                helper.smallPriceView.setText("0");
            } else {
                helper.smallPriceView.setText(NumCalutil.formatPrice(item.getPrice()) + "");
            }
        }

        // Flags 1 and 2 pick the badge drawable. Any other flag hides the badge and blanks the
        // original price, so that price only shows on flagged goods. It also sets the current
        // price again with the same zero rule.
        if (item.getPriceFlag() == 1) {
            helper.bingImage.setVisibility(View.VISIBLE);
            helper.bingImage.setImageResource(R.drawable.double_one_bing);

        } else if (item.getPriceFlag() == 2) {
            helper.bingImage.setVisibility(View.VISIBLE);
            helper.bingImage.setImageResource(R.drawable.double_one_price);
        } else {
            helper.bingImage.setVisibility(View.GONE);
            helper.realPriceView.setText("");
            if (!TextUtils.isEmpty(item.getPrice())) {
                if (Float.valueOf(item.getPrice()) == 0) {
                    helper.smallPriceView.setText("0");
                } else {
                    helper.smallPriceView.setText(NumCalutil.formatPrice(item.getPrice()) + "");
                }
            }
        }

        // Defaults restored on every bind because holders are recycled: coupon line shown, deal
        // layout and max tag hidden.
        helper.couponLayout.setVisibility(View.VISIBLE);
        helper.dealLayout.setVisibility(View.GONE);
        helper.couponMaxView.setVisibility(View.GONE);
        String discountStr;
        // A missing or zero predicted discount falls back to the fixed "0元" text. The span starts
        // after "惠" and ends after "元", so if formatPrice returns "5", "领券预计最高优惠5元" colors index 8
        // to 10, i.e. "5元".
        if (!TextUtils.isEmpty(item.getPredictDiscount()) && Float.valueOf(item.getPredictDiscount()) != 0) {
            discountStr = "领券预计最高优惠" + NumCalutil.formatPrice(item.getPredictDiscount()) + "元";
        } else {
            discountStr = "领券预计最高优惠0元";
        }
        SpannableString discountSpa = new SpannableString(discountStr);
        int midFirstIndexDiscount = discountSpa.toString().indexOf("惠") + 1;
        int lastIndexDislast = discountSpa.toString().indexOf("元");
        discountSpa.setSpan(new ForegroundColorSpan(Color.parseColor("#ff760b")), midFirstIndexDiscount, lastIndexDislast + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.couponDescView.setText(discountSpa);
        // Replaces the predicted-discount line only when both values are present and the applied
        // discount is positive. Equal values show the applied amount with the max tag. A predicted
        // value larger than the applied one shows the same text without the tag. Any other
        // combination keeps the predicted line.
        if (!TextUtils.isEmpty(item.getPredictDiscount()) && !TextUtils.isEmpty(item.getDiscountValue())) {
            if (item.getPredictDiscount().equals(item.getDiscountValue()) && Float.parseFloat(item.getDiscountValue()) > 0) {
                String desc;
                desc = "当前已优惠" + NumCalutil.formatPrice(item.getDiscountValue()) + "元";
                SpannableString nowAlreadyDesc = new SpannableString(desc);
                int strFirstIndex = nowAlreadyDesc.toString().indexOf("惠") + 1;
                int strLastIndex = nowAlreadyDesc.toString().indexOf("元");
                nowAlreadyDesc.setSpan(new ForegroundColorSpan(Color.parseColor("#ff760b")), strFirstIndex, strLastIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.couponDescView.setText(nowAlreadyDesc);
                helper.couponMaxView.setVisibility(View.VISIBLE);
            } else if (Float.parseFloat(item.getPredictDiscount()) - Float.parseFloat(item.getDiscountValue()) > 0 && Float.parseFloat(item.getDiscountValue()) > 0) {
                String trim = (Float.valueOf(item.getPredictDiscount()) - Float.valueOf(item.getDiscountValue())) + "";
                float v = Float.valueOf(trim).floatValue();
                String s = new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "";
                String s1 = NumCalutil.formatPrice(s);
                if (s1.indexOf(".") == (s1.length() - 1)) {
                    s1 = s1.substring(0, s1.indexOf("."));
                }
                String nowAlreadyDiscount = "当前已优惠" + NumCalutil.formatPrice(item.getDiscountValue()) + "元";
                SpannableString nowAlreadyDiscountDesc = new SpannableString(nowAlreadyDiscount);
                int midFirstIndex = nowAlreadyDiscountDesc.toString().indexOf("惠") + 1;
                int lastIndex = nowAlreadyDiscountDesc.toString().indexOf("元");
                nowAlreadyDiscountDesc.setSpan(new ForegroundColorSpan(Color.parseColor("#ff760b")), midFirstIndex, lastIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int midFirstIndexLast = nowAlreadyDiscountDesc.toString().lastIndexOf("惠") + 1;
                int lastIndexLast = nowAlreadyDiscountDesc.toString().lastIndexOf("元");
                nowAlreadyDiscountDesc.setSpan(new ForegroundColorSpan(Color.parseColor("#ff760b")), midFirstIndexLast, lastIndexLast + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.couponDescView.setText(nowAlreadyDiscountDesc);
                helper.couponMaxView.setVisibility(View.GONE);
            }
        }


        // Items in state 2 swap the coupon line for the deal layout; this runs after every coupon
        // step so it overrides them.
        if (item.getState() == 2) {
            helper.dealLayout.setVisibility(View.VISIBLE);
            helper.couponLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Child views are found once per inflated row; the fields are public so convert can set them
     * without further lookups.
     */
    public class ShoppingCarViewHolder extends BaseViewHolder {
        public TextView titleView, goodsNameView, smallPriceView, joinNumView, realPriceView, couponDescView, couponLookView;
        public TextView couponMaxView;
        public ImageView bingImage;
        public LinearLayout couponLayout,dealLayout;

        public ShoppingCarViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.id_shopping_title);
            goodsNameView = (TextView) view.findViewById(R.id.id_goods_name);
            bingImage = (ImageView) view.findViewById(R.id.id_double_one_bing_img);
            smallPriceView = (TextView) view.findViewById(R.id.id_price_small);
            joinNumView = (TextView) view.findViewById(R.id.id_num_people_join);
            realPriceView = (TextView) view.findViewById(R.id.id_price_real);
            couponLayout = (LinearLayout) view.findViewById(R.id.id_double_one_conpon_layout);
            couponDescView = (TextView) view.findViewById(R.id.id_conpon_desc);
            couponLookView = (TextView) view.findViewById(R.id.id_conpon_shopping_look);
            couponMaxView = (TextView) view.findViewById(R.id.id_conpon_max);
            dealLayout = (LinearLayout) view.findViewById(R.id.id_double_one_deal_layout);
        }
    }
}
