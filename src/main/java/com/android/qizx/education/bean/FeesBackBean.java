/*
 * Holds one frequently asked question and its answer for the help page.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 帮助与反馈的常见问题
 */
public class FeesBackBean {
    private String problem;
    private String answer;

    public String getProblem() {
        return problem;
    }

    public String getAnswer() {
        return answer;
    }
}
