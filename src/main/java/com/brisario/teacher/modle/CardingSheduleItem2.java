package com.brisario.teacher.modle;

import com.brisario.teacher.adapter.CardingScheduleAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CardingSheduleItem2 implements MultiItemEntity {
    private int day;

    private long endTime;

    private int liveStatus;

    private long startTime;

    private String title;

    private boolean study;

    /**
     * Not among the fields of CardingScheduleBean's ScheduleBean, so it must be set separately on
     * each row; it stays false until setShowScheduleTime(true) is called.
     */
    private boolean showScheduleTime;

    public int getDay() {
        return day;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStudy() {
        return study;
    }

    public boolean isShowScheduleTime() {
        return showScheduleTime;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setShowScheduleTime(boolean showScheduleTime) {
        this.showScheduleTime = showScheduleTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStudy(boolean study) {
        this.study = study;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        // Keep it distinct from TYPE_DAY (CardingSheduleItem1).
        return CardingScheduleAdapter.TYPE_SCHEDULE;
    }
}
