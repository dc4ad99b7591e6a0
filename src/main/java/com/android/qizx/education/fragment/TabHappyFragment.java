/*
 * Shows lists of VacationListBean items fetched from RemoteApi, in one of two modes chosen by the
 * type argument passed to getInstance. For type "4" it hides the hot sections and loads a camp
 * list into the rlShopkind grid plus a camp activity grid, and the province and city pop-ups then
 * refilter both. For any other type it requests page 1 of two list kinds: the first is split
 * between the grid and reCycle, the second goes to reHot, and onLoadMore appends later pages.
 * Every request runs on the io scheduler, delivers on the main thread and is held in one
 * CompositeSubscription that onDestroyView clears.
 */
package com.android.qizx.education.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.ExerciseDetailActivity;
import com.android.qizx.education.adapter.TabHappyAdapter;
import com.android.qizx.education.adapter.TabHappyGridAdapter;
import com.android.qizx.education.baseagain.AgainLogin;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.IdentityBean;
import com.android.qizx.education.bean.VacationListBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.PullDownPopup;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.PopwindowUtils.ActionItem;
import com.qlzx.mylibrary.util.ToastUtil;
import com.qlzx.mylibrary.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as the item listener for both grid views, which it tells apart by the list each grid
 * keeps in its tag, and as the load-more listener that pages the reHot list.
 */
