/*
 * Shows one detail record chosen by the "mid" intent extra. initView reads the extras and sets the
 * title. getData then fetches the record through RemoteApi.enterPriseVal on an IO thread and
 * handles the reply on the main thread. On a zero code the picture is loaded, the content string
 * is loaded by initWeb and the news list fills the RecyclerView; an empty list is swapped for the
 * no-data layout. Any other code only shows the server message as a toast. BaseActivity must call
 * initView before getData, because getData needs mid and the bound views.
 */
package com.android.qizx.education.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.TabHappyAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.EnterPriseValBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EducationPresenceDetailsActivity extends BaseActivity {


    /**
     * Record id passed to enterPriseVal; null when the launching intent carried no "mid" extra.
     */
    String mid;
    /**
     * Read from the "title" extra and shown as the title bar text.
     */
    String title;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.wv_web)
    WebView wvWeb;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.tv_fabulous_number)
    TextView tvFabulousNumber;
    @BindView(R.id.ll_fabulous)
    LinearLayout llFabulous;
    @BindView(R.id.tv_forward_number)
    TextView tvForwardNumber;
    @BindView(R.id.re_recycler)
    RecyclerView reRecycler;
    /**
     * Given to reRecycler and fed the news list when that list is non-empty.
     */
    TabHappyAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Override
    public void initView() {
        // Binding comes first so the views used later by getData and initWeb are set.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        mid = getIntent().getStringExtra("mid");
        title = getIntent().getStringExtra("title");
        titleBar.setTitleText(title);
        adapter = new TabHappyAdapter(reRecycler);
    }

    @Override
    public void getData() {
        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .enterPriseVal(mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<EnterPriseValBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<EnterPriseValBean> value) {
                        super.onNext(value);
                        // Code 0 counts as success; any other code only shows the server message
                        // and leaves the layout as it was.
                        if (value.getCode() == 0) {
                            final EnterPriseValBean data = value.data;
                            // getPic is appended to a fixed host prefix, so the server is expected
                            // to send a path on that host.
                            GlideUtil.display(context, "http://www.learning.example" + data.getPic(), ivPic);
                            // The content field is handed to WebView.loadUrl, so it is treated as
                            // an address, not as HTML text.
                            initWeb(data.getContent());
                            reRecycler.setFocusable(false);
                            reRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            // This setup runs on every successful reply, and addItemDecoration
                            // adds to the decorations already present rather than replacing them.
                            reRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                            reRecycler.setAdapter(adapter);
                            // getNews must be non-null here; an empty list hides the list and
                            // shows rlNoData instead.
                            if (data.getNews().size() > 0) {
                                adapter.setData(data.getNews());
                            } else {
                                reRecycler.setVisibility(View.GONE);
                                rlNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.showToast(context, value.message);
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
        return R.layout.activity_education_presence_details;
    }

    /**
     * Turns on wide viewport, overview zoom, JavaScript and DOM storage before loading, so the
     * settings apply to the first page.
     */
    private void initWeb(String loadUrl) {
        WebSettings webSettings = wvWeb.getSettings();
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.getJavaScriptCanOpenWindowsAutomatically();

        // Calling view.loadUrl and returning true keeps every followed link inside this WebView
        // rather than passing it to another app.
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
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
        wvWeb.loadUrl(loadUrl);
    }
}
