/*
 * Holds the number and name text views of one gift row, each found once by id when the holder is
 * built.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class NoviceGiftViewHolder extends BaseViewHolder {
    public TextView number;
    public TextView name;

    /**
     * tv_number and tv_name must exist in the row layout, or the matching field stays null.
     */
    public NoviceGiftViewHolder(View itemView) {
        super(itemView);

        number = itemView.findViewById(R.id.tv_number);
        name = itemView.findViewById(R.id.tv_name);
    }
}
