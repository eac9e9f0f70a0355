/*
 * Lists supplementary fee types and highlights the row whose integer type equals the selected
 * type, which the constructor takes as its status argument, using an accent text color and a
 * visible check icon. The divider under the last row is hidden.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SupplementaryFeeTypeBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SupplementaryFeeTypeAdapter extends BaseQuickAdapter<SupplementaryFeeTypeBean.DataBean, BaseViewHolder> {

    /**
     * The -1 initializer is replaced by the constructor's status; if no row's type equals it, no
     * row is highlighted.
     */
    private int selectedType = -1;

    public SupplementaryFeeTypeAdapter(int layoutResId, @Nullable List<SupplementaryFeeTypeBean.DataBean> data, int status) {
        super(layoutResId, data);
        this.selectedType = status;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SupplementaryFeeTypeBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_checked);
        TextView textView = helper.getView(R.id.tv_type);
        View view_line = helper.getView(R.id.view_line);
        textView.setText(item.getTypeName());
        if (item.getType() == selectedType) {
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
     * Only updates the field; visible rows show the new selection once they are rebound, such as
     * after a notify call.
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }
}
