// Stand-in for AMap's 3D map SDK class com.amap.api.maps.SupportMapFragment. The served 3D map
// draws through Android native libraries that can't load on this host (under Robolectric it shows
// nothing and reports no taps), so this plain fragment holds an AMap and shows a blank map view
// that turns a tap into a LatLng around the camera, a drag into a move of the camera and a pinch
// into a zoom. It is not a renderer: no tiles, markers or styles are drawn.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private AMap map;

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext(), getMap());
    }

    private static final class MapView extends View {
        private final AMap map;
        private final int touchSlop;
        private final ScaleGestureDetector scaleDetector;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean moved;

        MapView(Context context, final AMap map) {
            super(context);
            this.map = map;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    map.scaleBy(detector.getScaleFactor());
                    return true;
                }
            });
            setBackgroundColor(0xFFE8EEF2);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    moved = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    moved = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        moved = true;
                    }
                    if (moved && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                        map.scrollBy(event.getX() - lastX, event.getY() - lastY);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        map.click(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
