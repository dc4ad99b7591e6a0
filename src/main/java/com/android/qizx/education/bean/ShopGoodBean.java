/*
 * Holds one home-page goods section: a header picture plus its items. Each item has an id,
 * picture, title and a new and old price. The prices stay strings, so showing them needs no
 * parsing, but comparing them does.
 */
package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 首页的便利购与窗明几净
 *
 * pic is the section's header picture.
 */
public class ShopGoodBean {

    private String pic;
    private List<ListBean> list;

    public String getPic() {
        return pic;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods entry of list; all of its fields are read-only strings.
     */
    public static class ListBean {

        private String id;
        private String pic;
        private String title;
        private String new_price;
        private String old_price;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getNew_price() {
            return new_price;
        }

        public String getOld_price() {
            return old_price;
        }
    }
}
