/*
 * Describes the logistics view of one order: seller name, goods picture, delivery method, tracking
 * number, state, and a list of trace entries. Values are only stored and returned; nothing here
 * parses, orders or validates them.
 */
package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 查看物流
 */

public class LookLogisticsBean {

    private String seller_name;
    private String goods_pic;
    private String express_way;
    private String express_number;
    private String state;
    /**
     * Stays null until set; callers iterating it must handle both null and empty.
     */
    private List<TracesBean> traces;

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getExpress_way() {
        return express_way;
    }

    public void setExpress_way(String express_way) {
        this.express_way = express_way;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    /**
     * Includes the traces list, whose text comes from each TracesBean's own toString.
     */
    @Override
    public String toString() {
        return "LookLogisticsBean{" +
                "seller_name='" + seller_name + '\'' +
                ", goods_pic='" + goods_pic + '\'' +
                ", express_way='" + express_way + '\'' +
                ", express_number='" + express_number + '\'' +
                ", state='" + state + '\'' +
                ", traces=" + traces +
                '}';
    }

    /**
     * One tracking step, with a station description and a time, both kept as plain strings.
     */
    public static class TracesBean {

        /**
         * The capitalized names differ from the outer bean's snake_case fields and are kept as
         * they stand.
         */
        private String AcceptStation;
        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        /**
         * Lets a printed LookLogisticsBean show each trace's station and time inline.
         */
        @Override
        public String toString() {
            return "TracesBean{" +
                    "AcceptStation='" + AcceptStation + '\'' +
                    ", AcceptTime='" + AcceptTime + '\'' +
                    '}';
        }
    }
}
