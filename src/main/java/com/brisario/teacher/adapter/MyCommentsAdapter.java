/*
 * Binds each comment reply to a row showing the reply text and its creation time formatted by
 * TimeUtil's dotted formatter, using the custom holder's time and des views.
 */
package com.brisario.teacher.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.ViewHodler.MyCommentsNewsViewHolder;
import com.brisario.teacher.modle.MyCommentsBean;
import com.brisario.teacher.utils.TimeUtil;

import java.util.List;

public class MyCommentsAdapter extends BaseQuickAdapter<MyCommentsBean.DataBean.CommentReplysBean, MyCommentsNewsViewHolder> {

    public MyCommentsAdapter(int layoutResId, @Nullable List<MyCommentsBean.DataBean.CommentReplysBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(MyCommentsNewsViewHolder helper, MyCommentsBean.DataBean.CommentReplysBean item) {
        // Both views are set on every bind, so a recycled holder always shows the current item's
        // time and text.
        String time = TimeUtil.getInstance().getDateToStringFordot(item.getCreateTime());
        helper.time.setText(time);
        helper.des.setText(item.getReplyContent());
    }
}
