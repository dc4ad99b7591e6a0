/*
 * Holds an expert's id, picture, name and introduction text for one entry in the followed-experts
 * list.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 我关注的专家
 */
public class AttentionBean {
    private String id;
    private String pic;
    private String name;
    private String content;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
