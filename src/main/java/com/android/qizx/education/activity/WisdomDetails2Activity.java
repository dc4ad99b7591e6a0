/*
 * Shows one WisdomMake activity's details and lets the user sign up for it or share it. initView
 * reads the id and title from the Intent and sets up the WebView. getData then fetches the detail
 * through the overridable detail() call. On success, showDetail stores the bean, fills the views
 * and loads the body. The click handler relies on that stored bean: both buttons do nothing until
 * a detail has arrived. Subclasses change the request, the sign-up kind and the fallback title by
 * overriding detail, signUpTop and defaultTitle.
 */
package com.android.qizx.education.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.baseagain.AgainLogin;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.VacationDetailsBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修学活动详情 (WisdomMake goods): opened with the item's "id" and, optionally, its title as
 * "type". Loads WisdomMake/WisdomMakeDetail and shows picture, title, times, number of sign-ups and
 * the body like WisdomDetailsActivity; "立即报名" opens SignUpActivity for a WisdomMake sign-up
 * (top 2).
 */
public class WisdomDetails2Activity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.wv_web)
    WebView wvWeb;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    Unbinder unbinder;

    /**
     * Item id taken from the Intent, never null; it is an empty string when the extra is absent.
     */
    private String id;
    /**
     * The loaded detail; it stays null until a successful reply, and the click handler checks
     * that.
     */
    private VacationDetailsBean detail;
    /**
     * The address the body was loaded from. It stays null when the body is HTML or empty, so the
     * shared text then carries the title only.
     */
    private String url;

    @Override
    public int getContentView() {
        return R.layout.activity_wisdom_details2;
    }

    @Override
    public void initView() {
        // Binding has to happen before any bound view is used, including wvWeb in initWebSettings
        // just below.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        Bundle extras = getIntent().getExtras();
        // The extra is read as a plain Object so that an id sent as a number or as a string both
        // work; for example, an int 15 becomes "15".
        Object idExtra = extras == null ? null : extras.get("id");
        id = idExtra == null ? "" : String.valueOf(idExtra);
        String title = getIntent().getStringExtra("type");
        // A title sent by the caller wins; without one, the subclass's defaultTitle is shown.
        titleBar.setTitleText(TextUtils.isEmpty(title) ? defaultTitle() : title);
        initWebSettings();
    }

    @Override
    public void getData() {
        // Logged-out users send an empty token, so the detail still loads without a session.
        String token = UserModel.isLogin() ? UserModel.getUser().getToken() : "";
        detail(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<VacationDetailsBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<VacationDetailsBean> bean) {
                        super.onNext(bean);
                        // Only code 0 with data counts as success; any other reply shows the
                        // server's message and leaves the views and detail unchanged.
                        if (bean.getCode() == 0 && bean.data != null) {
                            showDetail(bean.data);
                        } else {
                            ToastUtil.showToast(context, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parse failures show a fixed connection-failure toast after
                        // the base subscriber's own handling.
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                });
    }

    /** The detail request; TrainDetaiActivity asks for a training activity's instead. */
    protected Observable<BaseBean<VacationDetailsBean>> detail(String token, String id) {
        return HttpHelp.getInstance().create(RemoteApi.class).WisdomMakeDetails(token, id);
    }

    /** The kind of sign-up that SignUpActivity reads as "top": 2 a WisdomMake sign-up. */
    protected int signUpTop() {
        return 2;
    }

    /**
     * Title shown when the Intent carries no "type"; subclasses override it.
     */
    protected String defaultTitle() {
        return "活动详情";
    }

    private void showDetail(VacationDetailsBean data) {
        detail = data;
        // The bean holds only a path, which is appended to the fixed site host to build the image
        // address.
        GlideUtil.display(context, "http://www.learning-portal.example" + data.getPic(), ivPic);
        tvTitle.setText(data.getTitle());
        tvTime.setText(data.getCreate_time());
        // Missing times show as blank rather than "null".
        tvStartTime.setText(TextUtils.isEmpty(data.getHstime()) && TextUtils.isEmpty(data.getHetime())
                ? "" : orEmpty(data.getHstime()) + "至" + orEmpty(data.getHetime()));
        tvEndTime.setText(data.getBetime());
        tvNumber.setText(data.getEnrolment());
        // "2" signed up already, "3" sign-up closed; anything else may sign up.
        if ("2".equals(data.getStatus())) {
            tvSign.setText("已报名");
            tvSign.setEnabled(false);
            tvSign.setBackgroundColor(0xFFBBBBBB);
        } else if ("3".equals(data.getStatus())) {
            tvSign.setText("报名已截止");
            tvSign.setEnabled(false);
            tvSign.setBackgroundColor(0xFFBBBBBB);
        } else {
            tvSign.setText("立即报名");
            tvSign.setEnabled(true);
        }
        // The sign button is made visible only here, once a detail has been shown.
        tvSign.setVisibility(View.VISIBLE);
        loadContent(data.getContent());
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings settings = wvWeb.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Returning true after loadUrl keeps link taps inside this WebView instead of handing them
        // to another app.
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * The body is either an address (with or without its scheme) or HTML.
     */
    private void loadContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // A trimmed body that starts with "<" is treated as HTML markup and rendered directly.
        if (content.trim().startsWith("<")) {
            wvWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            return;
        }
        url = content.startsWith("http") ? content : "http://" + content;
        wvWeb.loadUrl(url);
    }

    @OnClick({R.id.tv_sign, R.id.tv_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                if (detail == null) {
                    return;
                }
                // Signing up needs a login; logged-out users are sent to the login flow instead.
                if (!UserModel.isLogin()) {
                    AgainLogin.getAfainLogin(context);
                    return;
                }
                Intent intent = new Intent(context, SignUpActivity.class);
                intent.putExtra("id", detail.getId());
                // SignUpActivity receives the item id and the subclass's sign-up kind.
                intent.putExtra("top", signUpTop());
                startActivity(intent);
                break;
            case R.id.tv_forward:
                if (detail == null) {
                    return;
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                // The share text is the title, followed by the body address when the body was
                // loaded from one.
                share.putExtra(Intent.EXTRA_TEXT, detail.getTitle() + (url == null ? "" : " " + url));
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, "分享"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the views bound in initView.
        unbinder.unbind();
    }
}
