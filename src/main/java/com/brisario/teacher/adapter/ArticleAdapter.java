/*
 * Binds article items to rows in either a full list style or a reduced home style, chosen by a
 * flag that is fixed at construction. For each row, convert builds the title, with a drawable tag
 * for top or new items, then lays out either a category-1 row or a thumbnail-and-editor row. It
 * then formats the visit count, decides whether the enrollment status text is shown, and hides the
 * divider under the last item.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ArticleBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.NumCalutil;
import com.shehuan.niv.NiceImageView;

import app.dialog.DrawableSpan;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Stays false unless the three-argument constructor sets it. When true, no title tag is added
     * and the description, its divider view and the thumbnail are hidden.
     */
    private boolean homeArticle;

    public ArticleAdapter(int layoutResId, @Nullable List<ArticleBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public ArticleAdapter(int layoutResId, @Nullable List<ArticleBean.DataBean.ListBean> data,
                          boolean isHomeArticle) {
        super(layoutResId, data);
        this.homeArticle = isHomeArticle;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleBean.DataBean.ListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        // The view is cast to NiceImageView before being held as an ImageView, so the layout must
        // use that class at iv_img or this line throws ClassCastException.
        ImageView iv_img = (NiceImageView) helper.getView(R.id.iv_img);
        TextView tv_des = helper.getView(R.id.tv_des);
        View view_des = helper.getView(R.id.view_des);
        TextView tv_visits = helper.getView(R.id.tv_visits);
        TextView tv_status = helper.getView(R.id.tv_status);

        // Top takes priority over new, so an item that is both gets only the top tag. The home
        // style never gets either tag and shows the bare title.
        if (item.isTop() && !homeArticle) {
            SpannableString spannableString = new SpannableString("顶 " + item.getTitle());
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.top_tag);
            int height = drawable.getMinimumHeight();
            // A drawable's bounds start empty, so they are set to its minimum width and height to
            // give the span a size to draw at.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), height);
            DrawableSpan drawableSpan = new DrawableSpan(drawable);
            spannableString.setSpan(drawableSpan, 0, 1, 1);
            tv_title.setText(spannableString);
        } else if (item.isNew() && !homeArticle) {
            SpannableString spannableString = new SpannableString("新 " + item.getTitle());
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.new_tag);
            int height = drawable.getMinimumHeight();
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), height);
            DrawableSpan drawableSpan = new DrawableSpan(drawable);
            spannableString.setSpan(drawableSpan, 0, 1, 1);
            tv_title.setText(spannableString);
        } else {
            tv_title.setText(item.getTitle());
        }
        // Category 1 rows never show the thumbnail. The status text is made visible here, but its
        // final visibility is decided again after the visit count.
        if (item.getCategoryType() == 1) {
            iv_img.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            if (homeArticle) {
                tv_des.setVisibility(View.GONE);
                view_des.setVisibility(View.GONE);
            } else {
                tv_des.setVisibility(View.VISIBLE);
                view_des.setVisibility(View.VISIBLE);
                // A null or empty province name falls back to a fixed label rather than leaving
                // the text blank.
                if (TextUtils.isEmpty(item.getProvinceName())) {
                    tv_des.setText("全国");
                } else {
                    tv_des.setText(item.getProvinceName());
                }
            }
        } else {
            iv_img.setVisibility(homeArticle ? View.GONE : View.VISIBLE);
            tv_status.setVisibility(View.GONE);
            GlideApp.with(mContext).load(item.getThumbnail())
                    .into(iv_img);
            if (homeArticle) {
                tv_des.setVisibility(View.GONE);
                view_des.setVisibility(View.GONE);
            } else {
                tv_des.setVisibility(View.VISIBLE);
                view_des.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getEditor())) {
                    tv_des.setText("小当当");
                } else {
                    tv_des.setText(item.getEditor());
                }
            }
        }
        // Counts up to 10000 are shown as plain digits. From 10001 upward, the count goes through
        // NumCalutil.div with 10000.0 and 1 and gets a w suffix, so 10000 prints as 10000 while
        // 10001 takes the divided form.
        tv_visits.setText(item.getVisits() < 10001 ? (item.getVisits() + "") : (NumCalutil.div(item.getVisits(), 10000.0, 1) + "w"));
        // This overrides the visibility set above: the status shows only when the item asks for it
        // and is category 1. A category-1 item with showEnrollStatus false therefore ends with the
        // status GONE.
        if (item.isShowEnrollStatus() && item.getCategoryType() == 1) {
            tv_status.setVisibility(View.VISIBLE);
            //报名状态：0-即将报名；1-正在报名；2-即将截止；其他-结束报名
            if (item.getEnrollStatus() == 0) {
                tv_status.setText("即将报名");
                tv_status.setTextColor(Color.parseColor("#BF9B00"));
                tv_status.setBackgroundResource(R.drawable.testinformation_btn);
            } else if (item.getEnrollStatus() == 1) {
                tv_status.setText("正在报名");
                tv_status.setTextColor(Color.parseColor("#FF6161"));
                tv_status.setBackgroundResource(R.drawable.testinformation_btn1);
            } else if (item.getEnrollStatus() == 2) {
                tv_status.setText("即将截止");
                tv_status.setTextColor(Color.parseColor("#BF9B00"));
                tv_status.setBackgroundResource(R.drawable.testinformation_btn);
            } else {
                tv_status.setText("结束报名");
                tv_status.setTextColor(Color.parseColor("#cccccc"));
                tv_status.setBackgroundResource(R.drawable.testinformation_btn2);
            }
        } else {
            tv_status.setVisibility(View.GONE);
        }
        // The divider shows on every row except the one whose layout position equals the last data
        // index; with 5 items, only position 4 hides it.
        helper.setVisible(R.id.view_line, helper.getLayoutPosition() != getData().size() - 1);
    }
}
