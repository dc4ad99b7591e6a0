// Stand-in for AMap's 3D map SDK class com.amap.api.maps.model.LatLng (the served 3D map draws
// through native libraries that can't load on this host): a point as latitude and longitude in
// degrees.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
