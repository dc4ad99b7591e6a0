/*
 * Holds one order's detail: the ordered items in goods, the total, and the delivery address split
 * into receiver name, phone and address text. No field has a setter, so values arrive only through
 * reflective JSON parsing. Any field, the list included, stays null when its key is missing from
 * the answer.
 */
package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 订单详情
 */
public class OrderDetailBean {

    private List<GoodsBean> goods;
    /**
     * Kept as the server's string, so it is shown as sent; any sum or comparison needs parsing
     * first.
     */
    private String total_price;
    private String address_username;
    private String address_mobile;
    private String address_info;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getAddress_username() {
        return address_username;
    }

    public String getAddress_mobile() {
        return address_mobile;
    }

    public String getAddress_info() {
        return address_info;
    }

    /**
     * One ordered item; the price is a decimal string such as "100.00".
     */
    public static class GoodsBean {

        private String goods_title;
        private String goods_pic;
        private String goods_attr;
        private String goods_price;
        private String goods_status;

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_status() {
            return goods_status;
        }
    }
}
