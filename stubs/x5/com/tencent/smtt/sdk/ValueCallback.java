// Stand-in for the Tencent TBS X5 ValueCallback: receives the value of a script run in a page.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
