/*
 * Holds one of an expert's courses or coursewares: picture, title, count, class hours and price,
 * all as strings with getters only.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 专家的课程/课件
 */
public class CurriculumBean {
    private String pic;
    private String title;
    private String numbers;
    private String classhour;
    /**
     * Price kept as a string here, unlike CourseDetailBean's numeric moneys.
     */
    private String moneys;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getClasshour() {
        return classhour;
    }

    public String getMoneys() {
        return moneys;
    }
}
