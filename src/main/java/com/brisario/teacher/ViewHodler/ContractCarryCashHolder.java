/*
 * Caches the title, time and amount views of one contract cash-withdrawal record row, each looked
 * up once by id in the constructor.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class ContractCarryCashHolder extends BaseViewHolder {
    public TextView title;
    public TextView time;
    public TextView amount;
    public ContractCarryCashHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        amount = itemView.findViewById(R.id.tv_amount);
    }
}
