/*
 * Fills a course list row from one course record, covering the cover image, a background chosen by
 * the group flag, an optional tag, a title that may get an image badge, feature chips, the
 * struck-through original price, a sales or start-time line, a promotion label and the price. The
 * title badge is loaded asynchronously with Glide, and the pending target is kept in the title
 * view's tag so it can be cancelled when the row is rebound. The label and price branches use the
 * same priority order: student price first, then a time-limited promotion, then a group purchase
 * tag.
 */
package com.brisario.teacher.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.Course2ViewHolder;
import com.brisario.teacher.modle.CourseListBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import app.dialog.DrawableSpan;

import com.zhy.view.flowlayout.TagAdapter;

public class Course2Adapter extends BaseQuickAdapter<CourseListBean.DataBean, Course2ViewHolder> {


    /**
     * Selects the smaller variants of the row backgrounds. It is false unless the three-argument
     * constructor is used.
     */
    private boolean useSmallBg = false;

    public Course2Adapter(int layoutResId, @Nullable List<CourseListBean.DataBean> data, boolean useSmallBg) {
        super(layoutResId, data);
        this.useSmallBg = useSmallBg;
    }

    public Course2Adapter(int layoutResId, @Nullable List<CourseListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(Course2ViewHolder helper, CourseListBean.DataBean item) {
        /*
        封面
         */
        ImageLoader.load(mContext, item.getGoodsThumbnail(), R.drawable.img_course_teacher_placeholder, helper.teacherAvatar);

        /*
        普通课程和拼团课程背景的区分
         */
        if (item.getIsGorup() == 1) {

            // A group flag of 1 selects the group background, and 0 or 2 select the normal one.
            // Any other value leaves whatever background the recycled row already had.
            helper.bgLayout.setBackgroundResource(useSmallBg ? R.drawable.course_item_group_bg_small : R.drawable.course_item_group_bg);
        } else if (item.getIsGorup() == 0 || item.getIsGorup() == 2) {
            helper.bgLayout.setBackgroundResource(useSmallBg ? R.drawable.course_item_bg_small : R.drawable.course_item_bg);
        }

        /*
        标签处理
         */
        final String tag = item.getTag();
        if (!TextUtils.isEmpty(tag)) {
            helper.itemTag.setText(tag);
            helper.setVisible(R.id.rl_course_tag, true);
            // The tag's left icon URL is read from stored preferences rather than from the course
            // record, so every tagged row uses the same icon.
            final String tagLeftIconUrl = SharedPreferences.getInstance().getString("courseTagImageUrl", "");
            if (!TextUtils.isEmpty(tagLeftIconUrl)) {
                ImageLoader.load(mContext, tagLeftIconUrl, helper.tagLeftIcon);
            }
        } else {
            helper.itemTag.setText("");
            helper.setVisible(R.id.rl_course_tag, false);
        }

        /*
        标题
         */
        if (helper.title.getTag() instanceof CustomTarget) {
            // This cancels a badge load started for the item this row showed before, so a late
            // bitmap cannot replace the new item's title.
            GlideApp.with(mContext).clear((CustomTarget<?>) helper.title.getTag());
        }
        helper.title.setTag(null);
        // The plain title is set first, so text shows while the badge loads or when no badge
        // applies.
        helper.title.setText(item.getGoodsName());

        // A channel tag that is null or "0" means no badge. A tag without "@" also gets only the
        // plain title.
        if (item.getChannelTag() != null && !item.getChannelTag().equals("0")) {
            if (item.getChannelTag().contains("@")) {
                // Only the part before the first "@" is used, as the image file name in the badge
                // URL.
                String[] temp = item.getChannelTag().split("@");
                helper.title.setTag(GlideApp.with(mContext)
                        .asBitmap()
                        .load("https://files.course-tags.example/app/course/tag/" + temp[0] + ".png?1")
                        .into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                //resource是bitmap类型，先转化为drawable
                                Drawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                                // The leading "V" is a placeholder that the image span replaces,
                                // and the space separates the badge from the name.
                                SpannableString ss = new SpannableString("V" + " " + item.getGoodsName());
                                int drawableHeight = drawable.getMinimumHeight();
                                int drawableWidth = drawable.getMinimumWidth();
                                int dpHeight = Utils.dip2px(mContext, 16);
                                // The width is scaled so the badge keeps its aspect ratio at a
                                // height of 16dp. It is multiplied by 1000 before each integer
                                // division to keep precision. For example, a 60x20 bitmap with
                                // dpHeight 48 gives 60*1000/20 = 3000, then 3000*48/1000 = 144.
                                int dpWidth = drawableWidth * 1000/ drawableHeight * dpHeight/ 1000;
                                drawable.setBounds(0, 0, dpWidth, dpHeight);
                                //用图片替换标题前的占位字符
                                DrawableSpan imgSpan = new DrawableSpan(drawable);
                                ss.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                helper.title.setText(ss);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        }));
            } else {
                helper.title.setText(item.getGoodsName());
            }
        } else {
            helper.title.setText(item.getGoodsName());
        }

