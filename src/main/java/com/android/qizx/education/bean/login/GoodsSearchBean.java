/*
 * One goods hit of the charity-item search: id, title, picture, and the new and old price. These
 * are the same fields as ShopGoodBean.ListBean, all kept as strings.
 */
package com.android.qizx.education.bean.login;

/**
 * 用途: 公益物品搜索
 */
public class GoodsSearchBean {

    private String id;
    private String title;
    private String pic;
    private String new_price;
    private String old_price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getNew_price() {
        return new_price;
    }

    public String getOld_price() {
        return old_price;
    }
}
