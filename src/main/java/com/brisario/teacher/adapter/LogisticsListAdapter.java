/*
 * Binds each delivery package to one of two cards chosen by its status. One card shows the company
 * and tracking number. The other shows a fixed status label and an optional receiver address.
 * Clicks on the copy control and on either card are registered through the adapter's child-click
 * mechanism, so the hosting screen handles them in its child click listener. Visibility is set for
 * both cards on every bind, so a recycled row never keeps the other card showing.
 */
package com.brisario.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.LogistcsListBean;

import java.util.List;

public class LogisticsListAdapter extends BaseQuickAdapter<LogistcsListBean.DataBean.OrderDelivery, BaseViewHolder> {
    public LogisticsListAdapter(int layoutResId, @Nullable List<LogistcsListBean.DataBean.OrderDelivery> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LogistcsListBean.DataBean.OrderDelivery item) {
        RelativeLayout rlItem1 = helper.getView(R.id.rl_item1);
        TextView tvPackageName = helper.getView(R.id.tv_package_name);
        TextView tvLogisticsCompanyName = helper.getView(R.id.tv_logistics_company_name);
        TextView tvLogisticsNumberName = helper.getView(R.id.tv_logistics_number_name);
        RelativeLayout rlItem2 = helper.getView(R.id.rl_item2);
        TextView tvPackageName2 = helper.getView(R.id.tv_package_name2);
        TextView tvPackage2StatusName = helper.getView(R.id.tv_package2_status_name);
        TextView tvAddressName = helper.getView(R.id.tv_address_name);
        TextView tvAddressPhone = helper.getView(R.id.tv_address_phone);
        TextView tvAddressDetail = helper.getView(R.id.tv_address_detail);
        RelativeLayout rlAddress = helper.getView(R.id.rl_address);
        ImageView ivWrite = helper.getView(R.id.iv_write);
        // Status 1 selects the tracking card. Any other status, including 0 or an unknown value,
        // falls to the unshipped card.
        if (item.getStatus() == 1) {
            rlItem1.setVisibility(View.VISIBLE);
            rlItem2.setVisibility(View.GONE);
            tvPackageName.setText(item.getPackageName());
            tvLogisticsCompanyName.setText(item.getCompany());
            tvLogisticsNumberName.setText(item.getExpressNo());
        } else {
            rlItem1.setVisibility(View.GONE);
            rlItem2.setVisibility(View.VISIBLE);
            tvPackageName2.setText(item.getPackageName());
            tvPackage2StatusName.setText("未发货");
            // Without an address, the whole address block and the edit icon are hidden. With one,
            // the edit icon shows only when the track state is 1.
            if (item.getUserAddress()!=null){
                rlAddress.setVisibility(View.VISIBLE);
                if (item.getTrackState()==1){
                    ivWrite.setVisibility(View.VISIBLE);
                }else{
                    ivWrite.setVisibility(View.GONE);
                }
                tvAddressName.setText(item.getUserAddress().getReveiverName());
                tvAddressPhone.setText(item.getUserAddress().getReveiverPhone());
                tvAddressDetail.setText(item.getUserAddress().getReceiverAddress());
            }else{
                rlAddress.setVisibility(View.GONE);
                ivWrite.setVisibility(View.GONE);
            }

        }
        // The child-click callback receives the clicked view's id, which is how the copy control
        // is told apart from the two cards.
        helper.addOnClickListener(R.id.tv_logistics_number_copy);
        helper.addOnClickListener(R.id.rl_item1);
        helper.addOnClickListener(R.id.rl_item2);
    }
}
