package com.brisario.teacher.modle;

import com.brisario.teacher.adapter.CardingScheduleAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CardingSheduleItem1 extends AbstractExpandableItem<CardingSheduleItem2> implements MultiItemEntity {
    private String dayName;
    private boolean hasLive;
    /**
     * Read and written only through isExpand and setExpand in this class.
     */
    private boolean isExpand;

    public String getDayName() {
        return dayName;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isHasLive() {
        return hasLive;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setHasLive(boolean hasLive) {
        this.hasLive = hasLive;
    }

    @Override
    public int getItemType() {
        // Must stay different from CardingSheduleItem2's TYPE_SCHEDULE, because the multi-type adapter
        // picks the row layout by this value.
        return CardingScheduleAdapter.TYPE_DAY;
    }

    /**
     * Returns the constant 1 for every instance, so all day headers sit on one tier.
     */
    @Override
    public int getLevel() {
        return 1;
    }
}
