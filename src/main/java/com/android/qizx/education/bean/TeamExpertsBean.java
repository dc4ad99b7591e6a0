/*
 * One expert team in the list: its id, title and logo picture, all read-only strings.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 专家团队, one team.
 */
public class TeamExpertsBean {

    private String id;
    private String title;
    private String logo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
