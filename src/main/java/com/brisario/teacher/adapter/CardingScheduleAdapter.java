/*
 * Drives a list of three row kinds, group rows, day rows and schedule rows, each mapped to its own
 * layout by item type. Tapping a group row expands or collapses it through the library's expand
 * and collapse calls. Tapping a schedule row posts its day as a sticky EventBus message and
 * finishes the hosting activity. Both click handlers report the click to the Sensors Analytics
 * SDK.
 */
package com.brisario.teacher.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brisario.teacher.EventBusMes.CalendarMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CardingSheduleItem;
import com.brisario.teacher.modle.CardingSheduleItem1;
import com.brisario.teacher.modle.CardingSheduleItem2;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each item must be a MultiItemEntity whose item type is one of the TYPE_ constants; convert casts
 * by view type, so a mismatched class throws ClassCastException.
 */
public class CardingScheduleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    private List<MultiItemEntity> items;

    public Activity activity;

    /**
     * These values tie items to layouts through addItemType and select the branch in convert.
     */
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_DAY = 1;
    public static final int TYPE_SCHEDULE = 2;

    public CardingScheduleAdapter(Activity activity, List<MultiItemEntity> data) {
        super(data);
        items = data;
        this.activity = activity;
        addItemType(TYPE_GROUP, R.layout.item_cardingschedule1);
        addItemType(TYPE_DAY, R.layout.item_cardingschedule2);
        addItemType(TYPE_SCHEDULE, R.layout.item_cardingschedule3);
    }

    @Override
    public void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_GROUP:
                final CardingSheduleItem leftMenuItem = (CardingSheduleItem) item;
                // The arrow appears only for groups marked expandable. It shows the close arrow
                // while expanded and the expand arrow while collapsed.
                if (leftMenuItem.isExpand()) {
                    holder.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.iv_arrow, leftMenuItem.isExpanded() ? R.drawable.carding_arrow_close : R.drawable.carding_arrow_expand);
                } else {
                    holder.getView(R.id.iv_arrow).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_name, leftMenuItem.getName());
                holder.setText(R.id.tv_subname, leftMenuItem.getSubName());

                // The listener is set on every bind so it captures the current holder and item;
                // the position itself is read only when clicked.
                holder.setOnClickListener(R.id.rl_main, view -> toggleExpand(holder, leftMenuItem, view));
                break;
            case TYPE_DAY:
                CardingSheduleItem1 leftMenuDayItem = (CardingSheduleItem1) item;
                ImageView todayIcon = holder.getView(R.id.iv_today);
                if (leftMenuDayItem.isHasLive()) {
                    todayIcon.setVisibility(View.VISIBLE);
                } else {
                    todayIcon.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_dayname, leftMenuDayItem.getDayName());
                break;
            case TYPE_SCHEDULE:
                CardingSheduleItem2 leftMenuItem2 = (CardingSheduleItem2) item;

                holder.setText(R.id.tv_name, leftMenuItem2.getTitle());

                String startTime = TimeUtil.getInstance().getDateToStringFordot(leftMenuItem2.getStartTime());
                String endTime = TimeUtil.getInstance().getDateToStringFordot6(leftMenuItem2.getEndTime());

                // With schedule time shown, the text is the dot-formatted start and end joined by
                // a dash; otherwise it is the end-minus-start span formatted by
                // TimeUtil.formatDuring.
                if (leftMenuItem2.isShowScheduleTime()) {
                    holder.setText(R.id.tv_time, startTime + "-" + endTime);
                } else {
                    String time = TimeUtil.formatDuring(leftMenuItem2.getEndTime() - leftMenuItem2.getStartTime());
                    holder.setText(R.id.tv_time, time);
                }


                View studyIcon = holder.getView(R.id.tv_study);
                if (leftMenuItem2.isStudy()) {
                    studyIcon.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space, so neighbouring views
                    // stay in place when isStudy is false.
                    studyIcon.setVisibility(View.INVISIBLE);
                }

                TextView status = holder.getView(R.id.tv_status);
                // Live statuses 0 and 1 have their own captions; any other value, not only 2, is
                // shown as ended in grey.
                if (leftMenuItem2.getLiveStatus() == 0) {//未开始
                    status.setText("未开始");
                    status.setTextColor(Color.parseColor("#999999"));
                } else if (leftMenuItem2.getLiveStatus() == 1) {
                    status.setText("直播中");
                    status.setTextColor(Color.parseColor("#FF6161"));
                } else {
                    status.setText("已结束");
                    status.setTextColor(Color.parseColor("#999999"));
                }


                holder.setOnClickListener(R.id.rl_main, view -> openCalendarDay(leftMenuItem2, view));

                break;
        }
    }


    @SensorsDataInstrumented
    private void toggleExpand(final BaseViewHolder holder, final CardingSheduleItem item, View v) {

        // Position is taken at click time, not bind time, because expanding or collapsing another
        // group shifts the rows below it.
        int pos = holder.getAdapterPosition();
        if (item.isExpanded()) {
            // BaseQuickAdapter's collapse and expand remove or insert the group's sub-items right
            // after this row.
            collapse(pos);
        } else {
            expand(pos);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    @SensorsDataInstrumented
    private void openCalendarDay(final CardingSheduleItem2 item2, View v) {

        // A sticky post keeps the last CalendarMessage in EventBus, so a subscriber that registers
        // after this activity finishes still receives the day.
        EventBus.getDefault().postSticky(new CalendarMessage(item2.getDay()));
        activity.finish();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
