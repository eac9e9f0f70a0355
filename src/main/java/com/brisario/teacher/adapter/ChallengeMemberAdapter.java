/*
 * Shows one member avatar per list entry, where each entry is an image URL string loaded
 * circle-cropped into iv_avatar.
 */
package com.brisario.teacher.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.Nullable;

import java.util.List;

public class ChallengeMemberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChallengeMemberAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Glide displays the placeholder drawable in the view until the URL has loaded.
        GlideApp.with(mContext).load(item).circleCrop().placeholder(R.drawable.touxiang).into((ImageView) helper.getView(R.id.iv_avatar));

    }
}
