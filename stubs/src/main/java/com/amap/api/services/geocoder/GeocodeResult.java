// Stand-in for AMap's search SDK class com.amap.api.services.geocoder.GeocodeResult (see
// GeocodeSearch): the places found for an address. The app asks for no address lookups, so the
// geocoder never makes one; the type is here for the listener it implements.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
