/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the pending answer of a request.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
