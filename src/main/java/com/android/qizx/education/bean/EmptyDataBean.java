/*
 * Carries one is_follow string through a getter and setter, with no other logic.
 */
package com.android.qizx.education.bean;

public class EmptyDataBean {


    /**
     * is_follow : 0
     */


    private String is_follow;

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }
}
