/*
 * Holds the views of one exchange-record row: title, logistics state and address, photo, sign
 * layout, modify-address controls, package name and content container. The constructor fills these
 * public fields once from the row view so binding code can read them directly.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class HoneyExchangeRecordViewHolder extends BaseViewHolder {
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
    public LinearLayout signLayout;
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
    /**
     * 内容根布局
     */
    public RelativeLayout contentLayout;
    public TextView extraTextOne;
    public TextView extraTextTwo;
    public TextView extraTextThree;
    public TextView extraTextFour;

    public HoneyExchangeRecordViewHolder(View itemView) {
        super(itemView);

        // The title TextView is found under an id with an iv_ prefix, and the field type must
        // match the widget the layout declares under that id, or the assignment throws
        // ClassCastException at runtime.
        title = itemView.findViewById(R.id.iv_title);
        logisticsState = itemView.findViewById(R.id.tv_logistics_state);
        logisticsAddress = itemView.findViewById(R.id.tv_logistics_address);
        photo = itemView.findViewById(R.id.iv_photo);
        // The iv_sign view is taken as a LinearLayout here, so the layout must declare that id on
        // a LinearLayout or a subclass of it.
        signLayout = itemView.findViewById(R.id.iv_sign);
        modifyAddress = itemView.findViewById(R.id.tv_modify_address);
        // Two modify-address views are cached, the inline modifyAddress text and this bottom
        // container, and binding code can show or hide each separately.
        bottomModifyLayout = itemView.findViewById(R.id.rl_bottom_modify_address);
        packageName = itemView.findViewById(R.id.tv_package_name);
        contentLayout = itemView.findViewById(R.id.rl_content);
    }
}
