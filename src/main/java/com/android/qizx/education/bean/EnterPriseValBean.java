package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 教育风采详情
 */
public class EnterPriseValBean {
    private String pic;
    /**
     * An address that the page loads in its WebView.
     */
    private String content;
    private List<VacationListBean> news;

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public List<VacationListBean> getNews() {
        return news;
    }
}
