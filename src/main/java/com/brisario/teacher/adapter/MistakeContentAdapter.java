/*
 * Lists feedback entries. Each shows the stored avatar, the feedback text and time, and a teacher
 * reply block that appears only for a non-empty answer. Text sizes come from fontSize, which is
 * read from shared preferences at construction and can be replaced through setFontSize. The value
 * is only read during binding, so a caller must change it and then refresh the list for new sizes
 * to appear.
 */
package com.brisario.teacher.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MistakeCorrectBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;

import java.util.List;

public class MistakeContentAdapter extends BaseQuickAdapter<MistakeCorrectBean, BaseViewHolder> {
    /**
     * The base size is in sp, and each text view is set 2 sp smaller, so the default of 16 gives
     * 14 sp.
     */
    private int fontSize;

    public MistakeContentAdapter(int layoutResId, @Nullable List<MistakeCorrectBean> data) {
        super(layoutResId, data);
        fontSize = SharedPreferences.getInstance().getInt("fontSize", 16);
    }

    @Override
    public void convert(BaseViewHolder helper, MistakeCorrectBean item) {
        helper.getLayoutPosition();
        ImageView ivMyIcon = helper.getView(R.id.iv_my_icon);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTeacherReply = helper.getView(R.id.tv_teacher_reply);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvMyContent = helper.getView(R.id.tv_my_content);
        TextView tvTeacherContent = helper.getView(R.id.tv_teacher_content);

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        tvMyContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        tvTeacherReply.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        tvTeacherContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);

        LinearLayout llTeacherContent = helper.getView(R.id.ll_teacher_content);
        // A null or empty answer hides the whole reply block. Visibility is set in both branches
        // because recycled rows would otherwise keep the previous item's state.
        if (item.getTeacherAnswer() != null && !item.getTeacherAnswer().equals("")) {
            llTeacherContent.setVisibility(View.VISIBLE);
            tvTeacherContent.setText(item.getTeacherAnswer());
        } else {
            llTeacherContent.setVisibility(View.GONE);
        }
        tvMyContent.setText(item.getFeedBackContent());
        tvTime.setText(TimeUtil.getInstance().getDateToStringFordot8(item.getFeedBackTime()));
        // The avatar is read from preferences on every bind rather than taken from the item, so
        // every row shows the same stored image.
        String avatar = SharedPreferences.getInstance().getString("avatar", "");
        GlideApp.with(mContext).load(avatar).circleCrop().placeholder(R.drawable.touxiang).into(ivMyIcon);

    }

    /**
     * The new size does not redraw rows already bound, so a list refresh must follow.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
