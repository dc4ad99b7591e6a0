package com.android.qizx.education.bean;

/**
 * 用途: 开始评价, the record to evaluate.
 */
public class ToEvaluateBean {

    private String record_id;
    private String goods_pic;

    public String getRecord_id() {
        return record_id;
    }

    public String getGoods_pic() {
        return goods_pic;
    }
}
