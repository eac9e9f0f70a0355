/*
 * Lists course options for a supplementary fee and marks the one whose name equals the stored
 * selected name with a highlight text color and a visible check image. The divider under the last
 * row is hidden.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SupplementaryFeeCourseBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SupplementaryFeeAdapter extends BaseQuickAdapter<SupplementaryFeeCourseBean.DataBean, BaseViewHolder> {

    private String selectedName;

    public SupplementaryFeeAdapter(int layoutResId, @Nullable List<SupplementaryFeeCourseBean.DataBean> data, String name) {
        super(layoutResId, data);
        this.selectedName = name;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SupplementaryFeeCourseBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        TextView textView = helper.getView(R.id.textView);
        View view_line = helper.getView(R.id.view_line);
        textView.setText(item.getName());
        // Names are compared exactly; a null selected name matches no row, so nothing is
        // highlighted.
        if (item.getName().equals(selectedName)) {
            textView.setTextColor(Color.parseColor("#FF760B"));
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(Color.parseColor("#222222"));
            imageView.setVisibility(View.INVISIBLE);
        }

        if (helper.getAdapterPosition() == getData().size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the stored name; rows already on screen keep their look until the adapter
     * rebinds them, for example after a notify call.
     */
    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
