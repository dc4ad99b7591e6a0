package com.android.qizx.education.bean;

/**
 * 用途: 修学活动详情 (the same activity as VacationListBean, with its fields)
 */
public class WisdomMakeDetailBean extends VacationListBean {
}
