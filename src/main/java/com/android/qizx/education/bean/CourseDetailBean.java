/*
 * Holds a course's details: its header fields, a price and its unit, a share address, content and
 * the list of lessons. The same shape is returned after buying a lesson.
 */
package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 课程详情 (also the reply of buying a lesson)
 */
public class CourseDetailBean {
    private String course_id;
    private String pic;
    private String title;
    private String author;
    private String classhour;
    /**
     * Price of one lesson.
     */
    private double moneys;
    /**
     * Sales or view volume as a string.
     */
    private String volume;
    private String share_num;
    /**
     * Price unit: "1" yuan, "2" courseware vouchers, "3" video vouchers.
     */
    private String type;
    /**
     * Address used when the course is shared.
     */
    private String share_url;
    private String content;
    /**
     * Lessons in the order the reply lists them.
     */
    private List<ListBean> list;

    public String getCourse_id() {
        return course_id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getClasshour() {
        return classhour;
    }

    /**
     * Unlike the other prices in these beans, this one is a number; its unit comes from getType.
     */
    public double getMoneys() {
        return moneys;
    }

    public String getVolume() {
        return volume;
    }

    public String getShare_num() {
        return share_num;
    }

    public String getType() {
        return type;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getContent() {
        return content;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One lesson of the course.
     */
    public static class ListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
