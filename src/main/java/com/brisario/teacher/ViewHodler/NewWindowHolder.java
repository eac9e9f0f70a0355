/*
 * Caches a background image and a day count text for one item, found once by the ids iv_main_bg
 * and tv_day.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class NewWindowHolder extends BaseViewHolder {

    /**
     * 背景图
     */
    public ImageView bgImage;
    /**
     * 天数
     */
    public TextView day;

    public NewWindowHolder(View itemView) {
        super(itemView);

        // Both lookups search only itemView, so each item gets its own background image and day
        // text even when many items share the layout.
        bgImage = itemView.findViewById(R.id.iv_main_bg);
        day = itemView.findViewById(R.id.tv_day);
    }
}
