// Stand-in for the Alibaba OSS Android SDK's OSSCompletedCallback: the end of an upload, called on
// a background thread.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<T1, T2> {

    void onSuccess(T1 request, T2 result);

    /** One of the two exceptions is set, the other null. */
    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
