/*
 * Binds an ongoing-challenge row: the name, a center-cropped thumbnail loaded with Glide, the
 * participant count and a tag chosen from the user's status. It follows the same steps as the
 * finished-challenge list, except that the subtitle shows only the bare count.
 */
package com.brisario.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyChallengeBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 我的  进行中的挑战赛
 */
public class MystartChallengeAdapter extends BaseQuickAdapter<MyChallengeBean.DataBean.StartListBean, BaseViewHolder> {
    public MystartChallengeAdapter(int layoutResId, @Nullable List<MyChallengeBean.DataBean.StartListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyChallengeBean.DataBean.StartListBean item) {
        TextView tv_title, tv_subtitle;
        ImageView iv_status;
        tv_title = helper.getView(R.id.tv_title);
        tv_subtitle = helper.getView(R.id.tv_subtitle);
        iv_status = helper.getView(R.id.iv_status);
        tv_title.setText(item.getName());
        // Concatenating with an empty string turns the int into text, so 12 shows as "12" with no
        // suffix; passing the int directly to setText would be read as a string resource id.
        tv_subtitle.setText("" + item.getUserCount());
        ImageView iv_icon;
        iv_icon = helper.getView(R.id.iv_icon);

        // Loading into the view on every bind replaces any earlier request for this recycled image
        // view.
        GlideApp.with(mContext).load(item.getThumbnail()).centerCrop().into(iv_icon);

        // Status 0 uses INVISIBLE, so the tag's space is kept; statuses 1 and 2 map to their own
        // tags, and any other nonzero value maps to tag_challenge1.
        if (item.getUserStatus() == 0) {
            iv_status.setVisibility(View.INVISIBLE);
        } else {
            iv_status.setVisibility(View.VISIBLE);
            if (item.getUserStatus() == 1) {
                iv_status.setBackgroundResource(R.drawable.tag_challenge);
            } else if (item.getUserStatus() == 2) {
                iv_status.setBackgroundResource(R.drawable.tag_challenge2);
            } else {
                iv_status.setBackgroundResource(R.drawable.tag_challenge1);
            }

        }
    }
}
