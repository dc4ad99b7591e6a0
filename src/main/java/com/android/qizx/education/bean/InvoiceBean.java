package com.android.qizx.education.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用途: 发票信息列表 and the amount that can be invoiced
 */
public class InvoiceBean {
    /**
     * Invoiceable amount; null or empty when there is none.
     */
    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One saved invoice header. Serializable because it is passed in an Intent.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String idennumber;
        /**
         * "1" personal, "2" enterprise.
         */
        private String type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIdennumber() {
            return idennumber;
        }

        public String getType() {
            return type;
        }
    }
}
