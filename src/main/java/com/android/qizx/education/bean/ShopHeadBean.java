package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 商城首页的轮播与分类
 */
public class ShopHeadBean {

    private List<UnsliderBean> unslider;
    private List<CategoryBean> category;

    public List<UnsliderBean> getUnslider() {
        return unslider;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    /**
     * A banner picture; url is a full address.
     */
    public static class UnsliderBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * A goods category, one tab of the shop.
     */
    public static class CategoryBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A carousel picture of the other screens; pic is a path below the site host.
     */
    public static class WheelBean {

        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
