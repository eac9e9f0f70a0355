/*
 * Fills each daily task row with its title and description, a progress bar and an "n/m" counter,
 * the bonus points and a status button. Clicks on that button are reported through the adapter's
 * child click listener, and the divider is hidden on the last row.
 */
package com.brisario.teacher.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.DailyTasksViewHolder;
import com.brisario.teacher.modle.DailyTasksBean;

import androidx.annotation.Nullable;

import java.util.List;

public class DailyTasksAdapter extends BaseQuickAdapter<DailyTasksBean.DataBean.TasksBean, DailyTasksViewHolder> {

    public DailyTasksAdapter(int layoutResId, @Nullable List<DailyTasksBean.DataBean.TasksBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(DailyTasksViewHolder helper, DailyTasksBean.DataBean.TasksBean item) {
        helper.title.setText(item.getTaskTitle());
        helper.desc.setText(item.getTaskDesc());
        // The maximum is set before the progress, because a progress bar clamps progress to its
        // current maximum. A recycled row with a smaller old maximum would otherwise cut the
        // value.
        helper.progressBar.setMax(item.getPartsNum());

        // The start marker is shown only while no part has been finished.
        if (item.getFinishedParts() == 0) {
            helper.startProgress.setVisibility(View.VISIBLE);
        } else {
            helper.startProgress.setVisibility(View.GONE);
        }
        helper.progressBar.setProgress(item.getFinishedParts());
        SpannableString spannableString = new SpannableString(item.getFinishedParts()+"/"+item.getPartsNum());
        // Greys the finished count before "/", e.g. "3/5" colours "3".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spannableString.toString().indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.progressNum.setText(spannableString);

        helper.num.setText("" + item.getBonusPoints());
        // Status 3 shows a grey 已完成 button and status 2 shows a brown 领取 button. Every other
        // status shows 前往.
        int status = item.getStatus();
                if(status == 3){
                    helper.receive.setText("已完成");
                    helper.receive.setTextColor(Color.parseColor("#ffffff"));
                    helper.receive.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_gray_gradient_corner));
                }else if(status == 2){
                    helper.receive.setText("领取");
                    helper.receive.setTextColor(Color.parseColor("#924B00"));
                    helper.receive.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_brown_gradient_corner));
                }else{
                    helper.receive.setText("前往");
                    helper.receive.setTextColor(Color.parseColor("#D4AC00"));
                    helper.receive.setBackground(mContext.getResources().getDrawable(R.drawable.receive_bold_bg));
                }
        // Only the last item in the data list hides its divider line.
        if (helper.getAdapterPosition() == getData().size() - 1){
            helper.line.setVisibility(View.GONE);
        } else {
            helper.line.setVisibility(View.VISIBLE);
        }
        // The receive button is registered so its taps reach the adapter's child click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.tv_receive);
    }
}
