/*
 * One search result on the search home page: a user by uid with picture, nickname, field and
 * content. Every value is a read-only string.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 搜索首页的结果
 */
public class SearchIndexBean {

    private String uid;
    private String pic;
    private String nickname;
    private String field;
    private String content;

    public String getUid() {
        return uid;
    }

    public String getPic() {
        return pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getField() {
        return field;
    }

    public String getContent() {
        return content;
    }
}
