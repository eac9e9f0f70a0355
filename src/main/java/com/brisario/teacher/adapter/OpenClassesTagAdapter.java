/*
 * Binds open class tag names into a tag strip. The checked tag gets a gold bold name and a visible
 * underline, and every other tag is grey with normal weight. The adapter only reads isChecked and
 * never changes it, so a new selection shows only after the rows are bound again.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MoreOpenclassTagsBean;

import androidx.annotation.Nullable;

import java.util.List;

public class OpenClassesTagAdapter extends BaseQuickAdapter<MoreOpenclassTagsBean.DataBean.ListBean, OpenClassesTagAdapter.HomeClassesTagViewHolder> {
    public OpenClassesTagAdapter(int layoutResId, @Nullable List<MoreOpenclassTagsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(HomeClassesTagViewHolder helper, MoreOpenclassTagsBean.DataBean.ListBean item) {
        helper.nameView.setText(item.getName());
        if (item.isChecked()) {
            helper.lineView.setVisibility(View.VISIBLE);
            helper.nameView.setTextColor(Color.parseColor("#BF9B00"));
            helper.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so tags do not change height
            // when the selection moves.
            helper.lineView.setVisibility(View.INVISIBLE);
            helper.nameView.setTextColor(Color.parseColor("#999999"));
            helper.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Holder that looks up the name and underline views once, when the row is created, so convert
     * can use the fields directly on every bind.
     */
    public class HomeClassesTagViewHolder extends BaseViewHolder {
        public TextView nameView;
        public View lineView;

        public HomeClassesTagViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            lineView = view.findViewById(R.id.iv_line);
        }
    }

}
