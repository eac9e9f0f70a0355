/*
 * Caches the views of a course card: left tag icon, teacher avatar, tagged title, tag, currency
 * symbol, price, original price, status, background layout and item tag. The constructor resolves
 * them once by id, so the adapter fills a course item with direct field access.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.Myview.TagTextView;
import com.brisario.teacher.R;
import com.shehuan.niv.NiceImageView;

public class Course2ViewHolder extends BaseViewHolder {

    public ImageView tagLeftIcon;

    public NiceImageView teacherAvatar;

    /**
     * The title is a TagTextView, a custom view in this app's Myview package, so the layout must
     * use that class for tv_title.
     */
    public TagTextView title;

    public TextView tag;

    public TextView symbol;

    public TextView price;

    public TextView originalPrice;

    public TextView status;

    public RelativeLayout bgLayout;

    public TextView itemTag;

    public Course2ViewHolder(View itemView) {
        super(itemView);

        tagLeftIcon = itemView.findViewById(R.id.iv_tag_left);
        teacherAvatar = itemView.findViewById(R.id.iv_teacher);
        title = itemView.findViewById(R.id.tv_title);
        tag = itemView.findViewById(R.id.tv_tag);

        // The currency symbol, price and original price are separate views, so each can be styled
        // or hidden on its own.
        symbol = itemView.findViewById(R.id.tv_symbol);
        price = itemView.findViewById(R.id.tv_price);
        originalPrice = itemView.findViewById(R.id.tv_original);
        status = itemView.findViewById(R.id.tv_status);
        bgLayout = itemView.findViewById(R.id.rl_bg);

        itemTag = itemView.findViewById(R.id.id_item_tag);
    }
}
