package com.android.qizx.education.bean;

/**
 * 用途: 协议, 使用说明, 专家入驻协议
 *
 * url is the page address without its scheme; callers put "http://" in front.
 */
public class ProtocolBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
