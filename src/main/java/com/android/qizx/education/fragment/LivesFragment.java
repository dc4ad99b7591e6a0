/*
 * Shows a two-column grid of items from the remote getlives endpoint, using the same layout and
 * refresh setup as the live list but with its own adapter and no item-click handling. Pull-down
 * resets the page to 1 and replaces the adapter's items; pull-up raises the page and appends the
 * reply. The page field is shared between the gesture handlers and the response callbacks. The
 * view fields must be bound before initView runs, and onDestroyView cancels the last request
 * before releasing the bindings.
 */
package com.android.qizx.education.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.livesAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.LivesBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LivesFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener{
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;

    /**
     * Holds the livesAdapter created in initView; replies fill or extend it.
     */
    private livesAdapter liveAdapter;
    /**
     * Next page to request, starting at 1: reset by onRefresh, raised by onLoadMore, and lowered
     * when such a request fails.
     */
    private int page = 1;
    /**
     * Overwritten by each request, so only the latest one is cancelled in onDestroyView.
     */
    private Subscription livesSubscription;
    /**
     * Holds only the latest reply's list; the adapter keeps everything shown.
     */
    private List<LivesBean> data = new ArrayList<>();
    private Unbinder unbinder;
    @Override
    public View getContentView(FrameLayout parent) {
        // Uses the same layout as LiveFragment, so the same view ids are bound.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.live_fragment, parent, false);
        return inflate;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // Limits footer pull distance to 150 dp, converted to pixels for this device.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(getContext(), 150));
        refresh.setStyle(0, 0);
        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        canRefreshHeader.setCompleteStr("");
        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");
        // Two items per row.
        canContentView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        liveAdapter = new livesAdapter(canContentView);
        canContentView.setAdapter(liveAdapter);

    }

    @Override
    public void getData() {
        // The token is read afresh for every request.
        String token = UserModel.getUser().getToken();
        // The first argument is always the fixed string "2"; the page is passed by value so
        // callbacks see the page this request was for.
        getLiveData("2",token,page);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; a failed request steps it back, an empty page does not.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so its reply replaces the adapter's items.
        page = 1;
        getData();
    }

    /**
     * The page parameter shadows the field; onError reaches the field through LivesFragment.this.
     */
    private void getLiveData(String cid, String token, final int page) {

        livesSubscription = HttpHelp.getInstance()
                .create(RemoteApi.class)
                .getlives(cid, token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<LivesBean>>>(getContext(), null) {

                    @Override
                    public void onNext(BaseBean<List<LivesBean>> bean) {
                        super.onNext(bean);
                        // Both indicators stop on any reply, even one with a non-zero code, which
                        // leaves the list and the page untouched.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if(bean.getCode()==0){
                            data = bean.data;
                            // An empty first page keeps the adapter's old items and changes the
                            // loading layout's status instead.
                            if (page == 1) {
                                if (data.size()>0){
                                    liveAdapter.setData(data);
                                }else{
                                    loadingLayout.setStatus(1);
                                }
                            } else {
                                // If a later page is empty, a toast shows and the page stays
                                // raised, so the next pull asks for the page after it.
                                if (data.size()>0){
                                    liveAdapter.addMoreData(data);
                                } else {
                                    ToastUtil.showToast(getContext(), "没有更多了");
                                }

                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Example: a pull from page 4 requests 5; if that fails, the field goes
                        // back to 4. A failed first page stays at 1.
                        if (page > 1) {
                            LivesFragment.this.page--;
                        }
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                    }
                });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater,container,savedInstanceState);
        // Binds the annotated view fields; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbinding, so a late reply cannot reach the refresh layout after that
        // field is set to null.
        if (livesSubscription != null) {
            livesSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
