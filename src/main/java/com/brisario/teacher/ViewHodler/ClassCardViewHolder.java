/*
 * Caches the picture, title, time and address views of one class-card row, resolved once by id in
 * the constructor.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class ClassCardViewHolder extends BaseViewHolder {

    public TextView picView;
    public TextView title;
    public TextView time;
    public TextView address;

    public ClassCardViewHolder(View itemView) {
        super(itemView);
        // picView is typed TextView even though its id reads like an image view, so the layout
        // must define a TextView under that id.
        picView = itemView.findViewById(R.id.iv_myImageView);
        title = itemView.findViewById(R.id.tv_tittle);
        time = itemView.findViewById(R.id.tv_time);
        address = itemView.findViewById(R.id.tv_class_address);
    }
}
