package com.android.qizx.education.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.VacationDetailsBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.utils.ShareUtil;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExerciseDetailActivity extends BaseActivity {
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

    /**
     * Kept so onDestroy can release the bindings; calling unbind a second time throws.
     */
    private Unbinder unbinder;
    private String id;

    @Override
    public int getContentView() {
        return R.layout.activity_exercise_detail;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("活动详情");

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
    }

    /**
     * Passed unchanged both to the details request and to SignUpActivity.
     */
    private String type;
    @Override
    public void getData() {
        RemoteApi api = HttpHelp.getInstance().create(RemoteApi.class);
        api.vacationDetails(UserModel.getUser().getToken(), id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<VacationDetailsBean>>(this, null) {
                    @Override
                    public void onNext(final BaseBean<VacationDetailsBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            final VacationDetailsBean data = bean.data;
                            GlideUtil.display(ExerciseDetailActivity.this.context, "http://www.learning-portal.example" + data.getPic(), ivPic);
                            tvTitle.setText(data.getTitle());
                            tvTime.setText(data.getCreate_time());
                            // Start and end are joined by 至, so a start of "A" and an end of "B"
                            // show "A至B".
                            tvStartTime.setText(data.getHstime() + "至" + data.getHetime());
                            tvNumber.setText(data.getEnrolment());
                            // Statuses "2" and "3" grey the label and replace its text; any other
                            // status keeps the layout's text and background, which the text check
                            // below relies on.
                            if (data.getStatus().equals("2")) {
                                tvSign.setBackgroundResource(R.drawable.gray_fillet_shape);
                                tvSign.setText("已报名");
                            } else if (data.getStatus().equals("3")) {
                                tvSign.setBackgroundResource(R.drawable.gray_fillet_shape);
                                tvSign.setText("报名已截止");
                            }
                            // This is the only place the label is made visible, and it is reached
                            // only on a code-0 reply.
                            tvSign.setVisibility(View.VISIBLE);
                            tvEndTime.setText(data.getBetime());
                            // The content value is treated as an address without a scheme; initWeb
                            // also stores it for the share button.
                            initWeb(data.getContent());
                            // Comparing the text means statuses 2 and 3 never get this listener.
                            // Setting it replaces the one the view binding attached, because a
                            // view holds a single click listener, so onViewClicked no longer
                            // receives taps on this label.
                            if(tvSign.getText().toString().equals("立即报名")){
                                tvSign.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(ExerciseDetailActivity.this.context, SignUpActivity.class);
                                        // The extras sent are the id from the reply rather than
                                        // the one from this screen's Intent, a constant top of 1,
                                        // and the same type.
                                        intent.putExtra("id", bean.data.getId());
                                        intent.putExtra("top", 1);
                                        intent.putExtra("type", type);
                                        startActivity(intent);

                                        onEnlist();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb(String url) {
        this.url = url;
        WebSettings setting = wvWeb.getSettings();
        setting.setUseWideViewPort(true);//图片适应屏幕
        setting.setLoadWithOverviewMode(true);//图片适应屏幕
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);//打开本地缓存
        setting.getJavaScriptCanOpenWindowsAutomatically();

        wvWeb.setWebViewClient(new WebViewClient() {
            @Override//重写url跳转事件
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }

            @Override//页面开始加载
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override//页面加载结束
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);


            }
        });

        wvWeb.loadUrl("http://" + url);
    }

    private void onEnlist() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls every bound field and detaches the tv_sign and tv_forward listeners.
        unbinder.unbind();
    }


    /**
     * Stays null until a details reply has been loaded; the share case checks it and does nothing
     * before then.
     */
    private String url;

    /**
     * Bound to both tv_sign and tv_forward, but only tv_forward has a case, so a tap on tv_sign
     * that reaches here passes through the switch without effect.
     */
    @OnClick({R.id.tv_sign, R.id.tv_forward})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_forward:
                if (url == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "http://" + url);
                intent.setType("text/plain");
                ShareUtil.addPicture(this, intent, ivPic);
                startActivity(Intent.createChooser(intent, "分享"));


                break;
        }
    }
}
