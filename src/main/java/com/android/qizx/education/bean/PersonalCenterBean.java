package com.android.qizx.education.bean;

/**
 * 用途: 个人中心的发票
 *
 * region is the invoiceable amount as a whole-number string; the screen adds them up.
 */
public class PersonalCenterBean {

    private String title;
    private String mobile;
    private String region;

    public String getTitle() {
        return title;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegion() {
        return region;
    }
}
