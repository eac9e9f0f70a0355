/*
 * Binds task rows with title, description, a progress bar, and a "finished/total" counter whose
 * finished part is gray. It also shows bonus points and a receive button styled by status. The
 * divider line is hidden on the last row, and the button's clicks go to the adapter's child-click
 * listener.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.DailyTasksViewHolder;
import com.brisario.teacher.modle.SteriousTaskListBean;

import androidx.annotation.Nullable;

import java.util.List;

public class SteriousTaskAdapter extends BaseQuickAdapter<SteriousTaskListBean.DataBean, DailyTasksViewHolder> {


    public SteriousTaskAdapter(int layoutResId, @Nullable List<SteriousTaskListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(DailyTasksViewHolder helper, SteriousTaskListBean.DataBean item) {
        helper.title.setText(item.getTaskTitle());
        helper.desc.setText(item.getTaskDesc());
        // Max is set before progress because ProgressBar clamps progress to the current max;
        // reversing the order could cut progress to a recycled row's smaller max.
        helper.progressBar.setMax((int) item.getPartsNum());
        // A start marker is shown only while no part is finished.
        if (item.getFinishedParts() == 0) {
            helper.startProgress.setVisibility(View.VISIBLE);
        } else {
            helper.startProgress.setVisibility(View.GONE);
        }
        helper.progressBar.setProgress((int) item.getFinishedParts());

        // Only the text before "/" is grayed: for "3/5", indexOf("/") is 1, so index 0 to 1 covers
        // "3".
        SpannableString hasLearning = new SpannableString(item.getFinishedParts() + "/" + item.getPartsNum());
        int firstIndex = hasLearning.toString().indexOf("/");
        hasLearning.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.progressNum.setText(hasLearning);
        helper.num.setText(item.getBonusPoints() + "");
        int status = item.getStatus();

        //领取状态 2：领取 3：已完成 其他：前往
        if (status == 3) {
            helper.receive.setText("已完成");
            helper.receive.setTextColor(Color.parseColor("#ffffff"));
            helper.receive.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_gray_gradient_corner));
        } else if (status == 2) {
            helper.receive.setText("领取");
            helper.receive.setTextColor(Color.parseColor("#924B00"));
            helper.receive.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_brown_gradient_corner));
        } else {
            helper.receive.setText("前往");
            helper.receive.setTextColor(Color.parseColor("#D4AC00"));
            helper.receive.setBackground(mContext.getResources().getDrawable(R.drawable.receive_bold_bg));
        }

        //判断是否是最后一项，隐藏竖线
        if ((helper.getAdapterPosition() == getData().size() - 1)) {
            helper.line.setVisibility(View.GONE);
        } else {
            helper.line.setVisibility(View.VISIBLE);
        }
        // Registers tv_receive for child clicks, which BaseQuickAdapter sends to its
        // OnItemChildClickListener instead of handling here.
        helper.addOnClickListener(R.id.tv_receive);

    }


}
