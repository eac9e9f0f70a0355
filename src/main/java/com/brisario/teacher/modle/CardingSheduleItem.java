package com.brisario.teacher.modle;

import com.brisario.teacher.adapter.CardingScheduleAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Course row of the check-in schedule list. Its sub-items are CardingSheduleItem1 day rows.
 */
public class CardingSheduleItem extends AbstractExpandableItem<CardingSheduleItem1> implements MultiItemEntity {
    private String name;
    private String subName;
    /**
     * Whether the row has day groups to open. Nothing in this class ties it to the expanded state
     * held by AbstractExpandableItem.
     */
    private boolean isExpand;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public int getItemType() {
        return CardingScheduleAdapter.TYPE_GROUP;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
