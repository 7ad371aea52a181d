/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the answer codes.
 */
package com.netease.nimlib.sdk;

public interface ResponseCode {

    int RES_SUCCESS = 200;
    int RES_ENONEXIST = 404;
    /** The service could not be reached. */
    int RES_ETIMEOUT = 408;
    int RES_EPARAM = 414;
    /** Not signed in, or the room/session was not entered. */
    int RES_EUNLOGIN = 1000;
    int RES_EXCEPTION = 1000;
}
