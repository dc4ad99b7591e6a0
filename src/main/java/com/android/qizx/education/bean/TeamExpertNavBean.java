/*
 * Holds an expert's nickname, field, types and content text together with a list of CurriculumBean
 * entries, using plain accessors and no toString.
 */
package com.android.qizx.education.bean;

import java.util.List;

public class TeamExpertNavBean {

    private String nickname;
    private String field;
    private String types;
    private String content;
    /**
     * Null until set; the getter returns this same list reference.
     */
    private List<CurriculumBean> list;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CurriculumBean> getList() {
        return list;
    }

    public void setList(List<CurriculumBean> list) {
        this.list = list;
    }

}
