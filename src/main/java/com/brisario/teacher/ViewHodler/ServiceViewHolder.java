/*
 * Holds one service entry's container, title image, name text and a red-dot image found by the id
 * iv_red. All are looked up once in the constructor, so binding code can toggle the dot or set the
 * name without searching again.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class ServiceViewHolder extends BaseViewHolder {
    public RelativeLayout item;
    public ImageView titleImage;
    public TextView name;
    public ImageView redDot;

    public ServiceViewHolder(View view) {
        super(view);
        item = view.findViewById(R.id.rl_item);
        titleImage = view.findViewById(R.id.iv_title_image);
        name = view.findViewById(R.id.tv_name);
        redDot = view.findViewById(R.id.iv_red);
    }
}
