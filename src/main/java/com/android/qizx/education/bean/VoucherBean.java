/*
 * Holds two voucher amounts as decimal strings, using the same field names as MyAssetsBean while
 * remaining a separate, unrelated class.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 优惠卷,代金卷
 */

public class VoucherBean {


    /**
     * registermoney : 4.90
     * videomoney : 4.90
     */

    private String registermoney;
    private String videomoney;

    public String getRegistermoney() {
        return registermoney;
    }

    public void setRegistermoney(String registermoney) {
        this.registermoney = registermoney;
    }

    public String getVideomoney() {
        return videomoney;
    }

    public void setVideomoney(String videomoney) {
        this.videomoney = videomoney;
    }
}
