/*
 * Binds teacher course entries into list rows. Each row shows a learner count with the number
 * highlighted, the schedule name and the teacher's avatar. BaseQuickAdapter inflates the layout id
 * given to the constructor and builds a FamousTeachersViewHolder for each row. It then calls
 * convert for every position it shows, so one holder is rebound to many items as the list scrolls.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FeatureLivingBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class FamousTeachersAdapter extends BaseQuickAdapter<FeatureLivingBean.DataBean, FamousTeachersAdapter.FamousTeachersViewHolder> {

    public FamousTeachersAdapter(int layoutResId, @Nullable List<FeatureLivingBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NonNull FamousTeachersViewHolder helper, FeatureLivingBean.DataBean item) {
        String peoplenum = item.getSubscribeCount() + "人已学习";
        SpannableString spannableString = new SpannableString(peoplenum);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#C79A00"));
        // The suffix always contains 人, so indexOf marks where the count ends. For a count of 25
        // the text is "25人已学习", indexOf gives 2, and the span colors only "25".
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.toString().indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.peopleNumText.setText(spannableString);

        if (!TextUtils.isEmpty(item.getScheduleName())) {
            helper.contentText.setText(item.getScheduleName());
        }

        // An empty or null avatar URL loads the bundled default image directly. Otherwise the same
        // image is only the placeholder while the URL loads.
        if (!TextUtils.isEmpty(item.getTeacherAvatar())) {
            // Glide requests made with the application context follow the application's lifecycle,
            // not that of the activity hosting the list.
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getTeacherAvatar())
                    .placeholder(R.drawable.touxiang)
                    .centerCrop()
                    .into(helper.avatarView);
        } else {
            GlideApp.with(mContext.getApplicationContext())
                    .load(R.drawable.touxiang)
                    .centerCrop()
                    .into(helper.avatarView);
        }
    }

    public class FamousTeachersViewHolder extends BaseViewHolder {
        public TextView contentText;
        public TextView peopleNumText;
        public ImageView avatarView;

        /**
         * Looks up the three views once per holder, so convert can set them directly on every
         * rebind without searching the row.
         */
        public FamousTeachersViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.id_living_content);
            peopleNumText = itemView.findViewById(R.id.id_living_people_num);
            avatarView = itemView.findViewById(R.id.id_teacher_iv);
        }
    }
}
