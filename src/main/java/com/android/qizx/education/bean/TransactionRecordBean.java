package com.android.qizx.education.bean;

/**
 * 用途: 我的流水
 *
 * gtype is the kind of record as a label; "支付" marks a payment.
 */
public class TransactionRecordBean {

    private String title;
    private String gtype;
    private String moneys;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getGtype() {
        return gtype;
    }

    public String getMoneys() {
        return moneys;
    }

    public String getCreate_time() {
        return create_time;
    }
}
