package com.android.qizx.education.bean;

/**
 * 用途: 修学, 资讯, 培训活动与子机构的列表项与详情
 *
 * VacationBean, VacationDetailsBean and WisdomMakeDetailBean are the same activity (the server
 * answers one endpoint with either), so they extend this class. is_new, is_signup and
 * ranking are "1" for yes; hstime and hetime are the start and end, betime the sign-up deadline;
 * status "2" means signed up and "3" closed. content is a summary or the address of a page.
 */
public class VacationListBean {

    private String id;
    private String title;
    private String name;
    private String pic;
    private String content;
    private String create_time;
    private String create_editor;
    private String click;
    private String is_new;
    private String is_signup;
    private String ranking;
    private String hstime;
    private String hetime;
    private String betime;
    private String enrolment;
    private String status;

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

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate_editor() {
        return create_editor;
    }

    public String getClick() {
        return click;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_signup() {
        return is_signup;
    }

    public String getRanking() {
        return ranking;
    }

    public String getHstime() {
        return hstime;
    }

    public String getHetime() {
        return hetime;
    }

    public String getBetime() {
        return betime;
    }

    public String getEnrolment() {
        return enrolment;
    }

    public String getStatus() {
        return status;
    }
}
