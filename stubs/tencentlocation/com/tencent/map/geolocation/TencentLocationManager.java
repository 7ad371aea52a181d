/*
 * Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation),
 * which Maven Central does not serve; the real SDK reads the device's location sources. This one
 * reads the place from Java system properties when a request is made:
 *   melvorio.location.lat, melvorio.location.lon  (default: Shenzhen's city centre, 22.5431, 114.0579)
 *   melvorio.location.province, melvorio.location.city  (default: 广东省, 深圳市; given only for
 *   REQUEST_LEVEL_ADMIN_AREA requests, else null)
 * Each requestLocationUpdates delivers one fix to its listener on the main thread, unless
 * removeUpdates removed the listener first. A latitude or longitude that is not a number gives
 * a failed fix (error 404, no location).
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class TencentLocationManager {

    private static final int ERROR_UNKNOWN = 404;
    private static TencentLocationManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<TencentLocationListener> listeners = new HashSet<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Asks for a fix; returns 0 when the request is taken. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        final boolean adminArea = request.getRequestLevel() >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA;
        synchronized (listeners) {
            listeners.add(listener);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    if (!listeners.contains(listener)) {
                        return;
                    }
                }
                Fix fix = readFix(adminArea);
                if (fix == null) {
                    listener.onLocationChanged(null, ERROR_UNKNOWN, "location unavailable");
                } else {
                    listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private static Fix readFix(boolean adminArea) {
        try {
            double lat = Double.parseDouble(System.getProperty("melvorio.location.lat", "22.5431").trim());
            double lon = Double.parseDouble(System.getProperty("melvorio.location.lon", "114.0579").trim());
            String province = adminArea ? System.getProperty("melvorio.location.province", "广东省") : null;
            String city = adminArea ? System.getProperty("melvorio.location.city", "深圳市") : null;
            return new Fix(lat, lon, province, city);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String province;
        private final String city;

        Fix(double latitude, double longitude, String province, String city) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.province = province;
            this.city = city;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }
    }
}
