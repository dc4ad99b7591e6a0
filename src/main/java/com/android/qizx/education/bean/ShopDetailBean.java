package com.android.qizx.education.bean;

import java.util.List;
import java.util.Map;

/**
 * 用途: 商品详情
 *
 * unslider holds the banner picture paths; detail is the description page. attr maps each spec
 * name to the values to choose from, in the server's order.
 */
public class ShopDetailBean {

    private String id;
    private String title;
    private List<String> unslider;
    private String new_price;
    private String old_price;
    private String postage;
    private String month_sale;
    private String region;
    private String store_name;
    private String seller_id;
    private String detail;
    private Map<String, List<String>> attr;
    /**
     * "1" when the user has collected the goods.
     */
    private String isCollect;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getUnslider() {
        return unslider;
    }

    public String getNew_price() {
        return new_price;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getPostage() {
        return postage;
    }

    public String getMonth_sale() {
        return month_sale;
    }

    public String getRegion() {
        return region;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getDetail() {
        return detail;
    }

    public Map<String, List<String>> getAttr() {
        return attr;
    }

    public String getIsCollect() {
        return isCollect;
    }
}
