/*
 * Shows the class-hours screen. It binds the ln container and sets the title, but getData does
 * nothing, so nothing is loaded into ln.
 */
package com.android.qizx.education.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.base.BaseActivity;

public class PeriodActivity extends BaseActivity {


    @BindView(R.id.ln)
    LinearLayout ln;

    @Override
    public int getContentView() {
        return R.layout.activity_period;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("我的学时");
    }

    @Override
    public void getData() {

    }
}
