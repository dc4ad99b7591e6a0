/*
 * Shows a paged list of sub-institutions that can be filtered by province and city, with an image
 * banner above it. initView wires the pull-to-refresh layout and the adapter, then getData loads
 * the banner and the first page. Refresh resets the page field to 1 and load-more increments it;
 * both go through getListData. The chosen province and city ids are kept as the tags of tvProvince
 * and tvCity, and every list request reads them from there. Choosing an entry in the popup built
 * by onViewClicked and addPopu therefore restarts at page 1 and reloads. Tapping a row opens
 * OrganizationDetailsActivity for that row.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.OrganizationAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.IdentityBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.bean.VacationListBean;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.PullDownPopup;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.PopwindowUtils.ActionItem;
import com.qlzx.mylibrary.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 子机构
 */
public class OrganizationActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    /**
     * Reused across banner loads and emptied before each refill, so it holds only the URLs from
     * the latest response.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * One-based number of the page last requested. onLoadMore increments it before asking.
     * getListData steps it back when a later page comes back empty, so the next load-more asks for
     * that same page again.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_organization;
    }




    @Override
    public void initView() {
        // The returned Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("子机构");
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The footer's maximum pull height is 150dp, converted to pixels for the current screen
        // density.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(context, 150));
        refresh.setStyle(0, 0);
        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        canRefreshHeader.setCompleteStr("");
        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");
        adapter = new OrganizationAdapter(canContentView);
        canContentView.setLayoutManager(new LinearLayoutManager(context));
        canContentView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        canContentView.setAdapter(adapter);
        // Row clicks look up the adapter item at the clicked position. Its id and name are sent as
        // the "id" and "title" extras, which OrganizationDetailsActivity reads back under the same
        // keys.
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View v, int position) {
                VacationListBean item = adapter.getItem(position);
                startActivity(new Intent(context, OrganizationDetailsActivity.class)
                .putExtra("id",item.getId())
                .putExtra("title",item.getName()));
            }
        });
    }


    /**
     * Created in initView. The list callbacks and the row-click listener use it, so initView must
     * run before any data arrives.
     */
    OrganizationAdapter adapter;


    @Override
    public void getData() {
        getBanner();
        // Both tags are null until the user picks something, so the first request passes null for
        // province and city.
        getListData((String) tvProvince.getTag(), (String) tvCity.getTag(), page);
    }

    /**
     * The page argument is the page being asked for. The response callback compares against this
     * argument, not the field, so each response is handled according to the request that produced
     * it.
     */
    private void getListData(String province, String city, int page) {
        HttpHelp.getInstance().create(RemoteApi.class)
                .subMechanism(province, city, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<VacationListBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<VacationListBean>> data) {
                        super.onNext(data);
                        // Both completion calls are made whichever gesture started the request, so
                        // the header or footer indicator stops in either case. onError makes the
                        // same two calls.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (data.getCode() == 0) {
                            List<VacationListBean> datas = data.data;
                            // Page 1 replaces the adapter contents, which is how a refresh or a
                            // filter change drops the rows of the old query. Later pages append to
                            // the existing rows.
                            if (page == 1) {
                                adapter.setData(datas);
                            } else {
                                if (datas.size() > 0)
                                    adapter.addMoreData(datas);
                                else {
                                    // An empty later page undoes the increment made in onLoadMore.
                                    // For example, the field goes 2 → 3 on load-more; if page 3 is
                                    // empty it drops back to 2, the rows stay as they were, and a
                                    // toast reports that there is no more data.
                                    OrganizationActivity.this.page--;
                                    ToastUtil.showToast(OrganizationActivity.this.context, "暂无更多数据");
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        // A failed later page undoes the increment made in onLoadMore.
                        if (page > 1 && OrganizationActivity.this.page == page) {
                            OrganizationActivity.this.page--;
                        }
                    }
                });
    }

    /**
     * Loads the banner pictures. Each returned pic path is prefixed with a fixed base address to
     * make a full URL.
     */
    private void getBanner() {
        HttpHelp.getInstance().create(RemoteApi.class)
                .advertising("101")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShopHeadBean.WheelBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<ShopHeadBean.WheelBean>> data) {
                        super.onNext(data);
                        if (data.getCode() == 0) {
                            List<ShopHeadBean.WheelBean> wheel = data.data;
                            // Cleared before filling so that a repeated load does not append
                            // duplicate URLs.
                            bannerList.clear();
                            if(wheel!=null){
                                for (ShopHeadBean.WheelBean wheelBean : wheel) {
                                    bannerList.add("http://www.edu-portal.example"+wheelBean.getPic());
                                }
                            }
                            // When the response has no pictures, the banner keeps whatever it
                            // showed before.
                            if (bannerList.size() > 0) {
                                setBannerData(bannerList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    Unbinder unbinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    //图片路径
    public void setBannerData(List<String> path) {
        // Paths are plain URL strings. The image loader casts each Object back to String for
        // GlideUtil, and start() begins showing the images only after the images and the loader
        // are set.
        banner
                .setImages(path)//设置图片路径
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        GlideUtil.display(context, (String) path, imageView);
                    }
                })

                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                })//设置点击事件
                .start();
    }

    @Override
    public void onLoadMore() {
        page += 1;
        getListData((String) tvProvince.getTag(), (String) tvCity.getTag(), page);

    }

    @Override
    public void onRefresh() {
        page = 1;
        getListData((String) tvProvince.getTag(), (String) tvCity.getTag(), page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_province, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                HttpHelp.getInstance().create(RemoteApi.class).wmProvinceList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                            @Override
                            public void onNext(BaseBean<List<IdentityBean>> data) {
                                super.onNext(data);
                                if (data.getCode() == 0) {
                                    List<IdentityBean> list = new ArrayList<>();
                                    // The placeholder goes first, so popup position 0 maps to an
                                    // entry whose id is null; choosing it clears that filter.
                                    list.add(addChoice(tvProvince));
                                    list.addAll(data.data);
                                    if (list.size() != 0) {
                                        addPopu(list, tvProvince, llProvince);
                                    }
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                break;
            case R.id.tv_city:
                // The city list is keyed by the selected province id, so without a province tag
                // the user is asked to choose a province first and no request is sent.
                if (tvProvince.getTag() != null) {
                    HttpHelp.getInstance().create(RemoteApi.class).wmCityList((String) tvProvince.getTag())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                                @Override
                                public void onNext(BaseBean<List<IdentityBean>> data) {
                                    super.onNext(data);
                                    if (data.getCode() == 0) {
                                        List<IdentityBean> list = new ArrayList<>();
                                        list.add(addChoice(tvCity));
                                        list.addAll(data.data);
                                        if (list.size() != 0) {
                                            addPopu(list, tvCity, llCity);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                } else {
                    ToastUtil.showToast(context, "请选择省份");
                }
                break;
        }
    }

    /**
     * Builds the "no selection" entry. Its null id becomes the view's tag when it is chosen, and
     * its title matches the default label of that selector. Any other view gets an entry with no
     * title.
     */
    private IdentityBean addChoice(TextView tv) {
        IdentityBean identityBean = new IdentityBean();
        identityBean.setId(null);
        switch (tv.getId()) {
            case R.id.tv_city:
                identityBean.setTitle("所在城");
                break;
            case R.id.tv_province:
                identityBean.setTitle("所在省");
                break;
        }

        return identityBean;
    }

    /**
     * Holds the popup that is currently open, so at most one selector list exists at a time.
     */
    PullDownPopup pullDownPopup;

    /**
     * Builds and shows the dropdown for one selector. The popup's actions are added in the same
     * order as the list entries, so a click position indexes straight into the list.
     */
    private <T extends View> void addPopu(final List<IdentityBean> list, final T edOrTvView, View view) {
        // Any earlier popup is dismissed and dropped before the new one is built.
        if (pullDownPopup != null) {
            pullDownPopup.dismiss();
            pullDownPopup = null;
        }
        // The popup is created 115dp wide. The same width is used for the offset below.
        pullDownPopup = new PullDownPopup(context, DensityUtil.dp2px(context, 115));
        pullDownPopup.setItemOnClickListener(new PullDownPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // a new province invalidates the chosen city
                if (edOrTvView.getId() == tvProvince.getId()) {
                    // Also resets the city label to its placeholder text, so the city selector
                    // shows an empty choice again.
                    tvCity.setTag(null);
                    tvCity.setText("所在城");
                }
                // The tag stores the id and the label stores the title of the chosen entry.
                // Choosing the placeholder stores a null tag.
                edOrTvView.setTag(list.get(position).getId());
                ((TextView) edOrTvView).setText(item.mTitle);
                // Any change of filter restarts paging, so the rows are replaced and not appended
                // to.
                page = 1;
                getListData((String) tvProvince.getTag(), (String) tvCity.getTag(), page);
            }
        });
        for (int i = 0; i < list.size(); i++) {
            pullDownPopup.addAction(new ActionItem(context, list.get(i).getTitle()));
        }
        // Anchors on the enclosing layout when one is given, otherwise on the text view. The
        // second argument is the anchor width minus the popup width. For example, an anchor 400px
        // wide with a 345px popup (115dp at density 3) gives 55.
        pullDownPopup.show((view == null ? edOrTvView : view),
                (view == null ? edOrTvView.getMeasuredWidth() : view.getMeasuredWidth()) - DensityUtil.dp2px(context, 115));
    }
}
