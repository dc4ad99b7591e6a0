// Stand-in for AMap's search SDK class com.amap.api.services.geocoder.GeocodeSearch. The served
// SDK asks AMap's geocoding server, which can't be had here; this small replacement finds the
// province of a point in its own data file, provinces.json beside this class (each province as a
// box of latitudes and longitudes; the first box holding the point wins), and answers on the main
// thread with AMap's success code 1000, as the served SDK does.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static JSONArray provinces;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks up the province of the query's point and reports it to the listener. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeAddress address = new RegeocodeAddress(provinceOf(query.getPoint()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
                }
            }
        });
    }

    /** The name of the province holding the point, or "" when none does. */
    private static String provinceOf(LatLonPoint point) {
        try {
            JSONArray all = provinces();
            for (int i = 0; i < all.length(); i++) {
                JSONObject box = all.getJSONObject(i);
                if (point.getLatitude() >= box.getDouble("south") && point.getLatitude() <= box.getDouble("north")
                        && point.getLongitude() >= box.getDouble("west") && point.getLongitude() <= box.getDouble("east")) {
                    return box.getString("name");
                }
            }
            return "";
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("provinces.json can't be read", e);
        }
    }

    private static synchronized JSONArray provinces() throws IOException, JSONException {
        if (provinces == null) {
            try (InputStream in = GeocodeSearch.class.getResourceAsStream("provinces.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                provinces = new JSONArray(bytes.toString("UTF-8"));
            }
        }
        return provinces;
    }
}
