/*
 * Binds a row of tag labels, marking a checked tag with a visible line view, bold text and a
 * highlight colour, while unchecked tags get normal text, a grey colour and a hidden line. The
 * custom holder looks up both views once so convert only restyles them.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.BoutiqueTagBean;

import androidx.annotation.Nullable;

import java.util.List;

public class BoutiqueTagAdapter extends BaseQuickAdapter<BoutiqueTagBean.DataBean.TagsBean, BoutiqueTagAdapter.BoutiqueTagTagViewHolder> {
    public BoutiqueTagAdapter(int layoutResId, @Nullable List<BoutiqueTagBean.DataBean.TagsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BoutiqueTagTagViewHolder helper, BoutiqueTagBean.DataBean.TagsBean item) {
        helper.nameView.setText(item.getTagName());
        // Both branches set all three properties because recycled holders keep the previous tag's
        // styling; INVISIBLE keeps the line's space so the label does not shift when the selection
        // moves.
        if (item.isChecked()) {
            helper.lineView.setVisibility(View.VISIBLE);
            helper.nameView.setTextColor(Color.parseColor("#FF760B"));
            helper.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.lineView.setVisibility(View.INVISIBLE);
            helper.nameView.setTextColor(Color.parseColor("#999999"));
            helper.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Holder built by the base adapter for this layout; it finds tv_name and iv_line once, so the
     * layout must contain both ids.
     */
    public class BoutiqueTagTagViewHolder extends BaseViewHolder {
        public TextView nameView;

        public View lineView;

        public BoutiqueTagTagViewHolder(View view) {
            super(view);
            nameView = ((TextView) view.findViewById(R.id.tv_name));
            lineView = view.findViewById(R.id.iv_line);
        }
    }
}
