/*
 * The outer class has no fields of its own. It only groups DataBean, the element type of the list
 * that the course search answers with.
 */
package com.android.qizx.education.bean.login;

/**
 * 用途: 在线教育商品搜索
 *
 * The search answers a list of DataBean.
 */
public class EducationSearchBean {

    /**
     * One course found.
     */
    public static class DataBean {

        /**
         * The same string-only shape as LiveStreamingBean, without class hours and with a name;
         * numbers and moneys are shown as sent, unparsed.
         */
        private String id;
        private String title;
        private String name;
        private String pic;
        private String numbers;
        private String moneys;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getMoneys() {
            return moneys;
        }
    }
}
