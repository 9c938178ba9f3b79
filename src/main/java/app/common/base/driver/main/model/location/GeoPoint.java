/*
 * Immutable longitude/latitude pair. The constructor takes longitude first, which is the reverse
 * of the latitude-first order in LocationHelper.gpsToAmap.
 */
package app.common.base.driver.main.model.location;

/**
 * 经纬度坐标点（经度在前）
 */
public class GeoPoint {

    private final double longitude;
    private final double latitude;

    public GeoPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
