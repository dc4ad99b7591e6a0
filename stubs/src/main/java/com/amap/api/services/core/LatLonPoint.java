// Stand-in for AMap's search SDK class com.amap.api.services.core.LatLonPoint (the served search
// SDK asks AMap's geocoding server, which can't be had here; see geocoder.GeocodeSearch): a point
// as latitude and longitude in degrees.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
