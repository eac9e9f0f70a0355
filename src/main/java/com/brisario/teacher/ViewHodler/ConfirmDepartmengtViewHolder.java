/*
 * Caches the post, count and state text and the row container of a department-confirmation item,
 * each resolved once by id in the constructor.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class ConfirmDepartmengtViewHolder extends BaseViewHolder {
    public TextView post;
    public TextView num;
    public TextView state;
    public RelativeLayout layout;

    public ConfirmDepartmengtViewHolder(View itemView) {
        super(itemView);

        post = itemView.findViewById(R.id.tv_post);
        num = itemView.findViewById(R.id.tv_num);
        state = itemView.findViewById(R.id.tv_state);
        // The generic rl id is resolved within this item view only, so it cannot clash with the
        // same id elsewhere in the screen.
        layout = itemView.findViewById(R.id.rl);
    }
}
