/*
 * Holds two plain string lists, the past searches and the hot searches, in the order the server
 * sends them.
 */
package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 搜索历史与热门搜索
 */
public class SearchListBean {

    private List<String> history;
    private List<String> hot;

    public List<String> getHistory() {
        return history;
    }

    public List<String> getHot() {
        return hot;
    }
}
