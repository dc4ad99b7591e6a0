/*
 * Holds one notification: picture, title, text and a link that can be opened for more.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 消息通知
 */
public class InformBean {
    private String pic;
    private String title;
    private String content;
    /**
     * Address for the notification's target.
     */
    private String link;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
