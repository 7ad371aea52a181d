/*
 * Stand-in for SmartRefreshLayout's refresh header type under the name the app's files use
 * (com.scwang.smartrefresh.layout.a.e; no readable name appears in the files). Maven Central does
 * not serve the library. A header is a View; the layout tells it each state change (the
 * SmartRefreshLayout.STATE_* values).
 */
package com.scwang.smartrefresh.layout.a;

public interface e {
    void onStateChanged(int state);
}
