/*
 * Binds a list of order promotions and shows each promotion's name in a single text view.
 */
package com.brisario.teacher.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.OrderListBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ZengAdapter extends BaseQuickAdapter<OrderListBean.DataBean.OrderList.Promotion, BaseViewHolder> {
    public ZengAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean.OrderList.Promotion> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderListBean.DataBean.OrderList.Promotion item) {
        TextView name = helper.getView(R.id.tv_name);
        // Only the promotion's name is shown in this row.
        name.setText(item.getName());
    }
}
