package com.android.qizx.education.bean;

import com.google.gson.Gson;

/**
 * 用途: 抢购确认订单时每个店铺的下单信息
 *
 * One entry of the "seller" field of Buy/flashBuy, which is a JSON array of these objects.
 */

public class SellerBean {

    private String seller_id;
    /**
     * Id of the invoice to issue, "" for none.
     */
    private String invoice_id;
    /**
     * The buyer's note to the shop, "" for none.
     */
    private String remark;

    public SellerBean(String seller_id, String invoice_id, String remark) {
        this.seller_id = seller_id;
        this.invoice_id = invoice_id;
        this.remark = remark;
    }

    /**
     * The JSON object sent to the server, e.g. {"seller_id":"3","invoice_id":"","remark":""}.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
