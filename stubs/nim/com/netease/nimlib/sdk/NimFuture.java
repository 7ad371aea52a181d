/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the pending answer of one request. The answer may come before or after setCallback; either way
 * the callback runs once, on the main thread, unless the future was aborted.
 */
package com.netease.nimlib.sdk;

public final class NimFuture<T> implements AbortableFuture<T> {

    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private int code;
    private T result;
    private Throwable error;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            deliver();
        }
    }

    @Override
    public synchronized boolean abort() {
        aborted = true;
        return !done;
    }

    synchronized void succeed(T result) {
        finish(ResponseCode.RES_SUCCESS, result, null);
    }

    synchronized void fail(int code) {
        finish(code, null, null);
    }

    synchronized void error(Throwable error) {
        finish(ResponseCode.RES_EXCEPTION, null, error);
    }

    private void finish(int code, T result, Throwable error) {
        if (done) {
            return;
        }
        this.done = true;
        this.code = code;
        this.result = result;
        this.error = error;
        deliver();
    }

    private void deliver() {
        final RequestCallback<T> cb = callback;
        if (cb == null) {
            return;
        }
        callback = null;
        NimLink.ui(() -> {
            if (aborted) {
                return;
            }
            if (error != null) {
                cb.onException(error);
            } else if (code == ResponseCode.RES_SUCCESS) {
                cb.onSuccess(result);
            } else {
                cb.onFailed(code);
            }
        });
    }
}
