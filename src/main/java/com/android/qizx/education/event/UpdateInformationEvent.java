package com.android.qizx.education.event;

// 更新资讯事件
public class UpdateInformationEvent {
}
