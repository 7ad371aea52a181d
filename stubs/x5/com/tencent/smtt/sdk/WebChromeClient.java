// Stand-in for the Tencent TBS X5 WebChromeClient: told a page's title and loading progress by the
// X5 WebView stand-in, which hands on android.webkit's calls.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
