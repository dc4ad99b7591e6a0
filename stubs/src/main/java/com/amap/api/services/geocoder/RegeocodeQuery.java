// Stand-in for AMap's search SDK class com.amap.api.services.geocoder.RegeocodeQuery (see
// GeocodeSearch): which point to look up, the search radius in metres and the kind of coordinates.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }

    public String getLatLonType() {
        return latLonType;
    }

    /** The kinds of nearby places asked for; this geocoder finds no places, so none. */
    public String getPoiType() {
        return "";
    }
}
