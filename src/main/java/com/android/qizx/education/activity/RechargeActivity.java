/*
 * Lists the user's transaction records in a pull-to-refresh list, one page per request. Pulling
 * down resets page to 1 and reloads, and pulling up moves page forward and appends. Each reply
 * ends both refresh animations. It then replaces the list for page 1, shows an empty status when
 * page 1 has no rows, appends a later page, or shows a toast that there is nothing more. page is
 * the state shared by the listeners and the reply handler, and a failed later page rolls it back.
 */
package com.android.qizx.education.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.RechargeAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.TransactionRecordBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    /**
     * Holds only the last reply's list, not the rows gathered so far; the adapter keeps what has
     * been shown.
     */
    private List<TransactionRecordBean> data = new ArrayList<>();
    private RechargeAdapter rechargeAdapter;

    /**
     * 1-based page of the most recent request, read by getData and changed by both listeners and
     * by the error handler.
     */
    private int page = 1;
    @Override
    public int getContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("交易记录");

        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // Limits how far the footer can be pulled: 150 dp, converted to pixels for this screen.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(this, 150));
        refresh.setStyle(0, 0);

        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        canRefreshHeader.setCompleteStr("");

        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");

        canContentView.setLayoutManager(new LinearLayoutManager(this));
        rechargeAdapter = new RechargeAdapter(canContentView);
        canContentView.setAdapter(rechargeAdapter);
    }

    @Override
    public void getData() {
        getRecordData(UserModel.getUser().getToken(), page);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request and lowered again only when it fails; after an empty
        // reply the next pull asks for the page after that one.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    /**
     * The page parameter shadows the field, so the handlers below see the page this request was
     * for, even if the field has moved on since.
     */
    private void getRecordData(String token, int page) {
        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .gettransactionRecord(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<TransactionRecordBean>>>(this, null) {
                    @Override
                    public void onNext(BaseBean<List<TransactionRecordBean>> recordBeanBaseBean) {
                        super.onNext(recordBeanBaseBean);
                        // Both completions are called on every reply because the handler does not
                        // know whether a pull-down or a pull-up started the request.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (recordBeanBaseBean.getCode() == 0) {
                            data = recordBeanBaseBean.data;
                            // Page 1 replaces the list, so a refresh discards earlier pages; an
                            // empty first page changes the loading layout status and leaves the
                            // adapter alone.
                            if(page == 1){
                                if( data.size() > 0){
                                    rechargeAdapter.setData(data);
                                }else {
                                    loadingLayout.setStatus(1); // 设置状态
                                }
                            }else {
                                if( data.size() > 0){
                                    rechargeAdapter.addMoreData(data);
                                }else {
                                    ToastUtil.showToast(RechargeActivity.this, "没有更多了") ;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        // Example: the field is 3 and the request for page 3 fails, so the field
                        // drops to 2 and the next pull-up asks for 3 again. If a refresh has
                        // already reset the field to 1, the values differ and nothing is rolled
                        // back. A failed page 1 is never lowered.
                        if (page > 1 && RechargeActivity.this.page == page) {
                            RechargeActivity.this.page--;
                        }
                    }
                });
    }
}
