/*
 * Binds a finished-challenge row: the name, the sign-up count, a center-cropped thumbnail loaded
 * with Glide, and a tag chosen from the user's status.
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

public class MyendChallengeAdapter extends BaseQuickAdapter<MyChallengeBean.DataBean.EndListBean, BaseViewHolder> {
    public MyendChallengeAdapter(int layoutResId, @Nullable List<MyChallengeBean.DataBean.EndListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyChallengeBean.DataBean.EndListBean item) {
        TextView tv_title, tv_subtitle;
        ImageView iv_status;
        tv_title = helper.getView(R.id.tv_title);
        tv_subtitle = helper.getView(R.id.tv_subtitle);
        iv_status = helper.getView(R.id.iv_status);
        tv_title.setText(item.getName());
        // The count gets a signed-up suffix, so 30 becomes "30人已报名".
        tv_subtitle.setText(item.getUserCount() + "人已报名");
        ImageView iv_icon;
        iv_icon = helper.getView(R.id.iv_icon);

        // Loading into the view on every bind replaces any earlier request for this recycled image
        // view.
        GlideApp.with(mContext).load(item.getThumbnail()).centerCrop().into(iv_icon);

        // Status 0 hides the tag with INVISIBLE rather than GONE, so the row keeps the tag's
        // space. Statuses 1 and 2 have their own tags, and any other nonzero status falls back to
        // tag_challenge1.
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
