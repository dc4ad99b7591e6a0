/*
 * Takes the detail string in through getInstance's arguments and, once the views are bound, shows
 * it in the web view, or shows the empty text instead when it is null or empty.
 */
package com.android.qizx.education.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.qlzx.mylibrary.base.BaseFragment;

/**
 * The "商品详情" tab of ShopDetailActivity: shows the goods' detail from ShopDetailBean.getDetail(),
 * which is either HTML or an address of the detail page.
 */
public class GoodsDetailFragment extends BaseFragment {

    @BindView(R.id.wv_detail)
    WebView wvDetail;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    Unbinder unbinder;

    public static GoodsDetailFragment getInstance(String detail) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detail", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getContentView(FrameLayout container) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_goods_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        // Wide pages are laid out at their own viewport width and zoomed out to fit the screen.
        wvDetail.getSettings().setUseWideViewPort(true);
        wvDetail.getSettings().setLoadWithOverviewMode(true);
        wvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each followed link is loaded into this web view and reported as handled.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void getData() {
        String detail = getArguments() == null ? null : getArguments().getString("detail");
        // Null, a missing arguments bundle or an empty string all take this branch; a string of
        // only spaces does not, and is then loaded as HTML.
        if (TextUtils.isEmpty(detail)) {
            wvDetail.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        wvDetail.setVisibility(View.VISIBLE);
        String trimmed = detail.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            wvDetail.loadUrl(trimmed);
        } else {
            wvDetail.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
