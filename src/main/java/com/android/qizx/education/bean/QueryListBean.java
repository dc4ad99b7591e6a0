package com.android.qizx.education.bean;

/**
 * 用途: 我的证书, one certificate picture.
 */
public class QueryListBean {

    private String pic;

    public String getPic() {
        return pic;
    }
}
