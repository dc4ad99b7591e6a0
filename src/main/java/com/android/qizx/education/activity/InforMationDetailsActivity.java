/*
 * Shows the details of one item identified by the "id" intent extra: initView stores the id and
 * getData, which relies on it, requests the record. The request goes to one of two remote
 * endpoints depending on whether a "type" extra is present, and a success response fills the
 * header image and loads the record's content into the WebView. initWeb stores that content in
 * url, which the forward button later shares; until a load succeeds url stays null and forwarding
 * does nothing.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.VacationListBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.utils.ShareUtil;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InforMationDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.wv_web)
    WebView wvWeb;
    /**
     * Read from the intent in initView; null when the extra is missing, and passed unchanged to
     * either request.
     */
    private String id;
    private Unbinder unbinder;
    /**
     * Scheme-less address loaded in the WebView and reused by the share action; null until a
     * response with code 0 arrives.
     */
    private String url;

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("资讯详情");
        // Must be set before getData runs, because both requests send this id.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_infor_mation_details;
    }

    @Override
    public void getData() {

        // Only the presence of "type" decides the endpoint; its value is never read.
        if (!getIntent().hasExtra("type")) {
            // The request runs on an IO thread and its callbacks come back on the main thread,
            // which lets onNext touch views directly.
            HttpHelp.getInstance().create(RemoteApi.class)
                    .informationList(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<VacationListBean>>(this, null) {
                        @Override
                        public void onNext(BaseBean<VacationListBean> bean) {
                            super.onNext(bean);
                            // Code 0 is the only case that fills the screen; any other code leaves
                            // the image and page empty.
                            if (bean.getCode() == 0) {
                                VacationListBean data = bean.data;

                                // The picture value is treated as a path appended to a fixed host,
                                // so it must start with a slash or other separator to form a valid
                                // address.
                                GlideUtil.display(context, "http://www.media-host.example" + data.getPic(), ivPic);
                                initWeb(data.getContent());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            // This endpoint also sends the current user's token from UserModel, so it requires a
            // logged-in user.
            HttpHelp.getInstance().create(RemoteApi.class)
                    .activityDetail(UserModel.getUser().getToken(), id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<VacationListBean>>(this, null) {
                        @Override
                        public void onNext(BaseBean<VacationListBean> bean) {
                            super.onNext(bean);
                            if (bean.getCode() == 0) {
                                VacationListBean data = bean.data;

                                GlideUtil.display(context, "http://www.media-host.example" + data.getPic(), ivPic);
                                initWeb(data.getContent());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Defers entirely to BaseSubscriber's error handling; nothing here
                            // resets the views.
                            super.onError(e);
                           }
                    });
        }

    }

    private void initWeb(String url) {
        this.url = url;
        wvWeb.getSettings().setUseWideViewPort(true);
        wvWeb.getSettings().setLoadWithOverviewMode(true);
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setDomStorageEnabled(true);
        wvWeb.getSettings().getJavaScriptCanOpenWindowsAutomatically();
        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // handing it to another app.
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        wvWeb.loadUrl("http://" + url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view fields and the forward button's
        // listener.
        unbinder.unbind();
    }


    @OnClick(R.id.tv_forward)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forward:
                // Before a successful load there is nothing to share, so the tap is ignored.
                if (url == null) {
                    break;
                }

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Shares the same address that was loaded, rebuilt with the same scheme prefix.
                intent.putExtra(Intent.EXTRA_TEXT, "http://" + url);
                intent.setType("text/plain");
                ShareUtil.addPicture(this, intent, ivPic);
                // The chooser lets the user pick which app receives the shared text.
                startActivity(Intent.createChooser(intent, "分享"));
                break;
        }
    }
}
