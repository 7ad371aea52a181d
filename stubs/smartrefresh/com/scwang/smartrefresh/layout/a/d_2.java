/*
 * Stand-in for SmartRefreshLayout's load-more footer type under the name the app's files use
 * (com.scwang.smartrefresh.layout.a.d_2; no readable name appears in the files). Maven Central does
 * not serve the library. A footer is a View; the layout tells it each state change (the
 * SmartRefreshLayout.STATE_* values).
 */
package com.scwang.smartrefresh.layout.a;

public interface d_2 {
    void onStateChanged(int state);
}
