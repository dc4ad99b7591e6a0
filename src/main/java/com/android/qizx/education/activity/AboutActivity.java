/*
 * Shows the "about us" page. When the base activity asks for data, getindexDate() fetches a page
 * address from the remote index endpoint on an IO thread. Back on the main thread, the handler
 * configures the WebView and loads that address. The WebView comes from the ButterKnife binding
 * made in initView, so the response handler relies on that binding having already happened.
 */
package com.android.qizx.education.activity;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.AboutABean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.tencent.mm.opensdk.utils.Log;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.wb_view)
    WebView wbView;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("关于我们");
    }

    @Override
    public void getData() {
        getindexDate();
    }

    public void getindexDate(){

        // The request runs on Schedulers.io(), and results are delivered on the main thread, which
        // the WebView calls in onNext require.
        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .getindex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<AboutABean>>(this,null) {
                    @Override
                    public void onNext(BaseBean<AboutABean> baseBean) {
                        super.onNext(baseBean);
                        // The page loads only when the code is 0; for any other code, this handler
                        // leaves the WebView untouched.
                        if (baseBean.getCode()==0){
                            String url=baseBean.data.getUrl();
                            Log.e("异常",url+"");
                            WebSettings webSettings=wbView.getSettings();
                            // A wide viewport with overview mode lays the page out at its own
                            // width and then zooms out to fit the screen. JavaScript and DOM
                            // storage are switched on as well.
                            webSettings.setUseWideViewPort(true);
                            webSettings.setLoadWithOverviewMode(true);
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setDomStorageEnabled(true);
                            webSettings.getJavaScriptCanOpenWindowsAutomatically();
                            // Returning true after loadUrl keeps every followed link inside this
                            // WebView, instead of letting the system hand the URL to another app.
                            wbView.setWebViewClient(new WebViewClient() {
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
                                public void onPageFinished(WebView webView, String url) {
                                    android.util.Log.e("ddddd",webView.getContentHeight()+"");
                                    super.onPageFinished(webView, url);
                                }
                            });
                            // The address from the response is loaded over http by prefixing the
                            // scheme to it.
                            wbView.loadUrl("http://"+url);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_about;
    }
}
