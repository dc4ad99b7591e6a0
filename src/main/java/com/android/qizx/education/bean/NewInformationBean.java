package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 首页资讯
 *
 * pic is the section's header picture; list holds the news items, the first shown as the headline.
 */
public class NewInformationBean {

    private String pic;
    private List<ListBean> list;

    public String getPic() {
        return pic;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One news item; content is its short summary.
     */
    public static class ListBean {

        private String id;
        private String title;
        private String pic;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }
    }
}
