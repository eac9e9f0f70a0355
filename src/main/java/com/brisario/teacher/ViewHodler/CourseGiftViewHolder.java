/*
 * Caches the status text, title and gift icon of one course-gift row, each resolved once by id in
 * the constructor.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class CourseGiftViewHolder extends BaseViewHolder {
    public TextView status;
    public TextView title;
    public ImageView giftIcon;
    public CourseGiftViewHolder(View itemView) {
        super(itemView);
        status = itemView.findViewById(R.id.tv_status_dialog);
        title = itemView.findViewById(R.id.tv_titile_dialog);
        giftIcon = itemView.findViewById(R.id.iv_gift_dialog);
    }
}
