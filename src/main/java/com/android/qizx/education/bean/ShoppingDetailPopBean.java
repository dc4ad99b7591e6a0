package com.android.qizx.education.bean;

import java.util.Map;

/**
 * 用途: 商品详情弹窗选好的规格与数量
 *
 * attr maps each attribute name to the chosen value; num is the quantity.
 */
public class ShoppingDetailPopBean {

    private Map<String, String> attr;
    private String num;

    public Map<String, String> getAttr() {
        return attr;
    }

    public void setAttr(Map<String, String> attr) {
        this.attr = attr;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
