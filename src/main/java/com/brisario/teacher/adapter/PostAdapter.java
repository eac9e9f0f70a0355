/*
 * Lists posts by name with their remaining places, switching to a sold-out label when the count is
 * zero.
 */
package com.brisario.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.ViewHodler.DepartmengtViewHolder;
import com.brisario.teacher.modle.DepartmengtBean;

import androidx.annotation.Nullable;

import java.util.List;

public class PostAdapter extends BaseQuickAdapter<DepartmengtBean.DataBean.ItemsBean, DepartmengtViewHolder> {

    public PostAdapter(int layoutResId, @Nullable List<DepartmengtBean.DataBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(DepartmengtViewHolder helper, DepartmengtBean.DataBean.ItemsBean item) {
        helper.post.setText(item.getName());
        // The count is compared as text, so only exactly "0" counts as sold out; a value such as
        // "00" would still print as remaining places.
        if (!item.getNum().equals("0")) {
            helper.num.setText("剩余" + item.getNum() + "名额");
        } else {
            helper.num.setText("售罄");
        }
    }
}
