/*
 * Caches a row's container, label, content text and label-state image. The generic findViewById
 * infers each return type from the field it is assigned to, so no cast is written, but a
 * mismatched view type still fails at run time.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class SearchTopicItemHolder extends BaseViewHolder {
    public RelativeLayout item;
    public TextView label;
    public TextView content;
    public ImageView labelState;

    public SearchTopicItemHolder(View view) {
        super(view);
        item = view.findViewById(R.id.rl_item);
        label = view.findViewById(R.id.tv_label);
        content = view.findViewById(R.id.tv_content);
        labelState = view.findViewById(R.id.iv_label_state);
    }
}
