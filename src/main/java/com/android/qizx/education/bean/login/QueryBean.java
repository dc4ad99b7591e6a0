package com.android.qizx.education.bean.login;

/**
 * 用途: 证书查询, the certificate picture.
 */
public class QueryBean {

    private String pic;

    public String getPic() {
        return pic;
    }
}
