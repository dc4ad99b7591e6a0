package com.android.qizx.education.bean;

/**
 * 用途: 个人资料
 *
 * sex is a label (保密, 男 or 女), bir a "yyyy-MM-dd" date, content the signature and number the
 * invitation code.
 */
public class PersonaldataBean {

    private String pic;
    private String content;
    private String nickname;
    private String name;
    private String sex;
    private String bir;
    private String email;
    private String mobile;
    private String school;
    private String address;
    private String number;

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBir() {
        return bir;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSchool() {
        return school;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }
}
