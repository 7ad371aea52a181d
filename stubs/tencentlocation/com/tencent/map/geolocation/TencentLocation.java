/*
 * Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation), which
 * Maven Central does not serve (the SDK reads the device). One fix: latitude, longitude, province
 * and city, as the TencentLocationManager stand-in read them.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {

    /** The error code of a good fix. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getProvince();

    String getCity();
}
