/*
 * Binds tag rows whose background switches between checked and unchecked drawables by each item's
 * selected flag.
 */
package com.brisario.teacher.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.StarDataBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class StarTagAdapter extends BaseQuickAdapter<StarDataBean, BaseViewHolder> {


    public StarTagAdapter(int layoutResId, @Nullable List<StarDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StarDataBean item) {
        TextView tvTag = helper.getView(R.id.tv_tag);
        tvTag.setText(item.getTag());
        // Both branches set a background because a recycled row may still show the other state.
        if (item.isSelected()) {
            tvTag.setBackgroundResource(R.drawable.tag_bg_star_checked);
        } else {
            tvTag.setBackgroundResource(R.drawable.tag_bg3_unchecked);
        }

    }
}
