/*
 * Shows one camp's details. initView binds the views and reads the "id" extra into compid, then
 * getData requests the details for that id on an IO thread and fills the views on the main thread.
 * The image, WebView, text fields and activity list all come from one EncampmentDetailsBean
 * response. A non-zero code only shows the server message as a toast. The RecyclerView's adapter
 * is created in initView but attached only after a successful response, and an empty activity list
 * swaps the list for the no-data layout.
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
 * Function:营地详情
 */

public class CampDetailActivity extends BaseActivity {


    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.wv_web)
    WebView wvWeb;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_fabulous_number)
    TextView tvFabulousNumber;
    @BindView(R.id.tv_forward_number)
    TextView tvForwardNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.ll_fabulous)
    LinearLayout llFabulous;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;


    @BindView(R.id.re_recycler)
    RecyclerView reRecycler;
    /**
     * Holds the binding made in initView so onDestroy can clear the view fields; unbinding a
     * second time throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * Read from the launching Intent's "id" extra and passed as-is to the details request; it is
     * null if the extra is missing.
     */
    String compid;


    /**
     * Created in initView with the RecyclerView, but set on it only after a successful response in
     * getData.
     */
    TabHappyAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_camp_detail;
    }

    @Override
    public void initView() {
        // Must run before any bound field is touched, because every @BindView field stays null
        // until this call.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("营地详情");
        compid = getIntent().getStringExtra("id");
        adapter = new TabHappyAdapter(reRecycler);
    }

    @Override
    public void getData() {
        // The request runs on Schedulers.io() and results are delivered on the main thread, so
        // onNext may touch views directly.
        HttpHelp.getInstance().create(RemoteApi.class)
                .encampmentDetails(compid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<EncampmentDetailsBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<EncampmentDetailsBean> encampmentDetailsBeanBaseBean) {
                        super.onNext(encampmentDetailsBeanBaseBean);
                        // Code 0 is the only success case. Any other code shows the server's
                        // message and leaves the views as they were.
                        if (encampmentDetailsBeanBaseBean.getCode() == 0) {
                            EncampmentDetailsBean bean = encampmentDetailsBeanBaseBean.data;

                            // The picture path from the response is appended to a fixed host
                            // string to form the full image URL.
                            GlideUtil.display(context, "http://www.campus-site.example" + bean.getVacation().getPic(), ivPic);
                            // The vacation's content string goes to initWeb, which passes it to
                            // loadUrl, so it is treated as a URL.
                            initWeb(bean.getVacation().getContent());
                            tvStartTime.setText(bean.getVacation().getCreate_time());
                            tvFabulousNumber.setText(bean.getVacation().getThumbs_up_num());
                            tvForwardNumber.setText(bean.getVacation().getShare_num());
                            tvAddress.setText(bean.getVacation().getRegion());
                            tvCompany.setText(bean.getVacation().getAuthor());
                            reRecycler.setFocusable(false);
                            reRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            reRecycler.addItemDecoration(new DividerItemDecoration(context,
                                    LinearLayoutManager.VERTICAL));
                            reRecycler.setAdapter(adapter);
                            // getActivity_list() must be non-null here. An empty list skips
                            // setData, hides the RecyclerView and shows rlNoData instead.
                            if (bean.getActivity_list().size() > 0) {
                                adapter.setData(bean.getActivity_list());
                            } else {
                                reRecycler.setVisibility(View.GONE);
                                rlNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.showToast(context, encampmentDetailsBeanBaseBean.message);
                        }
                    }


                    // Adds nothing beyond the BaseSubscriber default handling, so on failure the
                    // views keep their layout defaults.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                });
    }


    /**
     * Configures wvWeb and loads the given string with loadUrl. Wide viewport with overview mode
     * fits the page to the screen width, and JavaScript and DOM storage are enabled.
     */
    private void initWeb(String url) {
        WebSettings webSettings = wvWeb.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.getJavaScriptCanOpenWindowsAutomatically();
        // Keeps navigation inside wvWeb: shouldOverrideUrlLoading loads each requested URL in the
        // same view and returns true, so no external browser is launched.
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
        wvWeb.loadUrl(url);
    }


    /**
     * Unbinding after super.onDestroy() nulls the bound view fields. It relies on initView having
     * run, since unbinder is set only there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Reached through the debouncing click listener that the binding class attaches to
     * ll_fabulous.
     */
    @OnClick(R.id.ll_fabulous)
    public void onViewClicked() {

    }


}
