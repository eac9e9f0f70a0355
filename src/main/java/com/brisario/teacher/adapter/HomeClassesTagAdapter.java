/*
 * Draws a strip of class tags and marks the checked one with an underline view and a highlight
 * color. The adapter only reads isChecked. Changing the selection and notifying the adapter happen
 * outside this class.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewOpenClassBean;

import androidx.annotation.Nullable;

import java.util.List;

public class HomeClassesTagAdapter extends BaseQuickAdapter<NewOpenClassBean.DataBean.ListForTagBean, HomeClassesTagAdapter.HomeClassesTagViewHolder> {

    public HomeClassesTagAdapter(int layoutResId, @Nullable List<NewOpenClassBean.DataBean.ListForTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(HomeClassesTagViewHolder helper, NewOpenClassBean.DataBean.ListForTagBean item) {
        helper.tagText.setText(item.getTag());
        // Both branches set visibility and color, so a recycled holder never keeps the previous
        // tag's checked look.
        if (item.isChecked()) {
            helper.lineView.setVisibility(View.VISIBLE);
            helper.tagText.setTextColor(Color.parseColor("#A68600"));
        } else {
            // INVISIBLE, not GONE, keeps the line's space, so checked and unchecked tags take the
            // same height.
            helper.lineView.setVisibility(View.INVISIBLE);
            helper.tagText.setTextColor(Color.parseColor("#999999"));
        }
    }

    public class HomeClassesTagViewHolder extends BaseViewHolder {

        public TextView tagText;
        public View lineView;

        /**
         * Finds the tag text and the underline view once per holder.
         */
        public HomeClassesTagViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tv_name);
            lineView = itemView.findViewById(R.id.iv_line);
        }
    }
}
