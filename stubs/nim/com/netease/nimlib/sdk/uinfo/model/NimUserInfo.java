/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * an IM account's user facts, as the backend keeps them.
 */
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo implements UserInfo {

    private final String name;
    private final String avatar;

    public NimUserInfo(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
