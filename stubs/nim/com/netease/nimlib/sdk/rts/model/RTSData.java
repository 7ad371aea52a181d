/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * a real-time session that this client joined.
 */
package com.netease.nimlib.sdk.rts.model;

public class RTSData {

    private final String extra;

    public RTSData(String extra) {
        this.extra = extra;
    }

    /** What the session's creator gave on creating it. */
    public String getExtra() {
        return extra;
    }
}
