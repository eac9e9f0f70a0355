/*
 * Caches the title, time, honey count and divider line of one record row, each looked up by id
 * once per holder.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class IncentiveRecordViewHolder extends BaseViewHolder {
    /**
     * 标题
     */
    public TextView title;
    /**
     * 获得时间
     */
    public TextView time;
    /**
     * 蜂蜜数
     */
    public TextView num;
    /**
     * 分割线
     */
    public View line;

    public IncentiveRecordViewHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        num = itemView.findViewById(R.id.tv_num);
        // The divider is found under the bare id line, not the view_line id that the action-row
        // holders use.
        line = itemView.findViewById(R.id.line);
    }
}
