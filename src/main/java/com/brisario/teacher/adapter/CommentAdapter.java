/*
 * Binds comment rows: avatar, nickname and comment text, plus a delete link that is visible only
 * when the item reports the current user as its owner. The delete link is registered as a child
 * click target, so the adapter's child-click listener receives taps on it.
 */
package com.brisario.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CommentBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean.DataBean.ListBean, BaseViewHolder> {
    public CommentAdapter(int layoutResId, @Nullable List<CommentBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentBean.DataBean.ListBean item) {
        ImageView headImage = holder.getView(R.id.iv_myImageView);
        TextView tv_nickname = holder.getView(R.id.tv_nickname);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        // The avatar is circle-cropped, with the placeholder shown until the image has loaded.
        GlideApp.with(mContext).load(item.getAvator()).centerCrop().placeholder(R.drawable.touxiang).circleCrop().into(headImage);
        tv_nickname.setText(item.getNickName());
        tv_title.setText(item.getComment());
        if (item.isOwner()) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the link's space, so owner and non-owner rows line up. An invisible
            // view receives no taps, so even though the link is registered on every row, only
            // owner rows can produce a delete click.
            tv_delete.setVisibility(View.INVISIBLE);
        }
        holder.addOnClickListener(R.id.tv_delete);


    }
}
