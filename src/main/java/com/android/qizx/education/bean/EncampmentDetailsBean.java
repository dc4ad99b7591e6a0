/*
 * Holds the detail of a camp, WisdomMake or sub-organization item: the item itself in a nested
 * holder, plus the list of its activities. The page shows the header fields and then lists the
 * activities below them.
 */
package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 营地/智制汇/子机构详情: the item itself and its activities
 */
public class EncampmentDetailsBean {
    /**
     * The item being shown; this is null if the reply lacks it.
     */
    private VacationBean vacation;
    /**
     * Activities that belong to this item, shown below the detail.
     */
    private List<VacationListBean> activity_list;

    public VacationBean getVacation() {
        return vacation;
    }

    public List<VacationListBean> getActivity_list() {
        return activity_list;
    }

    public static class VacationBean {
        private String pic;
        private String title;
        /**
         * An address that the page loads in its WebView.
         */
        private String content;
        private String create_time;
        /**
         * Like count as a string.
         */
        private String thumbs_up_num;
        /**
         * Share count as a string.
         */
        private String share_num;
        private String region;
        private String author;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getThumbs_up_num() {
            return thumbs_up_num;
        }

        public String getShare_num() {
            return share_num;
        }

        public String getRegion() {
            return region;
        }

        public String getAuthor() {
            return author;
        }
    }
}
