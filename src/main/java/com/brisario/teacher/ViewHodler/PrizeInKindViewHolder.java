/*
 * Caches the views of one prize row: a thumbnail, the title, name and address texts, a status
 * text, an edit text and two address wrappers. addressRow and addressContainer come from different
 * ids and layout types, so binding code can show or hide each one on its own. Every lookup runs
 * once in the constructor, and an id absent from the layout leaves its field null.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class PrizeInKindViewHolder extends BaseViewHolder {
    public ImageView thumb;
    public TextView title;
    public RelativeLayout addressRow;
    public LinearLayout addressContainer;
    public TextView name;
    public TextView address;
    public TextView status;
    public TextView edit;

    public PrizeInKindViewHolder(View view) {
        super(view);
        thumb = (ImageView) view.findViewById(R.id.iv_thumb);
        title = (TextView) view.findViewById(R.id.tv_title);
        addressRow = (RelativeLayout) view.findViewById(R.id.rl_address);
        addressContainer = (LinearLayout) view.findViewById(R.id.ll_address);
        name = (TextView) view.findViewById(R.id.tv_name);
        address = (TextView) view.findViewById(R.id.tv_address);
        status = (TextView) view.findViewById(R.id.tv_status);
        edit = (TextView) view.findViewById(R.id.tv_edit);
    }
}
