/*
 * Shows a certificate image built from an intent extra. getData is empty, so initView does all the
 * work.
 */
package com.android.qizx.education.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.util.GlideUtil;

/**
 * Function:证书详情
 */

public class CertificateActivity extends BaseActivity {


    @BindView(R.id.im_picc)
    ImageView imPicc;
    private String imgUrl = "";

    @Override
    public int getContentView() {
        return R.layout.activity_certificate;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("证书信息");
        // A missing "XINXI" extra returns null, which replaces the empty default, and the
        // concatenation below then ends in the text "null".
        imgUrl = getIntent().getStringExtra("XINXI");
        GlideUtil.display(this, "http://www.campus-site.example" + imgUrl, imPicc);
    }

    @Override
    public void getData() {
    }

}
