// Stand-in for the Alibaba OSS Android SDK's OSSAsyncTask: the handle of an upload running in the
// background.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

public class OSSAsyncTask<T> {

    private final Future<?> future;

    public OSSAsyncTask(Future<?> future) {
        this.future = future;
    }
}
