/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * a user's name and avatar.
 */
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {

    String getName();

    String getAvatar();
}
