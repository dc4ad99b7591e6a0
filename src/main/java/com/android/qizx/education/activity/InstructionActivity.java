/*
 * Static screen that sets its layout and title, with no binding and no data request, since getData
 * is empty.
 */
package com.android.qizx.education.activity;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.base.BaseActivity;

public class InstructionActivity extends BaseActivity {


    @Override
    public void initView() {
        loadingLayout.setStatus(0);
        titleBar.setTitleText("教育投稿");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_instruction;
    }


    @Override
    public void getData() {

    }
}
