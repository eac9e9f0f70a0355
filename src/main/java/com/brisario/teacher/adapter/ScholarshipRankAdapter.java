/*
 * Binds scholarship ranking rows: round avatar, nickname, rank number and reached-target count.
 */
package com.brisario.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.ViewHodler.ScholarshipRankViewHolder;
import com.brisario.teacher.modle.SchlarshipRankBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.Nullable;

import java.util.List;

public class ScholarshipRankAdapter extends BaseQuickAdapter<SchlarshipRankBean.DataBean.RankListBean, ScholarshipRankViewHolder> {

    public ScholarshipRankAdapter(int layoutResId, @Nullable List<SchlarshipRankBean.DataBean.RankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ScholarshipRankViewHolder helper, SchlarshipRankBean.DataBean.RankListBean item) {
        GlideApp.with(mContext)
                .load(item.getAvatar())
                .circleCrop()
                .into(helper.icon);
        helper.nickname.setText(item.getNickName());
        // Appending "" turns the number into a String, so the CharSequence overload of setText is
        // used rather than the int overload, which treats its argument as a resource id.
        helper.rank.setText(item.getRankNum() + "");
        helper.score.setText(item.getReachTargetNum() + "");
    }
}
