package com.android.qizx.education.bean;

/**
 * 用途: 收藏商品
 */
public class IsCollectBean {
    /**
     * "1" when the goods are now collected.
     */
    private String isCollect;

    public String getIsCollect() {
        return isCollect;
    }
}
