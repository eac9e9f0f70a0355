/*
 * Binds open class list entries into rows with a name, a title, a play count and a thumbnail. The
 * thumbnail is loaded through Glide, center-cropped and shown behind a placeholder until it
 * arrives. Views are fetched through the holder on each bind.
 */
package com.brisario.teacher.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.OpenclassListBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.Nullable;

import java.util.List;

public class OpenclassListAdapter extends BaseQuickAdapter<OpenclassListBean.DataBean.ListBean, BaseViewHolder> {
    public OpenclassListAdapter(int layoutResId, @Nullable List<OpenclassListBean.DataBean.ListBean> data) {

        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OpenclassListBean.DataBean.ListBean item) {
        int position = helper.getLayoutPosition();
        TextView titleTextView = helper.getView(R.id.tv_title);
        ImageView imageView = helper.getView(R.id.iv_image);
        TextView titleTextView1 = helper.getView(R.id.tv_des);
        TextView titleTextView2 = helper.getView(R.id.tv_num);
        TextView titleTextView3 = helper.getView(R.id.tv_bofang);
        titleTextView.setText(item.getName());
        // The placeholder is drawn until the thumbnail arrives, including on recycled rows, so an
        // earlier entry's image does not stay visible in the meantime.
        GlideApp.with(mContext).load(item.getThumbImage()).placeholder(R.drawable.ic_zhanwei_openclass).
                centerCrop().
                into(imageView);
        titleTextView1.setText(item.getTitle());
        titleTextView2.setText(item.getPlayQuantity());
    }

}
