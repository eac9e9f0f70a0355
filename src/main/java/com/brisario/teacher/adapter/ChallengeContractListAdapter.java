/*
 * Fills each contract gold challenge row through a custom view holder whose view fields are set
 * directly: title, period, enrolled count, medal price and a centre-cropped background image. A
 * state label is shown for statuses 0, 4 and 3 and removed from the layout for any other status.
 */
package com.brisario.teacher.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.ViewHodler.ChallengeContractListViewHolder;
import com.brisario.teacher.modle.ChallengeListBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.Nullable;

import java.util.List;

public class ChallengeContractListAdapter extends BaseQuickAdapter<ChallengeListBean.DataBean.ContractGoldChallengeDtosBean, ChallengeContractListViewHolder> {

    public ChallengeContractListAdapter(int layoutResId, @Nullable List<ChallengeListBean.DataBean.ContractGoldChallengeDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ChallengeContractListViewHolder helper, ChallengeListBean.DataBean.ContractGoldChallengeDtosBean item) {
        helper.title.setText(item.getTitle());
        // For example, periods 5 displays as "第5期".
        helper.contractPeriod.setText("第"+item.getPeriods()+"期");
        helper.peopleNum.setText(item.getEnrolledQuantity()+"人已参加");
        // String.valueOf is needed here because setText with a bare int would be treated as a
        // resource id.
        helper.price.setText(String.valueOf(item.getMedal()));
        GlideApp.with(mContext).load(item.getThumbImg()).centerCrop().into(helper.bgImage);

        //状态 0、4 显示“已报名”，3 显示“进行中”，其余隐藏
        if (item.getStatus() == 0 || item.getStatus() == 4 ){
            helper.challengeState.setVisibility(View.VISIBLE);
            helper.challengeState.setText("已报名");
        }else if (item.getStatus() == 3){
            helper.challengeState.setVisibility(View.VISIBLE);
            helper.challengeState.setText("进行中");
        }else {
            // GONE is set explicitly because rows are reused, and a label left over from an
            // earlier item would otherwise stay visible.
            helper.challengeState.setVisibility(View.GONE);
        }
    }
}
