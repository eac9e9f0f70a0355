/*
 * Binds physical prize entries into PrizeInKindViewHolder rows. Whether an address has been filled
 * decides the layout: filled rows show the address block and a shipping status button, and
 * unfilled rows show the address entry row instead. Status 1 opens a LogisticsDialog for the item.
 * The edit view passes the item to the listener set through setPrizeClickListener. Both paths
 * report the tap to the analytics helper.
 */
package com.brisario.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.PrizeInKindViewHolder;
import com.brisario.teacher.modle.PrizeInKindBean;
import com.brisario.teacher.utils.GlideApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import java.util.List;

import app.dialog.LogisticsDialog;

public class PrizeInKindAdapter extends BaseQuickAdapter<PrizeInKindBean.DataBean, PrizeInKindViewHolder> {

    /**
     * Context given to the constructor and used to build the logistics dialog; images and
     * drawables use the base adapter's own context instead.
     */
    private Context context;
    /**
     * Stays null until setPrizeClickListener is called; until then taps on the edit view are only
     * reported to analytics.
     */
    private PrizeClickListener clickListener;

    public PrizeInKindAdapter(Context mContext, int layoutResId, @Nullable List<PrizeInKindBean.DataBean> data) {
        super(layoutResId, data);
        context = mContext;
    }

    @Override
    public void convert(PrizeInKindViewHolder helper, final PrizeInKindBean.DataBean item) {
        if (item.isFillAddress()) {
            helper.addressContainer.setVisibility(View.VISIBLE);
            helper.addressRow.setVisibility(View.GONE);
            helper.status.setVisibility(View.VISIBLE);

            if (item.getExpressStatus() == 0) {
                helper.status.setTextColor(Color.parseColor("#999999"));
                helper.status.setText("未发货");
                helper.status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_prizeinkind_not_start));
                // Clearing the listener stops a recycled holder that was bound to a shipped prize
                // from still opening logistics.
                helper.status.setOnClickListener(null);
            } else if (item.getExpressStatus() == 1) {
                helper.status.setTextColor(Color.parseColor("#ffffff"));
                helper.status.setText("查看物流");
                helper.status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_prizeinkind_address));

                helper.status.setOnClickListener(view -> showLogistics(item, view));
            }

        } else {
            helper.addressRow.setVisibility(View.VISIBLE);
            helper.addressContainer.setVisibility(View.GONE);
            helper.status.setVisibility(View.GONE);
        }

        GlideApp.with(mContext).load(item.getThumbImage()).centerCrop().into(helper.thumb);
        helper.title.setText(item.getPrizeName());

        // Consignee name and phone are joined with a space. Rows without an address keep these
        // views hidden and leave them unfilled.
        if (item.isFillAddress()) {
            helper.name.setText(item.getConsignee() + " " + item.getConsigneeCall());
            helper.address.setText(item.getDetailAddress());
        }

        helper.edit.setOnClickListener(view -> notifyPrizeClick(item, view));
    }

    @SensorsDataInstrumented
    private void showLogistics(final PrizeInKindBean.DataBean item, View v) {
        LogisticsDialog dialog = new LogisticsDialog(context, item);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void notifyPrizeClick(final PrizeInKindBean.DataBean item, View v) {
        if (clickListener != null) clickListener.onPrizeClick(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setPrizeClickListener(PrizeClickListener inface) {
        clickListener = inface;
    }

    public interface PrizeClickListener {
        void onPrizeClick(PrizeInKindBean.DataBean data);
    }
}
