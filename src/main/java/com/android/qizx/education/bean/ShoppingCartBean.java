package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 购物车, one shop with its cart lines
 *
 * isChoosed is "2" for chosen and "1" for not chosen, on the shop and on each line.
 */
public class ShoppingCartBean {

    private String seller_name;
    private String isChoosed;
    private List<GoodsBean> goods;

    public String getSeller_name() {
        return seller_name;
    }

    public String getIsChoosed() {
        return isChoosed;
    }

    public void setIsChoosed(String isChoosed) {
        this.isChoosed = isChoosed;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * One cart line. goods_price is a decimal string, goods_num the quantity.
     */
    public static class GoodsBean {

        private String cart_id;
        private String goods_title;
        private String goods_pic;
        private String goods_price;
        private int goods_num;
        private String isChoosed;

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getIsChoosed() {
            return isChoosed;
        }

        public void setIsChoosed(String isChoosed) {
            this.isChoosed = isChoosed;
        }
    }
}
