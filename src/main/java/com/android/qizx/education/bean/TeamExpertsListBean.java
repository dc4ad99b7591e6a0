/*
 * Holds one expert of the list: id, nickname, title, subject, profile-page address, picture and
 * introduction, all as strings. Unlike most beans here, every field but intro has a setter. A
 * caller can therefore build or change an entry by hand, while intro can only come from parsing.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 专家列表
 *
 * mavin is the expert's title, field the subject, intro the short introduction and content the
 * address of the profile page.
 */
public class TeamExpertsListBean {

    private String uid;
    private String nickname;
    private String mavin;
    private String field;
    private String content;
    private String pic;
    /**
     * No setter, so an entry built by hand keeps this null.
     */
    private String intro;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMavin() {
        return mavin;
    }

    public void setMavin(String mavin) {
        this.mavin = mavin;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIntro() {
        return intro;
    }
}
