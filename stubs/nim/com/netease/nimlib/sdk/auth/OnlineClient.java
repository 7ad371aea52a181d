/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * another device signed in to the same account. The stand-in models one device per account, so
 * none is ever reported.
 */
package com.netease.nimlib.sdk.auth;

public interface OnlineClient {

    int getClientType();

    String getClientIp();

    String getOs();

    long getLoginTime();
}
