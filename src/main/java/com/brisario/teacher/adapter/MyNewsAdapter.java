/*
 * Binds message list rows: it picks an icon from the message type and read state, then fills the
 * title, content, date and unread dot. Each type uses a pair of drawables, with the grey one shown
 * once the message is read.
 */
package com.brisario.teacher.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.MyNewsViewHolder;
import com.brisario.teacher.modle.MyNewsBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.TimeUtil;

import java.util.List;

public class MyNewsAdapter extends BaseQuickAdapter<MyNewsBean.DataBean, MyNewsViewHolder> {

    public MyNewsAdapter(int layoutResId, @Nullable List<MyNewsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(MyNewsViewHolder helper, MyNewsBean.DataBean item) {
        // Types 2 and 3 share the mail icons, and types 12 and 13 share the pay-notice icons.
        int messageType = item.getMessageType();

        if (messageType == 4) {
            if (item.isRead()) {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_notice_gray)
                        .into(helper.icon);
            } else {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_notice)
                        .into(helper.icon);
            }
        } else if (messageType == 3 || messageType == 2) {
            if (item.isRead()) {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_mail_grey)
                        .into(helper.icon);
            } else {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_mail)
                        .into(helper.icon);
            }
        } else if (messageType == 1) {//赠课
            if (item.isRead()) {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_givelesson_gray)
                        .into(helper.icon);
            } else {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_givelesson)
                        .into(helper.icon);
            }
        } else if (messageType == 5) {//拼团
            if (item.isRead()) {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_grouppurchase_gray)
                        .into(helper.icon);
            } else {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_grouppurchase)
                        .into(helper.icon);
            }
        } else if (messageType == 7) {
            if (item.isRead()) {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_mistake_gray)
                        .into(helper.icon);
            } else {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_mistake)
                        .into(helper.icon);
            }
        } else if (messageType == 12 || messageType == 13) {
            if (item.isRead()) {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_notice_pay_gray)
                        .into(helper.icon);
            } else {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_notice_pay)
                        .into(helper.icon);
            }
        } else {
            // Any type not matched above falls back to the same icons as type 1.
            if (item.isRead()) {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_givelesson_gray)
                        .into(helper.icon);
            } else {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_givelesson)
                        .into(helper.icon);
            }
        }

        helper.title.setText(item.getMessageTitle());
        helper.des.setText(item.getMessageContent());

        //时间
        long updateTime = item.getUpdateTime();
        // Dashes become dots before the first ten characters are cut; each swap is one character
        // for one, so the cut lands at the same place either way.
        String s1 = TimeUtil.getInstance().getDateToString(updateTime);
        String s = s1.replace("-", ".").
                substring(0, 10);
        helper.time.setText(s);
        // The red dot is shown only for unread messages, and it is hidden again when a read
        // message is bound to a recycled row.
        if (item.isRead()) {
            helper.redDot.setVisibility(View.GONE);
        } else {
            helper.redDot.setVisibility(View.VISIBLE);
        }
    }
}
