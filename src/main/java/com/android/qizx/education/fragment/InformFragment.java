/*
 * Shows a paged list of news items with pull-to-refresh and pull-up paging, and opens a tapped
 * item in a web screen. initView sets up the refresh layout, its header and footer texts, and the
 * RecyclerView adapter. The refresh and load-more callbacks change the shared page counter and
 * call getData, which requests that page with the user's token. The response either replaces the
 * list (page 1) or appends to it, and keeps data in step with the adapter so that click positions
 * resolve. On an error or an empty page, a load-more page is undone through rollBackPage.
 */
package com.android.qizx.education.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.WebActivity;
import com.android.qizx.education.adapter.InformAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.InformBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InformFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener, OnRVItemClickListener {
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    Unbinder unbinder;
    private InformAdapter informAdapter;
    /**
     * Mirrors the rows in the adapter; onRVItemClick indexes it by position, so it must grow
     * together with the adapter.
     */
    private List<InformBean> data = new ArrayList<>();
    /**
     * 1-based page counter that the refresh callbacks and rollBackPage share.
     */
    private int page = 1;

    @Override
    public View getContentView(FrameLayout container) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.inform_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        // 0: loading state
        loadingLayout.setStatus(0);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // Caps how far the footer can be pulled, in pixels converted from 150dp for this screen's
        // density.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(mContext, 150.0F));
        refresh.setStyle(0, 0);
        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        canRefreshHeader.setCompleteStr("");

        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");

        canContentView.setLayoutManager(new LinearLayoutManager(mContext));
        informAdapter = new InformAdapter(canContentView);
        canContentView.setAdapter(informAdapter);
        informAdapter.setOnRVItemClickListener(this);
    }

    @Override
    public void getData() {
        // Always requests the current value of page, so onLoadMore and onRefresh set page before
        // calling this.
        getInvoiceData(UserModel.getUser().getToken(), page);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the response, and it is rolled back on an error or an
        // empty page.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from the first page, which makes the response replace the list.
        page = 1;
        getData();
    }

    /**
     * Undoes a page advance only if the counter still equals the requested page. For example, with
     * requested = 3 and page = 3, page becomes 2; if a refresh reset page to 1 in between, nothing
     * changes; and page 1 is never rolled back.
     */
    private void rollBackPage(int requested) {
        if (requested > 1 && page == requested) {
            page--;
        }
    }

    /**
     * 获取资讯
     */
    private void getInvoiceData(String token, final int page) {
        // The final parameter page shadows the field, so the callback below sees the page that was
        // requested, not the counter's later value.
        HttpHelp.getInstance().create(RemoteApi.class).getinvoice(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<InformBean>>>(getContext(), null) {
                    @Override
                    public void onNext(BaseBean<List<InformBean>> bean) {
                        super.onNext(bean);
                        // Both spinners are stopped whatever the result, because either a refresh
                        // or a load-more may have started this request.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (bean.getCode() == 0) {
                            // The first page replaces data as a whole; a non-empty result is also
                            // pushed to the adapter, and an empty one switches the loading layout
                            // to its empty state.
                            if (page == 1) {
                                data = bean.data;
                                if (data.size() > 0) {
                                    informAdapter.setData(data);
                                } else {

                                    // 1: empty state
                                    loadingLayout.setStatus(1);
                                }
                            } else {

                                if (bean.data.size() > 0) {
                                    // keep every loaded item so clicks map to the right position
                                    List<InformBean> all = new ArrayList<>(data);
                                    all.addAll(bean.data);
                                    data = all;
                                    informAdapter.addMoreData(bean.data);
                                } else {
                                    // An empty later page means the end has been reached; the
                                    // counter goes back so the next pull asks for the same page
                                    // again.
                                    rollBackPage(page);
                                    ToastUtil.showToast(mContext, "没有更多了");
                                }
                            }
                        } else {
                            // A code other than 0 also undoes a load-more advance, which leaves
                            // the list as it was.
                            rollBackPage(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the spinners are reset and a load-more page is rolled back;
                        // the list stays as it was.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        rollBackPage(page);
                    }
                });
    }

    /**
     * 点击事件
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View convertView, int position) {
        // The position comes from the adapter and is used to index data, so the two lists must be
        // the same length and in the same order.
        String link=data.get(position).getLink();
        String title = data.get(position).getTitle();
        WebActivity.startActivity(mContext,title,link);
    }
}
