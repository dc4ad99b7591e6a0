package com.android.qizx.education.bean.login;

import java.util.List;

/**
 * 用途: 立即购买下单后的确认数据
 *
 * have_address and have_invoice are "1" when the user has one; total_price is a decimal string.
 */
public class ShoppingBean {

    private String cart_id;
    private String type;
    private String total_price;
    private String have_address;
    private String have_invoice;
    private AddressBean address;
    private InvoiceBean invoice;
    private List<SellerBean> seller;

    public String getCart_id() {
        return cart_id;
    }

    public String getType() {
        return type;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getHave_address() {
        return have_address;
    }

    public String getHave_invoice() {
        return have_invoice;
    }

    public AddressBean getAddress() {
        return address;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public List<SellerBean> getSeller() {
        return seller;
    }

    public static class AddressBean {

        private String id;
        private String username;
        private String mobile;
        private String address;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class InvoiceBean {

        private String id;

        public String getId() {
            return id;
        }
    }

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

        public static class GoodsBean {

            private String goods_title;
            private String goods_price;
            private String goods_num;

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
