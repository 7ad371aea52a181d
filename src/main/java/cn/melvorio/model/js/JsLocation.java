/*
 * Latitude and longitude kept as doubles. The no-argument constructor leaves both at 0.0, so an
 * unset location cannot be told apart from the point 0,0.
 */
package cn.melvorio.model.js;

/**
 * The device position handed to the web pages.
 */
public class JsLocation {
    private double lat;
    private double lon;

    public JsLocation() {
    }

    public JsLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
