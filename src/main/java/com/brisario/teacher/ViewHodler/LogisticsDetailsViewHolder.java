/*
 * Holds one step of a tracking list: a status dot, two connecting line segments, a horizontal
 * divider, and the step's address and time texts, all found by id once per holder.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class LogisticsDetailsViewHolder extends BaseViewHolder {
    /**
     * 追踪小点点
     */
    public ImageView trackingStatusIcon;
    /**
     * 追踪连线1
     */
    public View trackingLine1;
    /**
     * 横向分割线
     */
    public View trackingDivider;
    /**
     * 追踪连线2
     */
    public View trackingLine2;
    /**
     * 追踪地址
     */
    public TextView trackingAddress;
    /**
     * 追踪时间
     */
    public TextView trackingTime;

    public LogisticsDetailsViewHolder(View itemView) {
        super(itemView);

        trackingAddress = itemView.findViewById(R.id.tv_logistic_tracking_address);
        trackingTime = itemView.findViewById(R.id.tv_logistic_tracking_time);
        trackingStatusIcon = itemView.findViewById(R.id.mgView_logistic_tracking_status);
        // The line segments and divider are plain Views, so binding code can hide any of them per
        // row through setVisibility.
        trackingLine1 = itemView.findViewById(R.id.View_logistic_tracking_line1);
        // The divider comes from the generic id view_4, and this lookup finds nothing if the
        // layout uses a different id.
        trackingDivider = itemView.findViewById(R.id.view_4);
        trackingLine2 = itemView.findViewById(R.id.View_logistic_tracking_line2);
    }
}
