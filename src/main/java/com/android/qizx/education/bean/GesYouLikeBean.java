/*
 * Holds one shop goods entry. It is used both for "guess you like" and, through BigGoodsBean's
 * list, for the shop's goods pages.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 商城的商品 (猜你喜欢 and the shop lists)
 */
public class GesYouLikeBean {
    private String id;
    private String title;
    private String pic;
    /**
     * Current price as a decimal string.
     */
    private String new_price;
    /**
     * Original price, shown next to the current one.
     */
    private String old_price;
    /**
     * Number of buyers.
     */
    private String num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getNew_price() {
        return new_price;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getNum() {
        return num;
    }
}
