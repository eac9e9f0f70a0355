/*
 * Binds each popularity challenge entry to a list row: name, participant count and a
 * centre-cropped thumbnail loaded through GlideApp, plus a status tag image chosen from the
 * entry's user status. BaseQuickAdapter inflates the given layout and calls convert for each row
 * it binds, so every view is set again on each call.
 */
package com.brisario.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.PopularityChallengeBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.Nullable;

import java.util.List;

public class ChallengeAdapter extends BaseQuickAdapter<PopularityChallengeBean.DataBean.PopularityListBean, BaseViewHolder> {
    public ChallengeAdapter(int layoutResId, @Nullable List<PopularityChallengeBean.DataBean.PopularityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PopularityChallengeBean.DataBean.PopularityListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubtitle = helper.getView(R.id.tv_subtitle);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        tvTitle.setText(item.getName());
        // The count is an int, so concatenating it with an empty string makes it text; passing the
        // int straight to setText would be read as a string resource id.
        tvSubtitle.setText(item.getUserCount() + "");
        ImageView ivImg = helper.getView(R.id.iv_icon);
        GlideApp.with(mContext).load(item.getThumbnail()).centerCrop().into(ivImg);
        //0 表示不显示状态标签
        if (item.getUserStatus() == 0) {
            // INVISIBLE rather than GONE keeps the tag's space, so the title and subtitle do not
            // shift between rows.
            ivStatus.setVisibility(View.INVISIBLE);
        } else {
            ivStatus.setVisibility(View.VISIBLE);
            // Only 1 and 2 have their own tags; any other nonzero value, negatives included, falls
            // through to tag_challenge1.
            if (item.getUserStatus() == 1) {
                ivStatus.setBackgroundResource(R.drawable.tag_challenge);
            } else if (item.getUserStatus() == 2) {
                ivStatus.setBackgroundResource(R.drawable.tag_challenge2);
            } else {
                ivStatus.setBackgroundResource(R.drawable.tag_challenge1);
            }
        }


    }


}
