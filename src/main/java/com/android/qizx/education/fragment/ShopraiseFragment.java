/*
 * Shows a paged list of reviews for one item whose id comes from the fragment arguments. Pull-down
 * resets the page to 1 and pull-up advances it. Either gesture calls getData, which requests that
 * page on an IO thread and handles the reply on the main thread. The reply replaces the adapter's
 * rows for page 1 and appends them for later pages. The shared page field is moved back one step
 * when a later-page request fails.
 */
package com.android.qizx.education.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.ShopRaiseAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.ShopRaiseBean;
import com.android.qizx.education.http.RemoteApi;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopraiseFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    Unbinder unbinder;
    private List<ShopRaiseBean> baseList=new ArrayList<>();
    ShopRaiseAdapter adapter;
    private String goodsid="";
    private int page=1;
    @Override
    public View getContentView(FrameLayout mRootView) {
        // Inflates without attaching to mRootView. The unbinder is kept so onDestroyView can
        // release the bound views.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_shopraise, mRootView, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }
    @Override
    public void initView() {
        // Reads goodsid under the same key that getInstance writes. A fragment built without
        // getInstance has no arguments, so this call fails.
        loadingLayout.setStatus(0);
        goodsid = getArguments().getString("shoparisefragmentshopid");
        adapter = new ShopRaiseAdapter(canContentView);
        canContentView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(getActivity()));
        canContentView.setAdapter(adapter);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        int height = DensityUtil.dp2px(getActivity(), 150.0F);
        // Caps the pull-up footer at 150 dp, passed through DensityUtil.dp2px.
        refresh.setMaxFooterHeight(height);
        // Pull-phase labels for the header and footer are set from escaped literals. The complete
        // labels are empty, so nothing shows once a load finishes.
        refresh.setStyle(0, 0);
        canRefreshHeader.setPullStr("\u4e0b\u62c9\u5237\u65b0");
        canRefreshHeader.setReleaseStr("\u677e\u5f00\u5237\u65b0");
        canRefreshHeader.setRefreshingStr("\u52a0\u8f7d\u4e2d");
        canRefreshHeader.setCompleteStr("");
        canRefreshFooter.setPullStr("\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a");
        canRefreshFooter.setReleaseStr("\u677e\u5f00\u5237\u65b0");
        canRefreshFooter.setRefreshingStr("\u52a0\u8f7d\u4e2d");
        canRefreshFooter.setCompleteStr("");

    }


    @Override
    public void getData() {
        // Uses the current value of the page field, which onRefresh or onLoadMore has just set.
        getShopRaiseListData(goodsid,page);
    }
    /**得到实例的方法*/
    public static ShopraiseFragment getInstance(String goodsid) {
        ShopraiseFragment shopraiseFragment = new ShopraiseFragment();
        Bundle bundle=new Bundle();
        // The key must match the one initView reads, or goodsid stays unset.
        bundle.putString("shoparisefragmentshopid",goodsid);
        shopraiseFragment.setArguments(bundle);
        return shopraiseFragment;
    }



    /**获取店铺评价列表的数据*/
    public void getShopRaiseListData(String goodsid,int page){
        // The parameters shadow the fields, so the subscriber below sees the page value this
        // request was made with, not later changes to the field.
        HttpHelp.getInstance().create(RemoteApi.class)
                .getShopRaiseListData(goodsid,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShopRaiseBean>>>(getActivity(),null){
                    @Override
                    public void onNext(BaseBean<List<ShopRaiseBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // Both completions are called on every reply because either gesture may
                        // have started the request.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (listBaseBean.getCode()==0){
                            // The response replaces baseList; the first page replaces the list
                            // and later pages are added to it. Any code code != 0 leaves the
                            // list unchanged.
                            baseList=listBaseBean.data;
                            // An empty page changes nothing on screen, but the page field keeps
                            // its advanced value. For example, if page 2 comes back empty, the
                            // next pull-up asks for page 3.
                            if (baseList.size()>0){
                                if (page == 1) {
                                    adapter.setData(baseList);
                                } else {
                                    adapter.addMoreData(baseList);
                                }
                            }
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        // Checks the request's own page and decrements the field. A failed page 3
                        // sets the field back to 2, so the next pull-up retries page 3. Page 1 is
                        // never decremented.
                        if (page > 1) {
                            ShopraiseFragment.this.page--;
                        }
                    }
                });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class tears down. getContentView binds them
        // again if the view is recreated.
        unbinder.unbind();
    }
    /**上拉加载更多*/
    @Override
    public void onLoadMore() {
        // The counter advances before the request and is rolled back if the request fails.
        page++;
        getData();
    }
    /**下拉刷新*/
    @Override
    public void onRefresh() {
        // Resetting to 1 sends the reply through setData, which replaces the rows instead of
        // appending.
        page=1;
        getData();
    }
}
