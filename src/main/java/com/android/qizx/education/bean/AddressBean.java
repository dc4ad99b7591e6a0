package com.android.qizx.education.bean;

/**
 * 用途: 收货地址列表的一项
 */
public class AddressBean {
    private String id;
    private String name;
    private String mobile;
    private String address;
    /**
     * True for the default address; the list screen also sets it locally
     * when the user picks a new default.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