        /*
        特点
         */
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl_course_tag);
        // A maximum select count of 0 together with the disabled click makes the chips
        // display-only.
        tagFlowLayout.setMaxSelectCount(0);
        tagFlowLayout.setClickable(false);

        List<String> data = new ArrayList();
        String explainTag = item.getExplainTag();

        if (explainTag != null && !explainTag.equals("")) {
            tagFlowLayout.setVisibility(View.VISIBLE);

            if (explainTag.contains(",")) {

                // The chips come from a comma-separated string, so "Live,Replay" becomes two
                // chips.
                data.addAll(Arrays.asList(explainTag.split(",")));
            } else {
                data.add(explainTag);
            }

            tagFlowLayout.setAdapter(new TagAdapter<String>(data) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Each chip is inflated against the flow layout without attaching it, so its
                    // layout params come from that parent.
                    RelativeLayout rl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_course_tag, tagFlowLayout, false);
                    TextView textView = rl.findViewById(R.id.tv_tag);
                    textView.setText(o);
                    return rl;
                }
            });
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }

        /*
            价格处理
        */

        if (item.getOriginalPrice() == null) {
            // When there is no original price the view is hidden, so a recycled row does not show
            // a stale struck-through price.
            helper.originalPrice.setVisibility(View.GONE);
        } else {
            helper.originalPrice.setVisibility(View.VISIBLE);
            String originalPrice = NumCalutil.formatPrice(item.getOriginalPrice());
            helper.originalPrice.setText("¥" + originalPrice);
            helper.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        }

        /*
       处理已经购买信息   ,  限售信息 or 拼团信息
        */

        if (item.getIsGorup() == 1 || item.getIsGorup() == 2) {
            // Flags 1 and 2 only show the purchase count. The start-time and quota text below
            // applies to flag 0 alone.
            helper.status.setText(item.getRealBuy() + "人已购买");
            //拼团
        } else if (item.getIsGorup() == 0) {
            String status = "";   //限售总数   或者   无限售
            if (item.getSellStatus() == 0) {  //未开售
                // A stock of -1 means unlimited, so a course not yet on sale adds no quota text in
                // that case.
                if (item.getStock() != -1) {
                    status = "限售" + item.getStock() + "人 ";
                }
            } else { //开售
                if (item.getStock() == -1) {
                    status = item.getRealBuy() + "人已购买";
                } else {  //限售情况下
                    // The remaining places are clamped at zero. For example, a stock of 50 with 52
                    // buyers gives 50 - 52 = -2, so the row shows 0 places left.
                    int soldOut = item.getStock() - item.getRealBuy();
                    if (soldOut < 0) {
                        soldOut = 0;
                    }
                    status = item.getRealBuy() + "人已购买，还剩"+soldOut+"名额";
                }
            }

            if (item.getSellStatus() == 0) {
                // Appends the formatted start time and " 开售", which produces "限售50人 <time> 开售"
                // when there is a quota, or just "<time> 开售" when there is none.
                status = status + TimeUtil.getInstance().getDateToStringFordot4(item.getSellStartTime())+" 开售";
                SpannableString ss = new SpannableString(status);
                // Colours the text between the first "人" and the first "开", i.e. the start time in
                // "限售50人 <time> 开售"; with no "人" the colour starts at index 0.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff760b")), ss.toString().indexOf("人") + 1, ss.toString().indexOf("开"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.status.setText(ss);
            } else {
                helper.status.setText(status);
            }
        }

        /*
        处理 优惠活动 标签
         */

        if (item.getStudentVipPrice() != null) {
            helper.tag.setVisibility(View.VISIBLE);
            helper.tag.setText("学员价");
        } else if (item.getPromotionType() == 1) {
            helper.tag.setVisibility(View.VISIBLE);
            helper.tag.setText("限时特惠");
        } else if (item.getGroupPurchaseTag() != null) {
            helper.tag.setVisibility(View.VISIBLE);
            helper.tag.setText(item.getGroupPurchaseTag());
        } else {
            helper.tag.setVisibility(View.GONE);
        }


        /*
        处理金额
         */

        //拼团
        if (item.getIsGorup() == 1 || item.getIsGorup() == 2) {
            String start = item.getGroupPriceMin();
            String end = item.getGroupPriceMax();
            // Prices are compared as strings. Equal minimum and maximum show a single price, while
            // different values show a range such as "9.9~19.9".
            if (start.equals(end)) {
                helper.symbol.setVisibility(View.VISIBLE);
                // A price of "0.00" or "0" shows 免费 and hides the currency symbol. Any other
                // spelling of zero is formatted as a number.
                if (start.equals("0.00") || start.equals("0")) {
                    helper.symbol.setVisibility(View.GONE);
                    helper.price.setText("免费");
                } else {
                    helper.price.setText(NumCalutil.formatPrice(start));
                }
            } else {
                helper.symbol.setVisibility(View.VISIBLE);
                helper.price.setText(NumCalutil.formatPrice(start) + "~" + NumCalutil.formatPrice(end));
            }
        } else {  //普通课程

            // Courses with vipPeculiar set to 1 show 学员专享 in place of any price.
            if (item.getVipPeculiar() == 1) {     //学员专享
                helper.symbol.setVisibility(View.GONE);
                helper.price.setText("学员专享");
            } else {

                helper.symbol.setVisibility(View.VISIBLE);
                if (item.getCurrentPrice().equals("0.00") || item.getCurrentPrice().equals("0")) {
                    helper.symbol.setVisibility(View.GONE);
                    helper.price.setText("免费");
                } else {
                    // This branch follows the same priority as the promotion label above, so the
                    // price shown matches that label.
                    if (item.getStudentVipPrice() != null) {
                        helper.price.setText(NumCalutil.formatPrice(NumCalutil.formatPrice(item.getStudentVipPrice())));
                    } else if (item.getPromotionType() == 1) {
                        helper.price.setText(NumCalutil.formatPrice(NumCalutil.formatPrice(item.getCurrentPrice())));
                    } else if (item.getGroupPurchaseTag() != null) {
                        helper.price.setText(NumCalutil.formatPrice(item.getGroupPurchasePrice()));
                    } else {
                        helper.price.setText(NumCalutil.formatPrice(NumCalutil.formatPrice(item.getCurrentPrice())));
                    }
                }
            }
        }


    }
}
