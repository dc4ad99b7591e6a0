/*
 * Holds an expert's profile page: a profile block and a list of the expert's pictures, each in its
 * own nested holder. Counts and flags are kept as strings, as the response sends them.
 */
package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 专家主页 (profile plus the expert's pictures)
 */
public class AttentionDetailsBean {
    /**
     * Profile fields of the expert; this is null if the reply lacks the block.
     */
    private UserinfoBean userinfo;
    /**
     * The expert's pictures, one picture path per entry.
     */
    private List<ListBean> list;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class UserinfoBean {
        private String pic;
        private String name;
        private String sex;
        private String region;
        /**
         * Fan count as a string.
         */
        private String fans;
        /**
         * Follow count as a string.
         */
        private String follow;
        /**
         * "1" followed, "2" not followed.
         */
        private String is_follow;
        /**
         * User count text, kept as the reply sends it.
         */
        private String user_con;
        /**
         * Course count text, kept as the reply sends it.
         */
        private String course_con;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getRegion() {
            return region;
        }

        public String getFans() {
            return fans;
        }

        public String getFollow() {
            return follow;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getUser_con() {
            return user_con;
        }

        public String getCourse_con() {
            return course_con;
        }
    }

    /**
     * One picture of the expert; it holds only the picture path.
     */
    public static class ListBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
