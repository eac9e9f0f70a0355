/*
 * Renders a logistics tracking timeline, one row per track entry, into LogisticsDetailsViewHolder
 * views. Row styling depends on where the row sits. The first row gets the highlighted icon and
 * blue text, with its upper connector hidden. The last row hides its lower connector and divider,
 * so the line runs only between entries.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.LogisticsDetailsViewHolder;
import com.brisario.teacher.modle.NewLogisticsDetailBean;

import androidx.annotation.Nullable;

import java.util.List;

public class NewLogisticsDetailsAdapter extends BaseQuickAdapter<NewLogisticsDetailBean.DataBean.TracksBean, LogisticsDetailsViewHolder> {
    public NewLogisticsDetailsAdapter(int layoutResId, @Nullable List<NewLogisticsDetailBean.DataBean.TracksBean> data) {
        super(layoutResId, data);
         this.tracks = data;
    }

    /**
     * Holds the list passed to the constructor, which convert uses to find the last row by
     * comparing the row position with the list's size.
     */
    public List<NewLogisticsDetailBean.DataBean.TracksBean> tracks;
    @Override
    public void convert(LogisticsDetailsViewHolder helper, NewLogisticsDetailBean.DataBean.TracksBean item) {

        int position = helper.getLayoutPosition();

        // Both branches set every styled view because recycled holders keep whatever the previous
        // row left on them.
        if(position==0){
            helper.trackingLine1.setVisibility(View.INVISIBLE);
            helper.trackingStatusIcon.setImageResource(R.drawable.logistic_point_last);
            helper.trackingAddress.setTextColor(Color.parseColor("#4E89FE"));
            helper.trackingTime.setTextColor(Color.parseColor("#4E89FE"));
        }else{
            helper.trackingLine1.setVisibility(View.VISIBLE);
            helper.trackingStatusIcon.setImageResource(R.drawable.wuliu);
            helper.trackingAddress.setTextColor(Color.parseColor("#999999"));
            helper.trackingTime.setTextColor(Color.parseColor("#999999"));
        }
        if(position==tracks.size()-1){
            helper.trackingDivider.setVisibility(View.INVISIBLE);
            helper.trackingLine2.setVisibility(View.INVISIBLE);
        }else{
            helper.trackingLine2.setVisibility(View.VISIBLE);
            helper.trackingDivider.setVisibility(View.VISIBLE);

        }

        // Full-width brackets are swapped for ASCII ones, so "【A】" becomes "[A]". An empty or null
        // station clears the text, so a recycled row does not keep an old value.
        if(!TextUtils.isEmpty(item.getAcceptStation())){
            String acceptStaion=item.getAcceptStation().replace("【","[").replace("】", "]");
            helper.trackingAddress.setText(acceptStaion);
        }else{
            helper.trackingAddress.setText("");
        }
        helper.trackingTime.setText(item.getAcceptTime());

    }
}
