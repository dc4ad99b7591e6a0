/*
 * Builds one education tab from three integer codes kept in the fragment arguments. onCreateView
 * reads the codes, binds the views, sets up the lists and calls getData. getData loads a
 * horizontal recommendation row for the first code. Codes 1 to 3 show a filter panel with five
 * filter grids, and a tap on a filter loads matching courses into reHoy. Other codes load course
 * lists for the second and third codes into reHos or reHoy. Every request goes into one shared
 * CompositeSubscription, which onDestroyView clears together with the ids marker.
 */
package com.android.qizx.education.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.CourseDetailActivity;
import com.android.qizx.education.activity.LiveNativeActivity;
import com.android.qizx.education.adapter.EducationRecommenAdapter;
import com.android.qizx.education.adapter.LiveStreamingAdapter;
import com.android.qizx.education.adapter.TabRecyclerViewAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.IdentityBean;
import com.android.qizx.education.bean.LiveStreamingBean;
import com.android.qizx.education.bean.RecommendBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.FlexBoxLayout;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;
import java.util.TreeMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TabEducationFragment extends BaseFragment {

    @BindView(R.id.re_hos)
    RecyclerView reHos;
    @BindView(R.id.moneys)
    TextView moneys;
    @BindView(R.id.numbers)
    TextView numbers;
    Unbinder unbinder;
    @BindView(R.id.re_hot)
    RecyclerView reHot;

    private EducationRecommenAdapter educationRecommenAdapter;
    @BindView(R.id.re_hoy)
    RecyclerView reHoy;
    @BindView(R.id.type1)
    RecyclerView type1;
    @BindView(R.id.type2)
    RecyclerView type2;
    @BindView(R.id.type3)
    RecyclerView type3;
    @BindView(R.id.type4)
    RecyclerView type4;
    @BindView(R.id.screen)
    TextView screen;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.ll_hos)
    LinearLayout llHos;
    @BindView(R.id.ll_hos2)
    LinearLayout llHos2;
    @BindView(R.id.type5)
    RecyclerView type5;
    @BindView(R.id.ll_hoy)
    LinearLayout llHoy;
    @BindView(R.id.fl_flex)
    FlexBoxLayout flFlex;

    private String type = null;
    private Integer registermoney;
    private Integer videomoney;
    /**
     * Holds every request started here, including the nested ones started by filter taps.
     * onDestroyView clears it; clear unsubscribes them all but leaves the final field reusable for
     * a recreated view.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The first code that this fragment's current view requested; cleared with the view.
     */
    public int ids;
    /**
     * Exactly three slots, filled by the constructor and again from the arguments. Other code reads
     * them by index 0 to 2.
     */
    private int[] ints = {0, 0, 0};//默认可传的值有3个，不能改变

    String id;

    private String Id;

    /**
     * The system recreates the fragment through the empty constructor; getInstance also keeps the
     * three codes in the arguments, from which onCreateView reads them.
     */
    @SuppressLint("ValidFragment")
    public TabEducationFragment(int type1, int type2, int type3) {//传入三个以便于之后网络请求
        // These values hold only until onCreateView replaces the array with the copy from the
        // arguments.
        ints[0] = type1;
        ints[1] = type2;
        ints[2] = type3;
    }

    public static TabEducationFragment getInstance(String sArgument, int type1, int type2, int type3) {

        Bundle bundle = new Bundle();
        // sArgument goes under "type", and the codes are stored both in the bundle and through the
        // constructor.
        bundle.putString("type", sArgument);
        bundle.putIntArray("ints", new int[]{type1, type2, type3});
        TabEducationFragment fragment = new TabEducationFragment(type1, type2, type3);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The system needs this for recreation; the codes come back from the arguments.
     */
    public TabEducationFragment() {

    }

    @Override
    public void initView() {
        // reHot scrolls horizontally, while reHos and reHoy are two-column grids. getData sets the
        // reHot manager again when results arrive.
        reHot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        reHos.setLayoutManager(new GridLayoutManager(getContext(), 2));
        reHoy.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    public String getType() {
        // Returns an empty string rather than null while type is unset.
        return type == null ? "" : type;
    }


    @Override
    public void getData() {//进行网络请求
        //与上次请求的类型相同时不再重复请求
        if (ints != null && ints[0] != ids) {
            // The code is sent as a string, so 2 becomes "2".
            subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).recommend(ints[0] + "").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<List<RecommendBean>>>(getActivity(), null) {
                        @Override
                        public void onNext(BaseBean<List<RecommendBean>> recommendBeanBaseBean) {
                            super.onNext(recommendBeanBaseBean);
                            if (recommendBeanBaseBean.getCode() == 0) {

                                // The list is final so the click listeners below can index into
                                // the same rows the adapter shows.
                                final List<RecommendBean> listBeans = recommendBeanBaseBean.data;
                                // An empty list creates no adapter, so reHot keeps whatever it
                                // showed before.
                                if (listBeans.size() != 0) {
                                    educationRecommenAdapter = new EducationRecommenAdapter(getActivity(), listBeans);
                                    reHot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                    reHot.setAdapter(educationRecommenAdapter);
                                    // A first code of 1 opens LiveNativeActivity with the
                                    // "course_id" extra. Every other code opens
                                    // CourseDetailActivity with the "courseID" extra.
                                    if (ints[0] == 1) {
                                        educationRecommenAdapter.setOnItemClick(new EducationRecommenAdapter.OnItemClick() {
                                            @Override
                                            public void setOnItemClick(View view, int postion) {
                                                Intent intent = new Intent(mContext, LiveNativeActivity.class);

                                                RecommendBean bean = listBeans.get(postion);
                                                intent.putExtra("course_id",bean.getId());

                                                startActivity(intent);
                                            }
                                        });
                                    }else {
                                        educationRecommenAdapter.setOnItemClick(new EducationRecommenAdapter.OnItemClick() {
                                            @Override
                                            public void setOnItemClick(View view, int postion) {
                                                RecommendBean bean = listBeans.get(postion);
                                                // The tapped id is also kept in the courseID field,
                                                // which always holds the last tapped course.
                                                courseID = bean.getId();
                                                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                                                intent.putExtra("courseID", courseID);
                                                startActivity(intent);
                                            }
                                        });
                                    }

                                }

                            } else {
                                // A non-zero result code shows the server's message instead of
                                // changing the list.
                                ToastUtil.showToast(getActivity(), recommendBeanBaseBean.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        }
        // Runs whether or not a request was made, so ids always ends up as the first code.
        ids = ints[0];
    }

    private String courseID;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the constructor's values with the array kept in the arguments, the copy that
        // outlives recreation through the empty constructor.
        ints = getArguments().getIntArray("ints");
        View view = inflater.inflate(R.layout.fragment_tab_education, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView needs the bound views, so it runs after bind. getData runs after it so reHot
        // already has a layout manager.
        initView();
        getData();
        if (ints != null) {
            // First codes 1, 2 and 3 swap llHos for the filter panel llHos2, hide llHoy and load
            // the five filter grids. The screen button toggles the slide-down panel flFlex.
            if (ints[0] == 3 || ints[0] == 2 || ints[0] == 1) {
                llHos.setVisibility(View.GONE);
                llHos2.setVisibility(View.VISIBLE);

                screen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShou();
                    }
                });
                onShouData();
                llHoy.setVisibility(View.GONE);
            } else if (ints[1] != 0) {
                getData(ints[1]);
                if (ints[2] != 0) {
                    getData(ints[2]);
                }
            }
        }

        return view;
    }

    private void onShouData() {
        //筛选条件网络请求框架
        onData(1, type1, "childname");
        onData(2, type2, "coursename");
        onData(3, type3, "gradename");
        onData(4, type4, "colligatename");
        onData(5, type5, "mstyle");
    }

    private void onData(int i, RecyclerView rev, String name) {
        // Fills one filter grid with a five-column list of options for index i. The rev and name
        // parameters are captured by the tap handler below.
        subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).screen(i + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(mContext, null) {
                    @Override
                    public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                        super.onNext(listBaseBean);

                        ToastUtil.showToast(mContext, listBaseBean.toString());

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
                        rev.setLayoutManager(gridLayoutManager);
                        TabRecyclerViewAdapter adapter = new TabRecyclerViewAdapter(rev);
                        rev.setAdapter(adapter);
                        adapter.setData(listBaseBean.data);
                        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                            @Override
                            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                // The query is a TreeMap, so its keys are kept in sorted order. It
                                // always carries the user token and type "6", plus this grid's key
                                // mapped to the tapped option's title.
                                TreeMap<String, String> map = new TreeMap<String, String>();
                                map.put("token", UserModel.getUser().getToken());
                                map.put("type", "6");
                                map.put(name, listBaseBean.data.get(position).getTitle());

                                subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).liveStreaming(map)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseSubscriber<BaseBean<List<LiveStreamingBean>>>(getContext(), null) {
                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                            }

                                            @Override
                                            public void onNext(BaseBean<List<LiveStreamingBean>> listBaseBean) {
                                                super.onNext(listBaseBean);
                                                if (listBaseBean.getCode() == 0) {

                                                    // Each result builds a new adapter for reHoy,
                                                    // replacing the rows from any earlier filter.
                                                    LiveStreamingAdapter adapter = new LiveStreamingAdapter(reHoy, ints[0]);
                                                    adapter.setData(listBaseBean.data);
                                                    reHoy.setAdapter(adapter);
                                                    adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                                        @Override
                                                        public void onRVItemClick(ViewGroup parent, View itemView, int position) {


                                                            String id = listBaseBean.data.get(position).getId();
                                                            courseID = id;
                                                            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                                                            intent.putExtra("courseID", courseID);
                                                            startActivity(intent);
                                                        }
                                                    });
                                                    // Toggles the filter panel once results are shown,
                                                    // so an open panel slides shut.
                                                    onShou();
                                                } else {
                                                    ToastUtil.showToast(getContext(), listBaseBean.message + "");
                                                }
                                            }
                                        }));


                            }
                        });


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed filter request shows the error's localized message.
                        ToastUtil.showToast(mContext, e.getLocalizedMessage());
                    }
                }));
    }


    public void onShou() {
        //进行平移动画
        if (flFlex.getVisibility() == View.GONE) {
            new ObjectAnimator();
            ObjectAnimator translationX = ObjectAnimator.ofFloat(flFlex, "translationX", 0f, 0f);
            new ObjectAnimator();
            ObjectAnimator translationY = ObjectAnimator.ofFloat(flFlex, "translationY", -llHos2.getMeasuredHeight(), 0f);
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.playTogether(translationX, translationY);
            animatorSet1.setDuration(1000);
            animatorSet1.start();

            // Opening makes the panel visible at once so the slide-in can be seen.
            flFlex.setVisibility(View.VISIBLE);
        } else {
            new ObjectAnimator();
            ObjectAnimator translationX = ObjectAnimator.ofFloat(flFlex, "translationX", 0f, 0f);
            new ObjectAnimator();
            ObjectAnimator translationY = ObjectAnimator.ofFloat(flFlex, "translationY", 0f, -llHos2.getMeasuredHeight());
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.playTogether(translationX, translationY);
            animatorSet1.setDuration(1000);
            animatorSet1.start();
            // Adding the listener after start still works because the animation ends later on the
            // main thread.
            animatorSet1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Closing hides the panel only after the slide ends, so it stays visible while
                    // it moves.
                    flFlex.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

    }


    private void getData(final int type) {
        // Requests the course list for one type using the user's token. Types below 4 fill reHos
        // and the rest fill reHoy, although the adapter is always built on reHoy with the first
        // code.
        Log.e("getData", type + "");
        subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).liveStreaming(UserModel.getUser().getToken(), type + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<LiveStreamingBean>>>(getContext(), null) {
                    @Override
                    public void onNext(BaseBean<List<LiveStreamingBean>> listBaseBean) {
                        super.onNext(listBaseBean);

                        Log.e("listBaseBean", "" + listBaseBean.toString());
                        final List<LiveStreamingBean> data = listBaseBean.data;
                        LiveStreamingAdapter adapter = new LiveStreamingAdapter(reHoy, ints[0]);
                        adapter.setData(data);
                        if (type < 4) {
                            reHos.setAdapter(adapter);
                        } else {
                            reHoy.setAdapter(adapter);
                        }
                        // Types 1, 3, 4 and 6 open LiveNativeActivity with a "type" extra: 4 for
                        // types 1 and 4, and 5 for types 3 and 6. For example, type 6 fills reHoy
                        // and opens the live screen with 5. Other types, such as 2, open
                        // CourseDetailActivity.
                        if (type == 1 || type == 4 || type == 6 || type == 3) {
                            adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                    Intent intent = new Intent(mContext, LiveNativeActivity.class);
                                    intent.putExtra("course_id", data.get(position).getId());
                                    if (type == 1 || type == 4) {
                                        intent.putExtra("type", 4);
                                    } else if (type == 6 || type == 3) {
                                        intent.putExtra("type", 5);
                                    }
                                    startActivity(intent);
                                }
                            });
                        } else {
                            adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                                    String id = listBaseBean.data.get(position).getId();
                                    courseID = id;
                                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                                    intent.putExtra("courseID", courseID);
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
        // Resetting ids lets a recreated view request the recommendation row again, because
        // getData then no longer matches it.
        ids = 0;
        // This clears the bound views; the requests still running were cancelled above.
        unbinder.unbind();
    }

    @Override
    public View getContentView(FrameLayout mRootView) {
        // The view is built in this class's own onCreateView override instead.
        return null;
    }

}
