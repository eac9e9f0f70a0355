/*
 * Caches the views of one challenge-contract list row: the title, people count, contract period,
 * price, state text and background image. The constructor looks each one up by id once, so the
 * adapter can bind a contract item without searching the item view again.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.shehuan.niv.NiceImageView;

public class ChallengeContractListViewHolder extends BaseViewHolder {
    public TextView title;
    public TextView peopleNum;
    public TextView contractPeriod;
    public TextView price;
    /**
     * NiceImageView comes from the shehuan library, so the iv_bg view in the layout must be of
     * that type.
     */
    public NiceImageView bgImage;
    public TextView challengeState;

    public ChallengeContractListViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
        peopleNum = itemView.findViewById(R.id.tv_people_num);
        contractPeriod = itemView.findViewById(R.id.tv_contract_period);
        price = itemView.findViewById(R.id.tv_price);
        bgImage = itemView.findViewById(R.id.iv_bg);
        challengeState = itemView.findViewById(R.id.tv_challenge_state);
    }
}
