/*
 * Caches the post and count text of one department row, each looked up once by id in the
 * constructor.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class DepartmengtViewHolder extends BaseViewHolder {
    public TextView post;
    public TextView num;

    public DepartmengtViewHolder(View itemView) {
        super(itemView);

        post = itemView.findViewById(R.id.tv_post);
        num = itemView.findViewById(R.id.tv_num);
    }
}
