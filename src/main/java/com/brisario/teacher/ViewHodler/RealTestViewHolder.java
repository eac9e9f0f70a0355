/*
 * Keeps the title, test and state texts of one row and its rl_item_main container. Each is found
 * once in the constructor with an explicit cast, so binding code reads fields instead of searching
 * the row again.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class RealTestViewHolder extends BaseViewHolder {

    public TextView title;
    public TextView test;
    public TextView state;
    public RelativeLayout  mainItem;
    public RealTestViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_realtest_title);
        test = (TextView) itemView.findViewById(R.id.tv_realtest_test);
        state = (TextView) itemView.findViewById(R.id.tv_realtest_state);
        mainItem = (RelativeLayout) itemView.findViewById(R.id.rl_item_main);
    }
}
