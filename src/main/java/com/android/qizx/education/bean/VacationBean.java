package com.android.qizx.education.bean;

/**
 * 用途: 培训活动列表 (the same activity as VacationListBean, with its fields)
 */
public class VacationBean extends VacationListBean {
}
