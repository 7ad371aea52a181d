// Stand-in for the Alibaba OSS Android SDK's OSSAsyncTask: the handle of an upload running in the
// background, which the app only holds.
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
}
