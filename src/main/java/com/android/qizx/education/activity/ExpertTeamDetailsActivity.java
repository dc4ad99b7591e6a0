/*
 * Shows an expert's detail page built from values passed in the launching Intent: a header with
 * the picture and name, and a bottom radio group that switches the lower area between an
 * information list, a web-view introduction and two two-column course grids. Each tab shows its
 * own pane and hides the other three. The list tabs fetch from RemoteApi the first time they are
 * selected and reuse cached results after that. Courseware and recorded-course results are cached
 * in map, keyed by radio button id, and information results in vacationListBean. Requests run on
 * the io scheduler and deliver on the main thread, and they touch adapters only when the response
 * code is 0, so initView must run before any tab handler because it reads uid and creates the
 * adapters.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.CurriculumAdapter;
import com.android.qizx.education.adapter.TabHappyAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CurriculumBean;
import com.android.qizx.education.bean.TeamExpertNavBean;
import com.android.qizx.education.bean.VacationListBean;
import com.android.qizx.education.http.RemoteApi;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *专家团队详情
 */
public class ExpertTeamDetailsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_mavin)
    TextView tvMavin;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.rg_bottom)
    RadioGroup rgBottom;
    @BindView(R.id.web_view)
    WebView wbView;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.sv_scroll)
    ScrollView svScroll;
    @BindView(R.id.rv_curriculum)
    RecyclerView rvCurriculum;
    @BindView(R.id.rv_courseware)
    RecyclerView rvCourseware;
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Course lists per tab, keyed by the radio button id that requested them. A missing or null
     * entry means that tab has no usable result yet, so selecting it starts a new request.
     */
    Map<Integer, List<CurriculumBean>> map = new HashMap<>();
    TabHappyAdapter tabAdapter;
    /**
     * Drives the two-column courseware grid in rvCourseware, while curriculumAdapter below drives
     * the recorded-course grid in rvCurriculum.
     */
    CurriculumAdapter couAdapter;
    CurriculumAdapter curriculumAdapter;
    String conten;
    /**
     * Identifier from the "uid" extra, sent with all three list requests.
     */
    String uid;
    String nickname;

    /**
     * Assigned in initView and released in onDestroy, so onDestroy relies on initView having run
     * first.
     */
    Unbinder unbinder;
    @Override
    public int getContentView() {
        return R.layout.activity_expert_team_details;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void getData() {


    }

    @Override
    public void initView() {
        // Binding must come first because every following line reads the @BindView fields.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("专家团队详情");
        rgBottom.setOnCheckedChangeListener(this);
        // getStringExtra returns null for any extra the caller did not put, and that null then
        // flows into the string concatenations below.
        Intent intent = getIntent();
        conten = intent.getStringExtra("content");
        nickname = intent.getStringExtra("nickname");
        String pic = intent.getStringExtra("pic");
        uid = intent.getStringExtra("uid");
        // The picture extra is appended to a fixed host, so it is expected to be a path starting
        // right after the host name.
        Glide.with(context).load("http://www.courses.example" + pic).into(ivPic);
        tvName.setText(nickname);

        //资讯adapter
        rvInformation.setLayoutManager(new LinearLayoutManager(context));
        // The information list is a single column, unlike the two course grids below.
        tabAdapter = new TabHappyAdapter(rvInformation);
        rvInformation.setAdapter(tabAdapter);

        rvCourseware.setLayoutManager(new GridLayoutManager(context, 2));
        couAdapter = new CurriculumAdapter(rvCourseware);
        rvCourseware.setAdapter(couAdapter);

        rvCurriculum.setLayoutManager(new GridLayoutManager(context, 2));
        curriculumAdapter = new CurriculumAdapter(rvCurriculum);
        rvCurriculum.setAdapter(curriculumAdapter);

        // Returning true from shouldOverrideUrlLoading after loading the URL here keeps every link
        // the page follows inside this WebView, instead of handing it to another app.
        wbView.setWebViewClient(new WebViewClient() {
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
                Log.e("ddddd", "" + view.getContentHeight());
                super.onPageFinished(view, url);

            }


        });
        // The introduction starts loading at once, even before its tab is chosen; selecting that
        // tab loads it again.
        wbView.loadUrl("http://" + conten);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every case sets all four panes, so exactly one of the three lists or the scroll view
        // holding the web view stays visible.
        switch (checkedId) {
            case R.id.rb_information:
                tvTitle.setText("资讯");
                rvInformation.setVisibility(View.VISIBLE);
                rvCourseware.setVisibility(View.GONE);
                rvCurriculum.setVisibility(View.GONE);
                svScroll.setVisibility(View.GONE);
                // Both null and an empty list count as not loaded, so a tab whose server result
                // was empty sends the request again on each selection.
                if (vacationListBean == null || vacationListBean.size() <= 0) {
                    getInformation(uid);
                } else {
                    tabAdapter.setData(vacationListBean);
                }
                break;
            case R.id.rb_introduce:
                tvTitle.setText("教师简介");
                rvInformation.setVisibility(View.GONE);
                rvCourseware.setVisibility(View.GONE);
                rvCurriculum.setVisibility(View.GONE);
                svScroll.setVisibility(View.VISIBLE);
                wbView.loadUrl("http://" + conten);

                break;
            case R.id.rb_courseware:
                tvTitle.setText("精品课件");
                rvInformation.setVisibility(View.GONE);
                rvCourseware.setVisibility(View.VISIBLE);
                rvCurriculum.setVisibility(View.GONE);
                svScroll.setVisibility(View.GONE);
                // Only a response with code 0 puts an entry in map, so after a failed request the
                // next selection of this tab retries.
                if (map.get(R.id.rb_courseware )== null) {
                    // Type "2" selects courseware and "3" selects recorded courses in the
                    // teamExpertNav request.
                    initData(uid, "2", R.id.rb_courseware);
                } else if (map.get(R.id.rb_courseware) != null) {
                    ((CurriculumAdapter) rvCourseware.getAdapter()).setData(map.get(R.id.rb_courseware), "2", nickname);
                }
                break;
            case R.id.rb_curriculum:
                tvTitle.setText("录播课程");
                rvInformation.setVisibility(View.GONE);
                rvCourseware.setVisibility(View.GONE);
                rvCurriculum.setVisibility(View.VISIBLE);
                svScroll.setVisibility(View.GONE);
                if (map.get(R.id.rb_curriculum )== null) {
                    initData(uid, "3", R.id.rb_curriculum);
                } else if (map.get(R.id.rb_curriculum) != null) {
                    ((CurriculumAdapter) rvCurriculum.getAdapter()).setData(map.get(R.id.rb_curriculum), "1", nickname);
                }
                break;
        }
    }

    /**
     * 获取精品课件和录播课程
     */
    private void initData(String uid, final String type, final int flag) {

        HttpHelp.getInstance().create(RemoteApi.class)
                .teamExpertNav(uid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<TeamExpertNavBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<TeamExpertNavBean> teamExpertNavBean) {
                        super.onNext(teamExpertNavBean);
                        TeamExpertNavBean bean = teamExpertNavBean.data;
                        // Any code other than 0 leaves the cache and the adapter unchanged.
                        if (teamExpertNavBean.getCode() == 0) {
                            // Caching before the adapter update means later selections of this tab
                            // take the cached branch in onCheckedChanged.
                            map.put(flag, bean.getList());
                            if (flag ==  R.id.rb_information ){

                            }else if (flag == R.id.rb_courseware) {
  couAdapter.setData(bean.getList(), type, nickname);
                            } else {
                                curriculumAdapter.setData(bean.getList(), "1", nickname);
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * Information list cache; it stays null until the first successful teamInformation response.
     */
    List<VacationListBean> vacationListBean;

    /**
     * merchId receives uid; the response fills both vacationListBean and tabAdapter.
     */
    private void getInformation(String merchId) {
        HttpHelp.getInstance().create(RemoteApi.class)
                .teamInformation(merchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<VacationListBean>>>(this, null) {
                    @Override
                    public void onNext(BaseBean<List<VacationListBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        if (listBaseBean.getCode() == 0) {
                            // Replaces any earlier list, so the click handler below always indexes
                            // the list last shown.
                            vacationListBean = listBaseBean.data;
                            tabAdapter.setData(vacationListBean);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });

        // The listener is set again on every call, right after the request is subscribed. It reads
        // vacationListBean at click time, so a position always refers to the list currently in the
        // adapter.
        tabAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View view, int position) {
                WebActivity.startActivity(context, "资讯详情", "http://" + vacationListBean.get(position).getContent());
            }
        });
    }
}
