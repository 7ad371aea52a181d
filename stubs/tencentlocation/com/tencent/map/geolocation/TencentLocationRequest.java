/*
 * Stand-in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation),
 * which Maven Central does not serve: what a location request asks for. REQUEST_LEVEL_ADMIN_AREA
 * (3, the level the app asks for, also as a plain 3) adds the province and city to the fix.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private int requestLevel;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int level) {
        requestLevel = level;
        return this;
    }

    int getRequestLevel() {
        return requestLevel;
    }
}
