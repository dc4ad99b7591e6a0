/*
 * Gathers the confirmation after an immediate purchase: the cart id and type, the total, the
 * address and invoice with their have-flags, and the sellers. Nested classes give the address, the
 * invoice and the sellers their shape. SellerBean adds nothing to ConfirmBean.SellerBean, so each
 * seller entry parses to exactly the fields of ConfirmBean's sellers.
 */
package com.android.qizx.education.bean.login;

import com.android.qizx.education.bean.ConfirmBean;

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
    /**
     * Meaningful only when have_address is "1", so guard reads of getAddress() by that flag and
     * not by a null check alone.
     */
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

    /**
     * The delivery address: id names the saved address, username and mobile are the receiver's,
     * and address is the full text line.
     */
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

    /**
     * Holds only the invoice's id; read it only when have_invoice is "1".
     */
    public static class InvoiceBean {

        private String id;

        public String getId() {
            return id;
        }
    }

    /** A seller with its goods, as the order confirmation lists them. */
    public static class SellerBean extends ConfirmBean.SellerBean {
    }
}
