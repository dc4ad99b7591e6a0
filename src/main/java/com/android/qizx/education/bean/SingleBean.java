/*
 * Holds one saved address, fetched to fill the edit form: receiver name, phone, zipcode, street
 * address and the default flag. The province, city and country each come wrapped in their own
 * object that holds only a name.
 */
package com.android.qizx.education.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用途: 编辑地址时查询的一条地址
 *
 * defaultX (JSON key "default") is "1" for the default address and "2" otherwise.
 */
public class SingleBean {

    private String name;
    private String mobile;
    private String zipcode;
    private String address;
    @SerializedName("default")
    private String defaultX;
    private ProvinceBean province;
    private CityBean city;
    private CountryBean country;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getAddress() {
        return address;
    }

    public String getDefaultX() {
        return defaultX;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public CityBean getCity() {
        return city;
    }

    public CountryBean getCountry() {
        return country;
    }

    /**
     * The three region wrappers share one shape; a missing key leaves the wrapper null, so check
     * it before calling getName().
     */
    public static class ProvinceBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class CityBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class CountryBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
