// Stand-in for AMap's 3D map SDK class com.amap.api.maps.AMap (see SupportMapFragment): the map's
// camera (centre and zoom, kept within the zoom limits), its settings and its click listener. It
// renders no tiles; it turns a point of the map view into a LatLng around its camera with the Web
// Mercator projection (256 pixels for the whole world at zoom 0, twice as many per zoom level).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10;
    private float minZoom = 3;
    private float maxZoom = 19;
    private OnMapClickListener onMapClickListener;
    private String customMapStylePath;
    private boolean mapCustomEnable;

    AMap() {
    }

    public final void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        setZoom(update.zoom);
    }

    /** No frames are drawn, so the camera is where the animation ends at once. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMaxZoomLevel(float level) {
        maxZoom = level;
        setZoom(zoom);
    }

    public void setMinZoomLevel(float level) {
        minZoom = level;
        setZoom(zoom);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** The style file the map would be drawn with; kept, as this map draws no tiles. */
    public void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    private void setZoom(float level) {
        zoom = Math.max(minZoom, Math.min(maxZoom, level));
    }

    private double worldSize() {
        return 256 * Math.pow(2, zoom);
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(latitude);
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / (2 * Math.PI);
    }

    /** The point dx, dy pixels away from the centre of the map view. */
    LatLng fromScreen(float dx, float dy) {
        double x = (target.longitude + 180) / 360 + dx / worldSize();
        double y = mercatorY(target.latitude) + dy / worldSize();
        double longitude = ((x * 360) % 360 + 360) % 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * Math.max(0, Math.min(1, y))))));
        return new LatLng(latitude, longitude);
    }

    /** A drag by dx, dy pixels: the map follows the finger. */
    void scrollBy(float dx, float dy) {
        if (uiSettings.scrollGesturesEnabled) {
            target = fromScreen(-dx, -dy);
        }
    }

    /** A pinch that spread the fingers by the factor. */
    void scaleBy(float factor) {
        if (uiSettings.zoomGesturesEnabled) {
            setZoom(zoom + (float) (Math.log(factor) / Math.log(2)));
        }
    }

    void click(float dx, float dy) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(dx, dy));
        }
    }
}
