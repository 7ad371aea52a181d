/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the fields of a team (group). The stand-in has no teams.
 */
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    ICON
}
