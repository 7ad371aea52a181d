/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the status bar settings (kept; the stand-in shows no status bar notices itself).
 */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {

    public Class<? extends android.app.Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
    public String notificationSound;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
}
