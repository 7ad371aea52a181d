// Stand-in for the Tencent TBS X5 WebViewClient: told about a page's loading by the X5 WebView
// stand-in, which hands on android.webkit's calls.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** True when the app has handled the link itself; false lets the web view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
