// Stand-in for the Alibaba OSS Android SDK's OSSProgressCallback: bytes sent so far, called on a
// background thread.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
