/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the answer of a real-time session request, given on the main thread.
 */
package com.netease.nimlib.sdk.rts;

public interface RTSCallback<T> {

    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
