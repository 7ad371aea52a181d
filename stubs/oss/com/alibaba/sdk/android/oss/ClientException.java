// Stand-in for the Alibaba OSS Android SDK's ClientException: a failure on this side (I/O, no file).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
