// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base, not served by any registry):
// an item of a BaseMultiItemQuickAdapter, which picks the row layout by getItemType().
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
