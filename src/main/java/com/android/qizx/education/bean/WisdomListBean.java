package com.android.qizx.education.bean;

/**
 * 用途: 修学活动
 *
 * introduction is HTML.
 */
public class WisdomListBean {

    private String introduction;

    public String getIntroduction() {
        return introduction;
    }

    /**
     * One activity of the list; is_new is "1" for a new item.
     */
    public static class ListBean {

        private String id;
        private String name;
        private String pic;
        private String content;
        private String is_new;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        public String getIs_new() {
            return is_new;
        }
    }
}
