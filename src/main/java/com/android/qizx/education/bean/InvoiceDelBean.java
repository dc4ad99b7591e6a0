package com.android.qizx.education.bean;

/**
 * 用途: 删除发票信息
 */
public class InvoiceDelBean {
    /**
     * "1" when the entry was deleted.
     */
    private String status;

    public String getStatus() {
        return status;
    }
}
