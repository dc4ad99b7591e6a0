/*
 * Holds one collected goods entry (id, picture, title and price as a string) for the favourites
 * list.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 我的收藏里的商品
 */
public class CommodityBean {
    private String id;
    private String pic;
    private String title;
    private String price;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
