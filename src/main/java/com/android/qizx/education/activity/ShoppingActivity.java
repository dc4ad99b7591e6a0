/*
 * Supplies the activity_shopping layout to BaseActivity; its view-setup and data-loading hooks are
 * empty.
 */
package com.android.qizx.education.activity;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.base.BaseActivity;

public class ShoppingActivity extends BaseActivity {


    @Override
    public int getContentView() {
        return R.layout.activity_shopping;
    }

    @Override
    public void initView() {

    }

    @Override
    public void getData() {

    }
}
