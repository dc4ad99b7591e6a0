package com.android.qizx.education.bean;

/**
 * 用途: 评价与确认收货的结果, status "1" for done.
 */
public class SubmitEvaluateBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
