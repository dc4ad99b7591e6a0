/*
 * Holds the home-page weather: area, temperature, state text and an image, all as strings.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 首页天气
 */
public class HomeWeatherBean {
    private String area;
    private String temperature;
    private String state;
    /**
     * Weather icon address or path, as sent by the reply.
     */
    private String img;

    public String getArea() {
        return area;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getState() {
        return state;
    }

    public String getImg() {
        return img;
    }
}
