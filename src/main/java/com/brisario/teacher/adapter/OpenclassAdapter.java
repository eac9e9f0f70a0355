/*
 * Binds open class entries into rows showing a name, a thumbnail, a title and a play count. The
 * thumbnail is loaded with Glide into a NiceImageView, center-cropped, with a placeholder drawable
 * while it loads.
 */
package com.brisario.teacher.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewOpenClassBean;
import com.brisario.teacher.utils.GlideApp;
import com.shehuan.niv.NiceImageView;

import androidx.annotation.Nullable;

import java.util.List;

public class OpenclassAdapter extends BaseQuickAdapter<NewOpenClassBean.DataBean.ListNoTagBean, BaseViewHolder> {
    public OpenclassAdapter(int layoutResId, @Nullable List<NewOpenClassBean.DataBean.ListNoTagBean> data) {

        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewOpenClassBean.DataBean.ListNoTagBean item) {

        // getView caches each view it finds in the holder, so later binds of the same row do not
        // search the layout again.
        TextView titleTextView = helper.getView(R.id.tv_title);
        NiceImageView imageView = helper.getView(R.id.iv_image);
        TextView titleTextView1 = helper.getView(R.id.tv_des);
        TextView titleTextView2 = helper.getView(R.id.tv_num);
        titleTextView.setText(item.getName());
        // The placeholder also covers recycled rows, so the previous entry's thumbnail is not
        // shown while the new one is fetched.
        GlideApp.with(mContext).load(item.getThumbImage()).placeholder(R.drawable.ic_zhanwei_openclass).
                centerCrop().
                into(imageView);
        titleTextView1.setText(item.getTitle());
        titleTextView2.setText(item.getPlayQuantity());
    }

}
