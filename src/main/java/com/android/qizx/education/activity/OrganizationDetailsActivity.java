/*
 * Shows the details of one sub-institution, whose id and title arrive as intent extras from the
 * list screen. initView reads the extras and creates the adapter. getData fetches the details and,
 * on success, fills the picture, counters, address and author, loads the content into the WebView,
 * and either lists the related activities or shows the no-data panel.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.TabHappyAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.EncampmentDetailsBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 子机构详情
 */
public class OrganizationDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.tv_fabulous_number)
    TextView tvFabulousNumber;
    @BindView(R.id.ll_fabulous)
    LinearLayout llFabulous;
    @BindView(R.id.wv_web)
    WebView wvWeb;
    @BindView(R.id.re_recycler)
    RecyclerView reRecycler;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_forward_number)
    TextView tvForwardNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Set from the "id" and "title" extras in initView. getData reads compid, so initView must run
     * first.
     */
    String compid,title;

    @Override
    public int getContentView() {
        return R.layout.activity_organization_details;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        compid=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        titleBar.setTitleText(title);
        // The adapter is created here but attached to the list only after a successful response.
        adapter=new TabHappyAdapter(reRecycler);
    }

    @Override
    public void getData() {
        // One request fills the whole screen. A non-zero code shows the server message in a toast
        // and leaves the views untouched.
        HttpHelp.getInstance().create(RemoteApi.class).subMechanismVal(compid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<EncampmentDetailsBean>>(this,null) {
                    @Override
                    public void onNext(BaseBean<EncampmentDetailsBean> data) {
                        super.onNext(data);
                        if(data.getCode()==0){
                            EncampmentDetailsBean datas =data.data;
                            // The picture path from the response is prefixed with the same fixed
                            // base address the list screen uses for banner images.
                            GlideUtil.display(OrganizationDetailsActivity.this.context, "http://www.edu-portal.example"+datas.getVacation().getPic(), ivPic);
                            initWeb(datas.getVacation().getContent());
                            tvStartTime.setText(datas.getVacation().getCreate_time());
                            tvFabulousNumber.setText(datas.getVacation().getThumbs_up_num());
                            tvForwardNumber.setText(datas.getVacation().getShare_num());
                            tvAddress.setText(datas.getVacation().getRegion());
                            tvCompany.setText(datas.getVacation().getAuthor());
                            // The list's layout manager, divider and adapter are set up only after
                            // a successful response.
                            reRecycler.setFocusable(false);
                            reRecycler.setLayoutManager(new LinearLayoutManager(OrganizationDetailsActivity.this.context, LinearLayoutManager.VERTICAL, false));
                            reRecycler.addItemDecoration(new DividerItemDecoration(OrganizationDetailsActivity.this.context, DividerItemDecoration.VERTICAL));
                            reRecycler.setAdapter(adapter);
                            // With no related activities, the list is hidden and the no-data panel
                            // is shown instead of an empty list.
                            if(datas.getActivity_list().size()>0){
                                adapter.setData(datas.getActivity_list());
                            }else {
                                reRecycler.setVisibility(View.GONE);
                                rlNoData.setVisibility(View.VISIBLE);
                            }
                        }else {
                            ToastUtil.showToast(OrganizationDetailsActivity.this.context,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sets up the WebView before loading. Wide viewport with overview mode scales the page to the
     * view's width, and JavaScript and DOM storage are turned on for the page.
     */
    private void initWeb(String html) {
        WebSettings webSettings = wvWeb.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.getJavaScriptCanOpenWindowsAutomatically();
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
        wvWeb.loadUrl(html);
    }

    /**
     * Created in initView and filled from the response in getData.
     */
    TabHappyAdapter adapter;

    Unbinder unbinder;

    @Override
    protected void onDestroy() {
        // Unbinding after super clears the bound view fields.
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_fabulous)
    public void onViewClicked() {
    }
}