public class TabHappyFragment extends Fragment implements AdapterView.OnItemClickListener,CanRefreshLayout.OnLoadMoreListener {

    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;
    @BindView(R.id.re_hot)
    RecyclerView reHot;
    @BindView(R.id.rl_shopkind)
    NoScrollGridView rlShopkind;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.re_cycle)
    RecyclerView reCycle;

    @BindView(R.id.rl_camp_activity)
    NoScrollGridView rlCampActivityView;

    /**
     * Adapter of reHot. dataType2 replaces it on every page-1 response; later pages are appended
     * through the adapter read back from the view.
     */
    TabHappyAdapter adapter;
    /**
     * Backs the rlShopkind grid, which shows ranking "1" items in list mode and the camp list in
     * type "4" mode.
     */
    TabHappyGridAdapter tabHappyGridAdapter;
    Unbinder unbinder;
    /**
     * It is only ever cleared, never unsubscribed, so the same container keeps accepting requests
     * if the fragment builds a new view after onDestroyView.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * At most one pop-up is kept, because addPopu dismisses the previous one before building the
     * next.
     */
    PullDownPopup pullDownPopup;
    TabHappyGridAdapter rlCampActivityViewAdapter;
    /**
     * Category code; "4" selects camp mode. initView reads it from the arguments, so it stays null
     * until the first view is created.
     */
    private String type=null;
    public TabHappyFragment() {
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_tab_happy, container
                , false);
        // Binding must come before initView, which uses the bound views at once. The returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // Requires an arguments bundle such as getInstance sets; a fragment built through the bare
        // constructor has none.
        type = getArguments().getString("type");
        if (this==null){
            return;
        }
        // Both grids get this fragment as their item listener, and onItemClick relies on each
        // grid's tag holding the same list its adapter shows.
        tabHappyGridAdapter = new TabHappyGridAdapter(rlShopkind);
        rlShopkind.setFocusable(false);
        rlShopkind.setAdapter(tabHappyGridAdapter);
        rlShopkind.setOnItemClickListener(this);

        rlCampActivityViewAdapter = new TabHappyGridAdapter(rlCampActivityView);
        rlCampActivityView.setFocusable(false);
        rlCampActivityView.setAdapter(rlCampActivityViewAdapter);
        rlCampActivityView.setOnItemClickListener(this);
        isCamp();
    }

    /**
     * Returns "" instead of null, so callers always get a non-null category.
     */
    public String getType() {
        return type == null ? "": type;
    }

    private void isCamp() {

        // Example: getInstance("4") takes this branch and loads the unfiltered camp list with
        // ranking "1"; getInstance("2") takes the list branch below.
        if( type.equals("4")){
            llLinear.setVisibility(View.VISIBLE);
            llHot.setVisibility(View.GONE);
            reHot.setVisibility(View.GONE);
            reCycle.setVisibility(View.GONE);
            getCamp("","","1");
            getCampActivity("","");
        }else {
            // A new view has no hot list adapter yet, so it starts again from the first page.
            page = 1;
            getData(page);
        }
    }

    /**
     * Requests both list kinds for the same page at once. They fill separate views, so either
     * response may arrive first.
     */
    public void getData(int i) {
        getData(i,"1",type);
        getData(i,"2",type);
    }

    public void getCamp(String province,String city,String ranking) {
        // A null ranking falls back to "1". Empty province and city strings request the unfiltered
        // list, which isCamp and a province pick both use.
        subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).encampmentList(province,city,ranking==null ? "1" : ranking)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<VacationListBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<VacationListBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        List<VacationListBean> list = listBaseBean.data;
                        // The response replaces the contents of the grid that dataType1 also
                        // fills; in camp mode only camp items reach it.
                        dataCamp(list);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void getCampActivity(String province,String city) {
        subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).viceNewActivity(province,city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<VacationListBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<VacationListBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        List<VacationListBean> list = listBaseBean.data;
                        // The result fills the second grid, which is made visible only once data
                        // has arrived.
                        dataCampActivity(list);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Current page of the hot list, starting at 1. It grows through onLoadMore and steps back when
     * a later page fails.
     */
    int page=1;
    /**
     * dataType selects the kind. "1" refreshes the grid and reCycle on any page, while "2" fills
     * reHot on page 1 and appends to it on later pages. A failed later page moves page back by one
     * so the next onLoadMore asks for it again; a failed page 1 leaves page unchanged.
     */
    private void getData(final int mypage, final String dataType, String category) {
        subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).vacationList(category,dataType,mypage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<VacationListBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<VacationListBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        List<VacationListBean> list = listBaseBean.data;
                        if (dataType.equals("1"))
                            dataType1(list);
                        else {
                            if (mypage == 1)
                                dataType2(list);
                            else if (mypage > 1) {
                                // The adapter is read back from the view, so an appended page
                                // depends on the page-1 response having already installed one
                                // through dataType2.
                                TabHappyAdapter adapter= (TabHappyAdapter)reHot.getAdapter();
                                adapter.addMoreData(list);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Example: onLoadMore raises page to 3, the request fails, page drops back
                        // to 2, and the next load-more requests page 3 again.
                        if (mypage > 1) {
                            TabHappyFragment.this.page--;
                        }
                    }
                }));
    }


    /**
     * Splits one response in place. Ranking "1" items are moved out of listBeans into list1 for
     * the grid, and whatever remains goes to reCycle. Example: rankings "1","2","1" put items 0
     * and 2 in the grid and leave item 1 alone in the list.
     */
    private void dataType1(List<VacationListBean> listBeans) {
        List<VacationListBean> list1 = new ArrayList<>();
        Iterator<VacationListBean> it = listBeans.iterator();
        while (it.hasNext()) {
            VacationListBean VacationListBean = it.next();
            if (VacationListBean.getRanking().equals("1")) {
                list1.add(VacationListBean);
                // Removing through the iterator keeps the loop valid while the list shrinks.
                // Afterwards listBeans holds only the items left for reCycle, and the click
                // handler below indexes that list.
                it.remove();
            }
        }
        tabHappyGridAdapter.setData(list1);
        // onItemClick reads this tag, so it has to be the same list the adapter was given.
        rlShopkind.setTag(list1);

        // A new adapter is built on every response and replaces the previous one.
        final TabHappyAdapter adapter = new TabHappyAdapter(reCycle);
        reCycle.setFocusable(false);
        reCycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        reCycle.setHasFixedSize(true);
        reCycle.setNestedScrollingEnabled(false);
        reCycle.setAdapter(adapter);
        adapter.setData(listBeans);
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup vg, View v, int position) {
                // position indexes the remaining list, the one handed to this adapter.
                startActivity(new Intent(getActivity(), ExerciseDetailActivity.class)
                        .putExtra("id", listBeans.get(position).getId()).putExtra("type", type));
            }
        });
    }

    private void dataCamp(List<VacationListBean> list) {
        tabHappyGridAdapter.setData(list);
        rlShopkind.setTag(list);
    }

    /**
     * Showing this grid also stops onLoadMore, which returns whenever the grid is visible.
     */
    private void dataCampActivity(List<VacationListBean> list) {
        rlCampActivityView.setVisibility(View.VISIBLE);
        rlCampActivityViewAdapter.setData(list);
        rlCampActivityView.setTag(list);
    }

    /**
     * Runs only for page 1 and sets up reHot from scratch with a fresh adapter; addMoreData on
     * this adapter handles later pages.
     */
    private void dataType2(final List<VacationListBean> listBeans) {
        adapter = new TabHappyAdapter(reHot);
        reHot.setFocusable(false);
        reHot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        reHot.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        reHot.setHasFixedSize(true);
        reHot.setNestedScrollingEnabled(false);
        reHot.setAdapter(adapter);
        adapter.setData(listBeans);
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup vg, View v, int position) {
                startActivity(new Intent(getActivity(), ExerciseDetailActivity.class)
                        .putExtra("id", listBeans.get(position).getId()).putExtra("type", type));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear unsubscribes pending requests so no response reaches views that unbind is about to
        // null, and it leaves the container open for the next view.
        subscriptions.clear();
        if (this!=null)
        unbinder.unbind();
    }

    /**
     * The type travels in the arguments bundle, which initView reads when the view is created.
     */
    public static TabHappyFragment getInstance(String type){
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        TabHappyFragment tabHappyFragment=new TabHappyFragment();
        tabHappyFragment.setArguments(bundle);
        return  tabHappyFragment;
    }

    @OnClick({R.id.tv_province, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).viceProvinceList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(getActivity(), null) {
                            @Override
                            public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                                super.onNext(listBaseBean);
                                // Code 0 means success; any other code shows the server's message
                                // instead of a pop-up.
                                if (listBaseBean.getCode() == 0) {
                                    final List<IdentityBean> list = new ArrayList<IdentityBean>();
                                    // The placeholder goes first, so server entries start at index
                                    // 1 of the pop-up.
                                    list.add(addChoice());
                                    list.addAll(listBaseBean.data);
                                    addPopu(list, tvProvince, llProvince);
                                } else ToastUtil.showToast(getActivity(), listBaseBean.message);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }));

                break;
            case R.id.tv_city:
                // The province tag holds the chosen province id. It is null before any pick and
                // after the placeholder is chosen, and in both cases no city list is requested.
                if (tvProvince.getTag() == null) {
                    ToastUtil.showToast(getActivity(), "请选择省份");
                    return;
                }
                    subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).viceCityList((String) tvProvince.getTag())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(getActivity(), null) {
                            @Override
                            public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                                super.onNext(listBaseBean);
                                if (listBaseBean.getCode() == 0) {
                                    final List<IdentityBean> list = new ArrayList<IdentityBean>();
                                    list.add(addChoice());
                                    list.addAll(listBaseBean.data);
                                    addPopu(list, tvCity, llCity);
                                } else ToastUtil.showToast(getActivity(), listBaseBean.message);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }));
                break;
        }
    }

    /**
     * Placeholder entry whose null id clears the tag of the view it is picked in.
     */
    private IdentityBean addChoice() {
        IdentityBean identityBean = new IdentityBean();
        identityBean.setId(null);
        identityBean.setTitle("请选择");
        return identityBean;
    }

    /**
     * Builds one pop-up entry per list item in list order, so a clicked position indexes list
     * directly. view[0] is the anchor row, so at least one element must be passed, as both callers
     * do.
     */
    private <T extends View> void addPopu(final List<IdentityBean> list, final T edOrTvView, View... view) {
        if (pullDownPopup != null) {
            pullDownPopup.dismiss();
            pullDownPopup = null;
        }
        // 115dp is the pop-up width, which the offset below also uses.
        pullDownPopup = new PullDownPopup(getActivity(), DensityUtil.dp2px(getActivity(), 115));
        pullDownPopup.setItemOnClickListener(new PullDownPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                if (edOrTvView instanceof TextView)
                    ((TextView) edOrTvView).setText(list.get(position).getTitle());
                // The tag keeps the chosen id, or null for the placeholder, for the requests that
                // follow.
                edOrTvView.setTag(list.get(position).getId());
                // Picking a province resets the city to its default text and a null tag, then
                // reloads both camp grids with empty filters. Picking a real city reloads them
                // filtered by both ids.
                if (edOrTvView.getId()==tvProvince.getId()){
                    tvCity.setTag(null);
                    tvCity.setText("城市");
                    getCampActivity("","");
                    getCamp("","","1");
                }else if (edOrTvView.getId()==tvCity.getId()){
                    if (tvCity.getTag()==null)
                        return;
                    getCampActivity((String) tvProvince.getTag(),(String) tvCity.getTag());
                    getCamp((String) tvProvince.getTag(),(String) tvCity.getTag(),"1");
                }
            }
        });
        for (int i = 0; i < list.size(); i++) {
            pullDownPopup.addAction(new ActionItem(getActivity(),
                    list.get(i).getTitle()));
        }

        // The offset is the anchor width minus the pop-up width. Example: at density 3, 115dp is
        // 345px, so a 400px row gives an offset of 55.
        pullDownPopup.show(view[0] == null ? edOrTvView : view[0], (view[0] == null ? edOrTvView.getMeasuredWidth() : view[0].getMeasuredWidth()) - DensityUtil.dp2px(getActivity(), 115));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!UserModel.isLogin()){
            AgainLogin.getAfainLogin(getActivity());
        }
            // each grid view keeps its own item list in its tag
            VacationListBean vacationListBean = ((List<VacationListBean>) parent.getTag()).get(position);
            startActivity(new Intent(getContext(), ExerciseDetailActivity.class).putExtra("id",vacationListBean.getId())
                    .putExtra("type",type));
    }

    @Override
    public void onLoadMore() {
        page++;
        // Returns without a request while the camp activity grid is visible (dataCampActivity
        // shows it) or once the view has been unbound and the field is null.
        if (rlCampActivityView==null || rlCampActivityView.getVisibility()==View.VISIBLE)
            return;
        // Only the reHot kind is paged; the grid and reCycle stay on page 1.
        getData(page,"2",type);
    }
}
