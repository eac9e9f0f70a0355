/*
 * Binds daily task items into DailyTasksViewHolder rows: a title, a description, a progress bar of
 * finished parts against total parts, a "finished/total" count, bonus points and a button that
 * depends on status. Taps on the button are registered as child clicks and reach the item-child
 * click listener set on the adapter.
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
import com.brisario.teacher.modle.NewTasksBean;

import androidx.annotation.Nullable;

import java.util.List;

public class NewTasksAdapter extends BaseQuickAdapter<NewTasksBean.DataBean,
                DailyTasksViewHolder> {
    public NewTasksAdapter(int layoutResId, @Nullable List<NewTasksBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(DailyTasksViewHolder helper, NewTasksBean.DataBean item) {

        helper.title.setText(item.getTaskTitle());
        helper.desc.setText(item.getTaskDesc());
        helper.progressBar.setMax(item.getPartsNum());
        // The start hint appears only before any part is done; once finishedParts is above zero it
        // is removed with GONE.
        if(item.getFinishedParts()==0) {
            helper.startProgress.setVisibility(View.VISIBLE);
        }else{
            helper.startProgress.setVisibility(View.GONE);
        }
        helper.progressBar.setProgress(item.getFinishedParts());
        String textString = item.getFinishedParts() + "/" + item.getPartsNum();
        SpannableString spannableString = new SpannableString(textString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        // Only the finished count before the slash is greyed. For "2/5" the span covers index 0 to
        // 1, leaving "/5" in the layout's own colour.
        spannableString.setSpan(colorSpan, 0, spannableString.toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.progressNum.setText(spannableString);
        helper.num.setText(item.getBonusPoints()+"");

        int status = item.getStatus();
        // Status 3 shows the grey completed button and 2 the brown claim button. Any other value
        // shows the gold button with its own background.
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

        // Compares the adapter position with the data size so that only the last row hides its
        // separator line.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            // 这里移除最后一个item的线
            helper.line.setVisibility(View.GONE);
        } else {
            // 为其他item添加线
            helper.line.setVisibility(View.VISIBLE);
        }

        // Registers tv_receive as a child-click view, so its taps go to the adapter's item-child
        // click listener rather than to the row click.
        helper.addOnClickListener(R.id.tv_receive);
    }
}
