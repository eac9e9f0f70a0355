/*
 * Caches the views of one logistics row: title, state and address texts, photo, sign icon with a
 * package-state text, modify-address controls, package name, and a phone text with its layout. The
 * constructor fills them once from the row view, and binding code then reads the public fields.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class LogisticsViewHolder extends BaseViewHolder {
    /**
     * 标题
     */
    public TextView title;
    /**
     * 物流状态
     */
    public TextView logisticsState;
    /**
     * 物流地址
     */
    public TextView logisticsAddress;
    /**
     * 图片
     */
    public ImageView photo;
    /**
     * 包裹状态
     */
    public ImageView signIcon;
    /**
     * 包裹状态
     */
    public TextView packageState;
    /**
     * 修改地址
     */
    public TextView modifyAddress;
    /**
     * 底部修改地址
     */
    public RelativeLayout bottomModifyLayout;
    /**
     * 包裹信息
     */
    public TextView packageName;
    public TextView extraTextOne;
    public TextView extraTextTwo;
    public TextView extraTextThree;

    public TextView logisticsPhone;
    public LinearLayout phoneLayout;


    public LogisticsViewHolder(View itemView) {
        super(itemView);

        // iv_title is cast to TextView here, so the layout must declare that id on a TextView or a
        // subclass.
        title = itemView.findViewById(R.id.iv_title);
        logisticsState = itemView.findViewById(R.id.tv_logistics_state);
        logisticsAddress = itemView.findViewById(R.id.tv_logistics_address);
        photo = itemView.findViewById(R.id.iv_photo);
        // HoneyExchangeRecordViewHolder reads iv_sign as a LinearLayout, but this holder reads it
        // as an ImageView, so the two holders cannot bind the same layout.
        signIcon = itemView.findViewById(R.id.iv_sign);
        packageState = itemView.findViewById(R.id.tv_package_state);
        modifyAddress = itemView.findViewById(R.id.tv_modify_address);
        bottomModifyLayout = itemView.findViewById(R.id.rl_bottom_modify_address);
        packageName = itemView.findViewById(R.id.tv_package_name);
        // The phone text and its layout are looked up separately; a layout without id_phone_layout
        // leaves phoneLayout null while logisticsPhone can still be found.
        logisticsPhone = itemView.findViewById(R.id.tv_logistics_phone);
        phoneLayout = itemView.findViewById(R.id.id_phone_layout);
    }
}
