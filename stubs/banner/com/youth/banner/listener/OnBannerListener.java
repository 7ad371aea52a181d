/*
 * Stand-in for the youth banner library's OnBannerListener (com.youth.banner.listener), which Maven
 * Central does not serve: called with the position of the page that was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
