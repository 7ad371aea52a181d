/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout.listener),
 * which Maven Central does not serve: called when a pull-down or an auto refresh starts.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
