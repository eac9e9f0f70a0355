/*
 * Draws a strip of category tabs, each with a title, a dot image for new content and a divider
 * line. The item's own selected flag decides the styling: a selected tab gets larger
 * accent-colored text and narrower side margins, and an unselected one gets smaller grey text and
 * wider margins.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.TestinformationTopBean;
import com.brisario.teacher.utils.DeviceUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class TopAdapter extends BaseQuickAdapter<TestinformationTopBean.DataBean.ListBean, BaseViewHolder> {

    public TopAdapter(int layoutResId, @Nullable List<TestinformationTopBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TestinformationTopBean.DataBean.ListBean item) {

        TextView textView = helper.getView(R.id.tv_title);
        View view = helper.getView(R.id.line);
        ImageView iv_dot = helper.getView(R.id.iv_dot);

        LinearLayout ll_titleName = helper.getView(R.id.ll_name);

        textView.setText(item.getCategoryName());
        if (item.isHasNews()) {
            iv_dot.setVisibility(View.VISIBLE);
        } else {
            iv_dot.setVisibility(View.GONE);
        }
        if (item.isSelected()) {
            // Both branches rewrite both margins on the existing layout params and set them back,
            // so a recycled view never keeps the other state's spacing; selected rows use 15dp per
            // side and unselected rows 20dp, which gives 10dp less total margin when selected.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_titleName.getLayoutParams();
            layoutParams.leftMargin = DeviceUtil.dp2px(mContext, 15);
            layoutParams.rightMargin = DeviceUtil.dp2px(mContext, 15);
            ll_titleName.setLayoutParams(layoutParams);

            // Text size is set in dp units, 16 when selected against 13 otherwise, so the change
            // holds across screen densities.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTextColor(Color.parseColor("#BF9B00"));
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_titleName.getLayoutParams();
            layoutParams.leftMargin = DeviceUtil.dp2px(mContext, 20);
            layoutParams.rightMargin = DeviceUtil.dp2px(mContext, 20);
            ll_titleName.setLayoutParams(layoutParams);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            textView.setTextColor(Color.parseColor("#999999"));
        }
        // mData is the adapter's backing list, and the last tab gets no trailing divider.
        if (helper.getAdapterPosition() == mData.size()-1 ) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
