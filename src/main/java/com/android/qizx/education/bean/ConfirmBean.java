/*
 * Holds the confirm-order data: a list of sellers, each with its own list of goods to buy. The
 * order screen reads it seller by seller and then goods by goods.
 */
package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 确认订单 (the goods to buy, grouped by seller)
 */
public class ConfirmBean {
    /**
     * One entry per seller taking part in the order.
     */
    private List<SellerBean> seller;

    public List<SellerBean> getSeller() {
        return seller;
    }

    /**
     * One seller's name, logo and the goods bought from them.
     */
    public static class SellerBean {
        private String seller_id;
        private String seller_name;
        private String seller_logo;
        private List<GoodsBean> goods;

        public String getSeller_id() {
            return seller_id;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public String getSeller_logo() {
            return seller_logo;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * One goods line under a seller; price and quantity are strings as sent.
         */
        public static class GoodsBean {
            private String goods_pic;
            private String goods_title;
            private String goods_price;
            /**
             * Quantity as a string, for example "2"; it must be parsed before any arithmetic.
             */
            private String goods_num;

            public String getGoods_pic() {
                return goods_pic;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_num() {
                return goods_num;
            }
        }
    }
}
