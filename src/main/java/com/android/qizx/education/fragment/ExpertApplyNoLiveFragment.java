/*
 * Shows, in a JavaScript-enabled web view, the page whose address the expertSettled request
 * returns. getFragmentInstance stores the variant in the arguments. getContentView inflates the
 * layout and binds the views, and initView and getData then use them. onDestroyView cancels the
 * pending request before unbinding, so no response reaches a cleared view.
 */
package com.android.qizx.education.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.ProtocolBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One tab of the expert application: the expert settlement page that Indexlication/expertSettled
 * names, shown in a web view. The argument "live" is "1" for the tab that opens live streaming and
 * null for the one that does not; the live tab shows a note about it above the page.
 */
public class ExpertApplyNoLiveFragment extends BaseFragment {
    @BindView(R.id.tv_live_tip)
    TextView tvLiveTip;
    @BindView(R.id.wv_web)
    WebView wvWeb;
    Unbinder unbinder;
    private Subscription subscription;

    /**
     * "1" for the live-streaming tab, null otherwise.
     */
    public static ExpertApplyNoLiveFragment getFragmentInstance(String live) {
        ExpertApplyNoLiveFragment fragment = new ExpertApplyNoLiveFragment();
        Bundle bundle = new Bundle();
        // A null live is stored as is and reads back as null, which hides the tip.
        bundle.putString("live", live);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getContentView(FrameLayout container) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_expert_apply_no_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        String live = getArguments() == null ? null : getArguments().getString("live");
        // Only the exact string "1" shows the tip; null, missing arguments or any other value such
        // as "0" hide it.
        tvLiveTip.setVisibility("1".equals(live) ? View.VISIBLE : View.GONE);
        wvWeb.getSettings().setJavaScriptEnabled(true);
        // Turns on the page's localStorage and sessionStorage alongside JavaScript.
        wvWeb.getSettings().setDomStorageEnabled(true);
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every followed link is loaded back into this same web view and reported as
                // handled.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void getData() {
        subscription = HttpHelp.getInstance().create(RemoteApi.class).expertSettled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ProtocolBean>>(mContext, null) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0 && bean.data != null) {
                            wvWeb.loadUrl("http://" + bean.data.getUrl());
                        } else {
                            // Any other code, or success without data, shows the server's message
                            // instead and leaves the web view as it was.
                            ToastUtil.showToast(mContext, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, a network-failure toast is shown for any error.
                        super.onError(e);
                        ToastUtil.showToast(mContext, "网络连接失败");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            // Cancelling first stops a late response from calling loadUrl on a web view that
            // unbind is about to null.
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
