/*
 * Holds the user's balance and two per-purpose amounts as decimal text such as 0.04, so callers
 * must parse them before any arithmetic. A toString lists all three.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 我的资产
 */

public class MyAssetsBean {


    /**
     * money : 0.04
     * registermoney : 1.00
     * videomoney : 0.65
     */

    private String money;
    /**
     * Kept as a String like money, so the text is shown as stored, for example 1.00 keeps its
     * trailing zeros.
     */
    private String registermoney;
    private String videomoney;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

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

    @Override
    public String toString() {
        return "MyAssetsBean{" +
                "money='" + money + '\'' +
                ", registermoney='" + registermoney + '\'' +
                ", videomoney='" + videomoney + '\'' +
                '}';
    }
}
