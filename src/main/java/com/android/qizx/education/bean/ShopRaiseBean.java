/*
 * Holds one goods review: the reviewer's nickname, creation time, text and picture. All are kept
 * as the server's strings, so create_time is shown as sent, unparsed.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 商品评价
 */
public class ShopRaiseBean {

    private String nickname;
    private String create_time;
    private String content;
    private String pic;

    public String getNickname() {
        return nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
