/*
 * Binds short-video cards, sizing each cover to half the screen width minus a 45dp margin at a 3:4
 * width-to-height ratio. The cover size is recomputed from the screen width on every bind. The
 * card also shows the title and a formatted visitor count.
 */
package com.brisario.teacher.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baijiayun.playback.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ShortVideoBean;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.Utils;
import com.shehuan.niv.NiceImageView;

import androidx.annotation.Nullable;

import java.util.List;

public class HomeShortVideoAdapter extends BaseQuickAdapter<ShortVideoBean.Data, BaseViewHolder> {


    public HomeShortVideoAdapter(int layoutResId, @Nullable List<ShortVideoBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShortVideoBean.Data item) {
        RelativeLayout rl_image = helper.getView(R.id.rl_image);
        // The cast requires rl_image's parent to be a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
        int screenWidth = DisplayUtils.getScreenWidthPixels(mContext);

        // Example: a 1080 px screen at density 3 makes 45dp 135 px, so width is (1080 − 135) / 2 =
        // 472. Height is 472 × 4 / 3 = 629, both by integer division.
        int width = (screenWidth - DisplayUtils.dip2px(mContext, 45)) / 2;
        int height = width * 4 / 3;
        // Only the height is set; the width comes from the layout.
        params.height = height;
        rl_image.setLayoutParams(params);

        helper.setText(R.id.tv_title, String.valueOf(item.getTitle()));
        helper.setText(R.id.tv_watched_num, Utils.convertLikeNum(item.getVisitors(), "w"));

        NiceImageView iv_image = helper.getView(R.id.iv_image);
        ImageLoader.load(mContext, item.getCoverPicture(), R.drawable.bg_home_short_video, iv_image);
    }
}
