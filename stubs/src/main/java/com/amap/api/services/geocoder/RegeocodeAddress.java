// Stand-in for AMap's search SDK class com.amap.api.services.geocoder.RegeocodeAddress (see
// GeocodeSearch): the address found for a point; empty texts where the point lies in no province
// that the geocoder knows.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province;

    RegeocodeAddress(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    /** The whole address; this geocoder knows provinces only. */
    public String getFormatAddress() {
        return province;
    }
}
