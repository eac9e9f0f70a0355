/*
 * Binds each post entry to a list row, showing its name, how many places remain or a sold-out
 * label, an optional tag, and a highlighted background while the entry is marked as checked.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ConfirmDepartmengtViewHolder;
import com.brisario.teacher.modle.DepartmengtBean;

import androidx.annotation.Nullable;

import java.util.List;

public class ConfirmPostAdapter extends BaseQuickAdapter<DepartmengtBean.DataBean.ItemsBean, ConfirmDepartmengtViewHolder> {

    public ConfirmPostAdapter(int layoutResId, @Nullable List<DepartmengtBean.DataBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ConfirmDepartmengtViewHolder helper, DepartmengtBean.DataBean.ItemsBean item) {
        helper.post.setText(item.getName());
        // Only the exact string "0" counts as sold out, so a count of "3" shows 剩余3名额.
        if(!item.getNum().equals("0")){
            helper.num.setText("剩余"+item.getNum()+"名额");
        }else{
            helper.num.setText("售罄");
        }

        if(item.getTag()!=null){
            helper.state.setText(item.getTag());
        }else{
            // Clearing the tag when it is null stops a recycled row from keeping the previous
            // entry's text.
            helper.state.setText("");
        }
        if(item.isChecked()){
            // Both branches set a background, so a recycled row never keeps the checked look of
            // another entry.
            helper.layout.setBackgroundResource(R.drawable.checked_bg2);
        }else{
            helper.layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
