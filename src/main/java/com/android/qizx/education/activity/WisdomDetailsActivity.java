/*
 * Shows a detail page for the item whose id arrives as the "mid" intent extra: a picture, a title,
 * web content, like and share counts, and a list of related activities. getData starts two
 * independent requests for that id, each observed on the main thread, and a successful reply to
 * either one writes the picture, the title bar and the web view, so whichever arrives later
 * decides what those views show. The list reply also fills the RecyclerView through
 * TabHappyAdapter, or shows the no-data layout when the list is empty, and a tapped row opens
 * WisdomDetails2Activity. initView must run before getData, because both requests read mid and
 * write to the bound views.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.qizx.education.bean.EncampmentDetailsBean;
import com.android.qizx.education.bean.WisdomMakeDetailBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WisdomDetailsActivity extends BaseActivity {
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
    /**
     * Created in initView with the RecyclerView, but attached to it only when the list request
     * succeeds.
     */
    TabHappyAdapter adapter;
    @BindView(R.id.re_recycler)
    RecyclerView reRecycler;
    Unbinder unbinder;
    /**
     * Read from the intent in initView, and null if the extra is absent, in which case null is
     * what both requests send.
     */
    String mid;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Override
    public int getContentView() {
        return R.layout.activity_wisdom_details;
    }

    @Override
    public void initView() {
        // Binding must happen before any view field is touched, and the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        mid = getIntent().getStringExtra("mid");
        // Appending "" turns a missing extra into the text null instead of passing a null message
        // to the log.
        Log.e("mid", mid + "");
        adapter = new TabHappyAdapter(reRecycler);
    }

    @Override
    public void getData() {
        // Both requests are subscribed on the io scheduler, so their replies can reach onNext in
        // either order even though the detail request starts first.
        onDatas();
        onData();
    }

    private void onData() {
        HttpHelp.getInstance().create(RemoteApi.class).WisdomMakeValList(mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<EncampmentDetailsBean>>(this, null) {
                    @Override
                    public void onNext(final BaseBean<EncampmentDetailsBean> bean1) {
                        super.onNext(bean1);
                        // Code 0 counts as success; any other code shows the server's message as a
                        // toast and leaves the views untouched.
                        if (bean1.getCode() == 0) {
                            final EncampmentDetailsBean bean = bean1.data;
                            // The picture path from the reply is appended to a fixed site prefix
                            // to form the image address.
                            GlideUtil.display(context, "http://www.chinabigedu.com" + bean.getVacation().getPic(), ivPic);
                            titleBar.setTitleText(bean.getVacation().getTitle());
                            initWeb(bean.getVacation().getContent());
                            tvFabulousNumber.setText(bean.getVacation().getThumbs_up_num());
                            tvForwardNumber.setText(bean.getVacation().getShare_num());
                            //活动列表
                            reRecycler.setFocusable(false);
                            reRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            reRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                            reRecycler.setAdapter(adapter);
                            // The listener captures this reply's bean, so a tapped position
                            // indexes the same activity_list handed to the adapter; tapping row 2
                            // starts WisdomDetails2Activity with entry 2's id as "id" and its
                            // title as "type".
                            adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View view, int position) {
                                    startActivity(new Intent(context, WisdomDetails2Activity.class)
                                            .putExtra("id", bean.getActivity_list().get(position).getId())
                                            .putExtra("type", bean.getActivity_list().get(position).getTitle() + ""));
                                }
                            });
                            // When the list is empty the adapter gets no data, the RecyclerView is
                            // hidden and the no-data layout is shown in its place.
                            if (bean.getActivity_list().size() > 0) {
                                adapter.setData(bean.getActivity_list());
                            } else {
                                reRecycler.setVisibility(View.GONE);
                                rlNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.showToast(context, bean1.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    private void onDatas() {
        // Sends the signed-in user's token along with the id, so UserModel.getUser() must return a
        // user at this point.
        HttpHelp.getInstance().create(RemoteApi.class).WisdomMakeDetail(UserModel.getUser().getToken(), mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<WisdomMakeDetailBean>>(context, null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("throwable", e.getLocalizedMessage() + "");
                    }

                    @Override
                    public void onNext(BaseBean<WisdomMakeDetailBean> bean) {
                        super.onNext(bean);
                        Log.e("throwable", bean.data + "");
                        if (bean.getCode() == 0) {
                            final WisdomMakeDetailBean data = bean.data;
                            titleBar.setTitleText(data.getTitle());
                            Glide.with(context).load("http://www.chinabigedu.com" + data.getPic())
                                    .into(ivPic);
                            initWeb("http://" + data.getContent());
                        }
                    }
                });
    }

    /**
     * Configures the web view and hands the given string to loadUrl, so callers must pass an
     * address rather than HTML markup; each call replaces the client and starts a new load.
     */
    private void initWeb(String content) {
        WebSettings mWebSettings = wvWeb.getSettings();
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebSettings.setJavaScriptEnabled(true); //支持js
        // DOM storage lets pages that rely on localStorage work inside the view.
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.getJavaScriptCanOpenWindowsAutomatically();
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回false意味着请求过程里，不管有多少次的跳转请求（即新的请求地址），均交给webView自己处理，
                // 这也是此方法的默认处理
                //返回true，说明你自己想根据url，headers 或者是其它的内容去定义这次请求，
                // 而这些请求内容是下面这个函数告诉给你的
                //所以，我们返回true。
                view.loadUrl(url);
                // Loading the URL here and returning true keeps every followed link, redirects
                // included, inside this web view.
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
        wvWeb.loadUrl(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every bound view field after the activity is torn down; a second unbind would
        // throw.
        unbinder.unbind();
    }

}
