/*
 * Stand-in for the Tencent location SDK's TencentLocationListener (com.tencent.map.geolocation),
 * which Maven Central does not serve: onLocationChanged gets each fix with its error code
 * (TencentLocation.ERROR_OK for a good one) and reason; onStatusUpdate a change of a location
 * source's status.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
