/*
 * Shows a novice guide as a list of images, loading each item's image URL into iv_bg with Glide;
 * rows have no other content.
 */
package com.brisario.teacher.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NoviceGuideBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.Nullable;

import java.util.List;

public class NoviceGuideAdapter  extends BaseQuickAdapter<NoviceGuideBean.DataBean.GuideListBean, BaseViewHolder> {
    public NoviceGuideAdapter(int layoutResId, @Nullable List<NoviceGuideBean.DataBean.GuideListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NoviceGuideBean.DataBean.GuideListBean item) {
        ImageView imgView = helper.getView(R.id.iv_bg);
        // Glide is bound to the adapter's context, and loading into the same ImageView replaces
        // any request left over from a recycled row.
        GlideApp.with(mContext).load(item.getImageUrl()).into(imgView);

    }
}
