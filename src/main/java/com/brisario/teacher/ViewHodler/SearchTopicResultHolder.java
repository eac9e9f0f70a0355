/*
 * Keeps a result row's content and label texts and its container. Other holders also use the id
 * rl_item, which does no harm because each lookup searches only this holder's own view.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class SearchTopicResultHolder extends BaseViewHolder {
    public TextView content;
    public TextView label;
    public RelativeLayout item;

    public SearchTopicResultHolder(View view) {
        super(view);
        content = view.findViewById(R.id.tv_search_content);
        label = view.findViewById(R.id.tv_search_label);
        item = view.findViewById(R.id.rl_item);
    }
}
