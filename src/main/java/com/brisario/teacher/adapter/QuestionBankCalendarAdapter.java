/*
 * Shows a sign-in calendar as a vertical list of weeks. The flat day list is cut into rows of
 * seven, and each row holds its own horizontal RecyclerView driven by CalendarAdapter.
 * CalendarAdapter sizes each cell to one seventh of the usable screen width and marks the day
 * number, sign-in state and today. Items with day 0 act as empty cells.
 */
package com.brisario.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.playback.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.QuestionBankCalendarItemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import calendar.CalendarUtil;

public class QuestionBankCalendarAdapter extends RecyclerView.Adapter<QuestionBankCalendarAdapter.CalendarViewHolder> {

    private List<QuestionBankCalendarItemBean> calendarData;

    public QuestionBankCalendarAdapter(List<QuestionBankCalendarItemBean> calendarData) {
        this.calendarData = calendarData;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_bank_calendar, parent, false);
        return new CalendarViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.weekList.setLayoutManager(layoutManager);
        // Row p shows items 7p through 7p+6, so row 2 shows indices 14 to 20. A new layout manager
        // and adapter are built on every bind.
        CalendarAdapter adapter = new CalendarAdapter(R.layout.item_question_bank_calendar_item, calendarData.subList(position * 7, position * 7 + 7));
        holder.weekList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Integer division drops a trailing partial week: 37 items give 5 rows, and the last two
        // items are never shown. A null list gives 0 rows.
        return calendarData != null ? calendarData.size() / 7 : 0;
    }

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView weekList;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            weekList = itemView.findViewById(R.id.rv_calendar);
        }
    }

    public static class CalendarAdapter extends BaseQuickAdapter<QuestionBankCalendarItemBean, BaseViewHolder> {

        public CalendarAdapter(int layoutResId, @Nullable List<QuestionBankCalendarItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, QuestionBankCalendarItemBean item) {
            RelativeLayout rl = helper.getView(R.id.rl_item_calendar);
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            // The screen width less 30dp, split into seven. On a 1080px screen at 3x density that
            // is (1080 - 90) / 7 = 141 pixels per cell.
            int width = (DisplayUtils.getScreenWidthPixels(mContext) - DisplayUtils.dip2px(mContext, 30f)) / 7;
            params.width = width;
            rl.setLayoutParams(params);
            int today = CalendarUtil.getCurrentDay();
            if (item.getDay() == 0) {
                helper.setVisible(R.id.tv_day, false);
                helper.setVisible(R.id.iv_is_sign, false);
            } else {
                helper.setVisible(R.id.tv_day, true);
                // The sign icon is shown for days up to CalendarUtil.getCurrentDay() and hidden
                // for later days; its image is chosen below from isSign.
                helper.setVisible(R.id.iv_is_sign, item.getDay() <= today);
                helper.setText(R.id.tv_day, String.valueOf(item.getDay()));
            }
            // Today's marker appears only when the day number equals the current day from
            // CalendarUtil.
            helper.setVisible(R.id.iv_is_today, item.getDay() == today);
            helper.setImageResource(R.id.iv_is_sign,
                    item.isSign() ? R.drawable.bg_question_bank_calendar_today : R.drawable.bg_question_bank_calendar_gray);
        }
    }
}
