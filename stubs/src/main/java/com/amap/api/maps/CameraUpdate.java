// Stand-in for AMap's 3D map SDK class com.amap.api.maps.CameraUpdate (see SupportMapFragment): a
// change of the map's camera, a new zoom level and, when given, a new centre.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
