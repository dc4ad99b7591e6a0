package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 订单列表的一个订单 (one seller's order with its goods)
 */
public class AllBean {
    private String order_id;
    private String ordernum;
    private String seller_id;
    private String seller_title;
    private String state_name;
    /**
     * Order state as a string: "1" to pay, "2" to ship, "3" to receive, "4" done.
     */
    private String status;
    /**
     * Number of goods in the order.
     */
    private String num;
    /**
     * Total as a decimal string such as "128.00".
     */
    private String total_price;
    /**
     * Never null in a valid response: the adapters size their child rows by it.
     */
    private List<GoodsBean> goods;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSeller_title() {
        return seller_title;
    }

    public String getState_name() {
        return state_name;
    }

    public String getStatus() {
        return status;
    }

    public String getNum() {
        return num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private String goods_title;
        private String goods_price;
        private String goods_old_price;
        private String goods_num;
        private String goods_pic;

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_old_price() {
            return goods_old_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_pic() {
            return goods_pic;
        }
    }
}
