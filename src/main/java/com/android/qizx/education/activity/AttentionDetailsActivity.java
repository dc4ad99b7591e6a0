/*
 * Shows one expert's profile page: getData reads the expert id from the launching Intent and
 * requests the homepage, whose response fills the avatar, name, sex, region, fan and follow
 * counts, the follow label and a two-column course grid. Tapping the follow label sends a follow
 * request, and its response rewrites the label. A tab strip drives a CustomViewPager that pages
 * two fragments under two fixed titles. A pull-to-refresh wrapper is configured, but its refresh
 * and load-more callbacks only close their indicators. All view updates happen in subscriber
 * callbacks observed on the main thread.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.AttentionDetailsAdapter;
import com.android.qizx.education.bean.AttentionDetailsBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.EmptyDataBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.fragment.BriefFragment;
import com.android.qizx.education.fragment.IntroduceFragment;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.CustomViewPager;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own listener for refresh, load-more and tab events, which are registered in
 * initReferesh and initView.
 */
public class AttentionDetailsActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tablayout)
    TabLayout mytablayout;
    @BindView(R.id.viewpager)
    CustomViewPager mytabViewpager;
    @BindView(R.id.im_let)
    ImageView imLet;
    private BriefFragment briefFragment;
    @BindView(R.id.bu_inform)
    RelativeLayout buInform;
    @BindView(R.id.bu_information)
    RelativeLayout buInformation;
    private IntroduceFragment introduceFragment;
    private int bu_information;
    private int bu_inform;
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitlebar;
    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.rl_view)
    RecyclerView rlview;
    @BindView(R.id.can_content_view)
    ScrollView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    @BindView(R.id.im_portrait)
    ImageView imPortrait;
    @BindView(R.id.im_megs)
    ImageView imMegs;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_names)
    TextView tvNames;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * Set in getData from the Intent and reused by the follow click, so both requests target the
     * same expert.
     */
    private String attentionActivityID;
    private AttentionDetailsBean data;
    /**
     * Null until the first successful homepage response.
     */
    private List<AttentionDetailsBean.ListBean> list;
    private AttentionDetailsAdapter attentiondetails;
    /**
     * Holds the follow state from the homepage response only; the follow request's result goes to
     * a local of the same name.
     */
    private String is_follow;
    /**
     * Its size is both the pager's page count and the offscreen limit, so it must match the
     * fragments list in length and order.
     */
    private ArrayList<String> titleList = new ArrayList<>();//定义一个存放title的集合

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        // The shared title bar is hidden; the back (imLet) and message (imMegs) icons get their
        // click handlers in getData.
        titleBar.setVisibility(View.GONE);

        // This instance goes into main_container; the field is then reassigned below, so the paged
        // fragment at index 1 is a different instance.
        briefFragment = new BriefFragment();
        getSupportFragmentManager().beginTransaction().
                add(R.id.main_container, briefFragment).
                show(briefFragment).
                commit();
        bu_inform = R.id.bu_inform;
        // Runs while list is still null, so the grid adapter starts with no data.
        initReferesh();
        titleList.add("课程介绍");
        titleList.add("专家简介");

        introduceFragment = new IntroduceFragment();
        briefFragment = new BriefFragment();
        // Declared final because the anonymous pager adapter captures it; position 0 is
        // IntroduceFragment and position 1 is BriefFragment.
        final ArrayList<Fragment> fragments = new ArrayList<>();//定义一个存储fragment的集合
        fragments.add(introduceFragment);
        fragments.add(briefFragment);
        //ViewPager和Fragment关联
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from the titles, so getItem(position) relies on fragments having
                // at least as many entries.
                return titleList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        };
        mytabViewpager.setAdapter(pagerAdapter);
        // The limit is 2 with two pages, so neither fragment's state is dropped when the user
        // swipes.
        mytabViewpager.setOffscreenPageLimit(titleList.size());
        mytablayout.setupWithViewPager(mytabViewpager);
        // Only selection is acted on; it passes the new position to the pager's resetHeight.
        mytablayout.addOnTabSelectedListener(this);
    }

    private void initReferesh() {

        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);


        // 150 dp is converted to pixels for this screen's density before it is passed as the
        // footer limit.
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

        // Two items per row.
        rlview.setLayoutManager(new GridLayoutManager(context, 2));
        attentiondetails = new AttentionDetailsAdapter(rlview);
        rlview.setAdapter(attentiondetails);
        // list is null on this first call; the real list arrives in the homepage response.
        attentiondetails.setData(list);

    }

    @Override
    public void getData() {
        attentionActivityID = getIntent().getStringExtra("AttentionActivityID");

        // The user's token and the expert id from the Intent are both sent with the request.
        getexpertHomepageDate(UserModel.getUser().getToken(), attentionActivityID);
        // The label is not changed on tap; it changes only when the follow response comes back
        // with code 0.
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getfollowExpertDate(UserModel.getUser().getToken(), attentionActivityID);
            }
        });
        imLet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imMegs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,NewsActivity.class));
            }
        });

    }

    @Override
    public void onLoadMore() {
        // Both indicators are closed at once, and no request is made.
        refresh.refreshComplete();
        refresh.loadMoreComplete();

    }

    @Override
    public void onRefresh() {
        refresh.refreshComplete();
        refresh.loadMoreComplete();

    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread, so the
     * handlers below can touch views.
     */
    private void getexpertHomepageDate(String token, String id) {
        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .getexpertHomepage(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<AttentionDetailsBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<AttentionDetailsBean> bean) {
                        super.onNext(bean);
                        // Only code 0 fills the page; any other code leaves the views as they
                        // were.
                        if (bean.getCode() == 0) {
                            data = bean.data;
                            list = bean.data.getList();
                            String pic = data.getUserinfo().getPic();
                            // The server returns a relative path, which is appended to a fixed
                            // host to build the avatar URL.
                            GlideUtil.displayAvatar(context,"http://www.app-host.example"+pic,imPortrait);
                            String name = data.getUserinfo().getName();
                            tvNames.setText(name);
                            String sex = data.getUserinfo().getSex();
                            tvSex.setText(sex);
                            String region = data.getUserinfo().getRegion();
                            tvRegion.setText(region);
                            String fans = data.getUserinfo().getFans();
                            tvFans.setText(fans);
                            String follow = data.getUserinfo().getFollow();
                            tvFollow.setText(follow);
                            is_follow = data.getUserinfo().getIs_follow();
                            // "1" shows the followed label and "2" shows the follow prompt; any
                            // other value keeps the current text.
                            if (is_follow.equals("1")) {
                                tvAttention.setText("已关注");
                            } else if (is_follow.equals("2")) {
                                tvAttention.setText("+关注");
                            }
                            // The adapter gets the same list object that is stored in the field.
                            attentiondetails.setData(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shown after the base subscriber's own error handling.
                        ToastUtil.showToast(AttentionDetailsActivity.this, "网络连接失败");
                    }
                });

    }

    @Override
    public int getContentView() {
        return R.layout.activity_attention_details;
    }

    /**
     * tablayout的各种监听事件
     * @param tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mytabViewpager.resetHeight(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void getfollowExpertDate(String token, String id) {
        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .getfollowExpert(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<EmptyDataBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<EmptyDataBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            // This local hides the field, so the field keeps the state from the
                            // homepage response.
                            String is_follow = bean.data.getIs_follow();
                            if (is_follow.equals("1")) {
                                tvAttention.setText("已关注");
                            } else if (is_follow.equals("2")) {
                                tvAttention.setText("+关注");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Uses the inherited context, while the homepage error uses the activity
                        // reference; both show the same message.
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                });

    }
}
