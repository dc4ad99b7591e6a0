package com.android.qizx.education.activity;

import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.VacationDetailsBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.http.HttpHelp;

import rx.Observable;

/**
 * 培训活动详情: opened from TrainActivity with the activity's "id" and its title as "type". The
 * same screen as WisdomDetails2Activity, loading TrainingActivity/activityDetail; "立即报名" opens
 * SignUpActivity for a training sign-up (top 0).
 */
public class TrainDetaiActivity extends WisdomDetails2Activity {

    @Override
    protected Observable<BaseBean<VacationDetailsBean>> detail(String token, String id) {
        return HttpHelp.getInstance().create(RemoteApi.class).activityDetails(token, id);
    }

    @Override
    protected int signUpTop() {
        return 0;
    }

    @Override
    protected String defaultTitle() {
        return "培训详情";
    }
}
