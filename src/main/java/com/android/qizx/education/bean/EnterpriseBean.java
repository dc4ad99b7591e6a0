/*
 * Holds one saved invoice record: title, tax id, address, phone, bank, account, subject and
 * remark, all as strings.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 一条已保存的发票信息
 */
public class EnterpriseBean {
    private String title;
    /**
     * Taxpayer identification number.
     */
    private String idennumber;
    private String address;
    private String mobile;
    private String opening_bank;
    private String bank_account;
    /**
     * What the invoice is issued for.
     */
    private String subject;
    private String remark;

    public String getTitle() {
        return title;
    }

    public String getIdennumber() {
        return idennumber;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpening_bank() {
        return opening_bank;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getSubject() {
        return subject;
    }

    public String getRemark() {
        return remark;
    }
}
