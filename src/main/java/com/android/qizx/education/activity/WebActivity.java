/*
 * Opens a web page inside the app under a given title. startActivity packs the title and url into
 * the intent. initView shows the title and configures the WebView, and getData loads the url, so
 * the settings and client are in place before the first load.
 */
package com.android.qizx.education.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.util.ToastUtil;

/**
 * A titled web page: shows the "title" extra in the title bar and loads the "url" extra.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.wv_web)
    WebView wvWeb;
    Unbinder unbinder;

    /**
     * Opens the page; a null url opens an empty page with a toast.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        String title = getIntent().getStringExtra("title");
        // A missing title extra shows as an empty title rather than passing null to the title bar.
        titleBar.setTitleText(title == null ? "" : title);
        WebSettings settings = wvWeb.getSettings();
        // A wide viewport with overview mode lets a page laid out for a desktop width open zoomed
        // out to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay inside this page.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void getData() {
        String url = getIntent().getStringExtra("url");
        // An empty or missing url leaves the WebView blank and only shows a toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(context, "页面地址为空");
            return;
        }
        wvWeb.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first.
        if (wvWeb != null && wvWeb.canGoBack()) {
            wvWeb.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView field is nulled here, which is why onBackPressed checks it for null.
        unbinder.unbind();
    }
}
