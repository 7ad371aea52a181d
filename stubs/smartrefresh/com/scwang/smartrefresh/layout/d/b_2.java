/*
 * Stand-in for SmartRefreshLayout's load-more listener under the name the app's files use
 * (com.scwang.smartrefresh.layout.d.b_2; no readable name appears in the files). Maven Central
 * does not serve the library. a(layout) is called when loading more starts.
 */
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface b_2 {
    void a(RefreshLayout refreshlayout);
}
