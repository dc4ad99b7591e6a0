package com.android.qizx.education.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用途: 微信支付下单的参数
 *
 * The fields go one to one into the WeChat PayReq; the JSON key "package" is a Java keyword,
 * hence packageX.
 */
public class OnlineBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private int timestamp;
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
