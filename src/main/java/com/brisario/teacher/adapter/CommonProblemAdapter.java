/*
 * Shows each common-problem entry as a single row, setting only the title text to the entry's
 * name; this adapter registers no click targets.
 */
package com.brisario.teacher.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CommonProblem;

import androidx.annotation.Nullable;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblem.DataBean.CommonProblemListBean, BaseViewHolder> {
    public CommonProblemAdapter(int layoutResId, @Nullable List<CommonProblem.DataBean.CommonProblemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommonProblem.DataBean.CommonProblemListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Any other views in the row layout keep whatever the layout defines.
        tvTitle.setText(item.getName());

    }
}
