/*
 * Binds each challenge item to a row built from the layout id passed in. It sets the name and user
 * count, loads a centre-cropped thumbnail through GlideApp, and picks a status tag from the item's
 * user status. BaseQuickAdapter calls convert for every row it binds, recycled rows included, so
 * each branch sets the tag's visibility and background afresh.
 */
package com.brisario.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AllChallengeBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.Nullable;

import java.util.List;

public class AllChallengeAdapter extends BaseQuickAdapter<AllChallengeBean.DataBean, BaseViewHolder> {

    public AllChallengeAdapter(int layoutResId, @Nullable List<AllChallengeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AllChallengeBean.DataBean item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView subTitle = helper.getView(R.id.tv_subtitle);
        ImageView status = helper.getView(R.id.iv_status);
        title.setText(item.getName());
        subTitle.setText(item.getUserCount() + "");
        ImageView iv = helper.getView(R.id.iv_icon);
        GlideApp.with(mContext).load(item.getThumbnail())
                .centerCrop()
                .into(iv);
        // Status 0 uses INVISIBLE rather than GONE, so the tag still takes up its space. Statuses
        // 1 and 2 get their own tags, and any other value, for example 3 or -1, falls through to
        // tag_challenge1.
        if (item.getUserStatus() == 0) {
            status.setVisibility(View.INVISIBLE);
        } else {
            status.setVisibility(View.VISIBLE);
            if (item.getUserStatus() == 1) {
                status.setBackgroundResource(R.drawable.tag_challenge);
            } else if (item.getUserStatus() == 2) {
                status.setBackgroundResource(R.drawable.tag_challenge2);
            } else {
                status.setBackgroundResource(R.drawable.tag_challenge1);
            }
        }
    }
}
