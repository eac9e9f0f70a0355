/*
 * Renders a vertical list of completed items, each titled "学了《name》", with connector lines above
 * and below each row. The line above is hidden on the first row and the line below on the last, so
 * the chain has open ends.
 */
package com.brisario.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

import androidx.annotation.Nullable;

import java.util.List;

public class CompletedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CompletedAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        View line = helper.getView(R.id.line);
        View line1 = helper.getView(R.id.line1);
        //首项隐藏上方连线，末项隐藏下方连线；复用的视图需恢复显示
        if (helper.getAdapterPosition() == 0) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // mData is the adapter's backing list; with a single item, position 0 is both first and
        // last, so both lines are hidden.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            line1.setVisibility(View.INVISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }
        // For example, the item "Math" displays as "学了《Math》".
        tvTitle.setText("学了《" + item + "》");

    }
}
