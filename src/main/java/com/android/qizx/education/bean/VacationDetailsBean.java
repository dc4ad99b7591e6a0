package com.android.qizx.education.bean;

/**
 * 用途: 修学与培训活动详情 (the same activity as VacationListBean, with its fields)
 */
public class VacationDetailsBean extends VacationListBean {
}
