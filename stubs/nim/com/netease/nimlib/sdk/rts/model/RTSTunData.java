/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * bytes on a session's data channel. Sending, account is the receiver (null: every other member);
 * received, it is the sender.
 */
package com.netease.nimlib.sdk.rts.model;

public class RTSTunData {

    private final String sessionId;
    private final String account;
    private final byte[] data;
    private final int length;

    public RTSTunData(String sessionId, String account, byte[] data, int length) {
        this.sessionId = sessionId;
        this.account = account;
        this.data = data;
        this.length = length;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAccount() {
        return account;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return length;
    }
}
