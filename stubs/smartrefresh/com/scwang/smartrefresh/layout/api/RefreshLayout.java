/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api),
 * which Maven Central does not serve. The app only receives it in its listeners; the
 * SmartRefreshLayout stand-in implements it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
