/*
 * Shows each class member as a circular avatar loaded from the member's avatar URL through the
 * app's generated Glide API, with a placeholder shown until the image arrives.
 */
package com.brisario.teacher.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyClassBean;
import com.brisario.teacher.utils.GlideApp;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MyClassBean.DataBean.ClassUserListBean, BaseViewHolder> {
    public MemberAdapter(int layoutResId, @Nullable List<MyClassBean.DataBean.ClassUserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyClassBean.DataBean.ClassUserListBean item) {
        String avatar = item.getAvatar();
        // The fetched view is cast to ImageView because into needs an image target, so iv_avatar
        // must be an ImageView in the row layout.
        GlideApp.with(mContext).load(avatar).circleCrop().placeholder(R.drawable.touxiang).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
