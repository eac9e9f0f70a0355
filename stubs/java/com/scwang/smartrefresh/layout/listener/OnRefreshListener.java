// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// called when a refresh starts (pull down at the top, or autoRefresh()).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
