/*
 * Draws a shipment tracking timeline with one row per trace. The row at position 0 gets a distinct
 * icon and a highlight color, and its upper line segment is hidden. Every other row gets the plain
 * icon and a muted color. The last row also hides its divider. Each branch sets icon, color and
 * visibility explicitly, because recycled holders keep the previous item's values.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.LogisticsDetailsViewHolder;
import com.brisario.teacher.modle.LogisticsDetaiBean;

import java.util.List;

public class LogisticsDetailsAdapter extends BaseQuickAdapter<LogisticsDetaiBean.DataBean.ExpressTracesBean, LogisticsDetailsViewHolder> {
    public LogisticsDetailsAdapter(int layoutResId, @Nullable List<LogisticsDetaiBean.DataBean.ExpressTracesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(LogisticsDetailsViewHolder helper, LogisticsDetaiBean.DataBean.ExpressTracesBean item) {
        int currentPosition = helper.getLayoutPosition();
        // Only the first row is highlighted. INVISIBLE rather than GONE keeps the line's space, so
        // the icon column stays aligned with the other rows.
        if (currentPosition == 0) {
            helper.trackingLine1.setVisibility(View.INVISIBLE);
            helper.trackingStatusIcon.setImageResource(R.drawable.wuliu_last);
            int color = Color.parseColor("#f99e00");
            helper.trackingAddress.setTextColor(color);
            helper.trackingTime.setTextColor(color);
        } else {
            helper.trackingLine1.setVisibility(View.VISIBLE);
            helper.trackingStatusIcon.setImageResource(R.drawable.wuliu);
            int color = Color.parseColor("#999999");
            helper.trackingAddress.setTextColor(color);
            helper.trackingTime.setTextColor(color);
        }
        // The last row hides its divider. This compares against the adapter's current data,
        // so it matches the displayed rows.
        if (currentPosition == getData().size() - 1) {
            helper.trackingDivider.setVisibility(View.INVISIBLE);
        } else {
            helper.trackingDivider.setVisibility(View.VISIBLE);
        }
        // Full-width brackets in the station text are swapped for ASCII ones before display. The
        // station text must be non-null, since replace is called on it directly.
        String address = item.getAcceptStation().replace("【", "[").replace("】", "]");
        helper.trackingAddress.setText(address);
        helper.trackingTime.setText(item.getAcceptTime());

    }
}
