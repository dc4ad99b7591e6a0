/*
 * Builds a home screen with a banner, an eight-entry navigation grid, a weather strip, shop and
 * news sections, seven nested child fragments and a map whose taps open TrainActivity for the
 * tapped point's province. getContentView inflates the layout and binds the views with
 * ButterKnife. onCreateView sets up the map and a reverse geocoder, initView attaches the child
 * fragments and click handlers, and getData starts the loads. Each network load subscribes on an
 * IO scheduler and delivers to the main thread, where its callback fills bound views.
 * onDestroyView drops the map and unbinds the views, so a new view redoes the map setup.
 */
package com.android.qizx.education.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.EducationPresenceActivity;
import com.android.qizx.education.activity.InforMationDetailsActivity;
import com.android.qizx.education.activity.MainActivity;
import com.android.qizx.education.activity.MoreInforMationActivity;
import com.android.qizx.education.activity.NewsActivity;
import com.android.qizx.education.activity.OrganizationActivity;
import com.android.qizx.education.activity.SetTingActivity;
import com.android.qizx.education.activity.ShopDetailActivity;
import com.android.qizx.education.activity.TeamDetailsListActivity;
import com.android.qizx.education.activity.TrainActivity;
import com.android.qizx.education.activity.VacationActivity;
import com.android.qizx.education.activity.WsdomListActivity;
import com.android.qizx.education.adapter.EducationAdapter;
import com.android.qizx.education.adapter.EducationNewInformationAdapter;
import com.android.qizx.education.adapter.EducationShopAdapter;
import com.android.qizx.education.adapter.OnStatelistener;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.EducationGridBean;
import com.android.qizx.education.bean.HomeWeatherBean;
import com.android.qizx.education.bean.NewInformationBean;
import com.android.qizx.education.bean.ShopGoodBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.GetStringH1;
import com.android.qizx.education.widget.MyMapView;
import com.android.qizx.education.widget.PullDownPopup;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.PopwindowUtils.ActionItem;
import com.qlzx.mylibrary.util.ToastUtil;
import com.qlzx.mylibrary.widget.NoScrollGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also acts as the click listener for the header icons, the search text, the shop "more" link and
 * the position selector; onClick tells them apart by view ID.
 */
public class BigEducationFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.gv_vacation)
    NoScrollGridView gvVacation;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.fm_recommend)
    FrameLayout fmRecommend;
    @BindView(R.id.fm_live)
    FrameLayout fmLive;
    @BindView(R.id.fm_recording)
    FrameLayout fmRecording;
    @BindView(R.id.fm_curriculum)
    FrameLayout fmCurriculum;
    @BindView(R.id.fm_team)
    FrameLayout fmTeam;
    @BindView(R.id.fm_vacation)
    FrameLayout fmVacation;
    @BindView(R.id.fm_wisdom)
    FrameLayout fmWisdom;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_temperature)
    ImageView ivTemperature;
    @BindView(R.id.gv_shop)
    NoScrollGridView gvShop;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shop_more)
    TextView tvShopMore;
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    @BindView(R.id.iv_information_pic)
    ImageView ivInformationPic;
    @BindView(R.id.tv_information_more)
    TextView tvInformationMore;
    @BindView(R.id.sv_scroll)
    ScrollView svScroll;
    @BindView(R.id.bigeducation_she)
    LinearLayout bigeducation_she;
    @BindView(R.id.mm_view)
    MyMapView myMapView;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    /**
     * Null when inflation failed in getContentView, which is why onDestroyView checks it before
     * unbinding.
     */
    Unbinder unbinder;
    private FragmentManager fragmentManager;
    private View view;
    /**
     * Reused across banner loads and cleared at the start of each successful response, so URLs
     * never pile up between calls.
     */
    private List<String> bannerList = new ArrayList<>();
    private EducationInformationFragment fragRecommend;
    private EducationInformationFragment fragLive;
    private EducationInformationFragment fragRecording;
    private EducationInformationFragment fragCurriculum;
    private TeamEducationFragment fragTeam;
    private TeamEducationFragment fragVacation;
    private TeamEducationFragment fragWisdom;
    private int i = 1;
    private OnStatelistener stateLisener;
    /**
     * Options for the position pop-up, filled in initView and handed to addPopu on every tap of
     * tvPosition.
     */
    private ArrayList<String> strings;
    /**
     * Holds at most one pop-up; addPopu dismisses and replaces it before building a new one.
     */
    PullDownPopup pullDownPopup;
    /**
     * Shop items from the last successful shopGood response, read by the grid's item click handler
     * to find the tapped item's ID.
     */
    private List<ShopGoodBean.ListBean> list;
    String mp4 = "http://media.learning-portal.example/48a556424ac94adeab19b8fd2a95eb80/a2c335c0f62a4e52a9153a46c1a3237c-5287d2089db37e62345123a1be272f8b.mp4";

    @Override
    public View getContentView(FrameLayout container) {
        // On any inflation or binding error the method logs the exception and returns an empty
        // View, so every bound field stays null and later code must tolerate that.
        try {
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_bigeducation, container, false);
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            // The tag expression evaluates to the String class name, not this fragment's name.
            Log.e("".getClass().getName(), e.getLocalizedMessage() + "");
            view = new View(mContext);
        }
        return view;
    }

    /**
     * Set the first time onCreateView runs with a bound map view, and reset to null in
     * onDestroyView so the next view repeats the setup.
     */
    private AMap aMap;
    GeocodeSearch geocoderSearch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // myMapView is only assigned by ButterKnife.bind in getContentView. If it is still null,
        // for example after the inflation fallback, no view is returned and none of the map setup
        // below runs.
        if(myMapView == null) return null;
        //示例化地图
        if(aMap == null) {
            // The map fragment is found through the activity's fragment manager, not the child
            // manager, so R.id.map has to resolve there or the cast and getMap() call fail.
            aMap =((SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            myMapView.setScrollView(svScroll);
            // Must come after aMap is assigned, because the style method finishes by calling into
            // aMap.
            setMapCustomStyleFile(getActivity());
        }

        // A new geocoder and listener are made on every onCreateView call. The listener launches
        // activities, so its results act on whichever view is current.
        geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only when the result code is 1000 is the address read. A non-empty province
                // opens TrainActivity with it as the "province" extra; a null or empty province
                // shows a toast instead. Any other code is only logged.
                if (i == 1000) {
                    String province = regeocodeResult.getRegeocodeAddress().getProvince();
                    String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    if (province != null && !"".equals(province)) {
                        startActivity(new Intent(getActivity(), TrainActivity.class).putExtra("province",province));
                    } else {
                        ToastUtil.showToast(mContext, "当前地址无培训活动");
                    }
                } else {
                    Log.e("RegeocodeSearched地图点击有错", "" + i);
                }

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (i == 1000) {
                    // Takes the first geocode match; an empty address list would make get(0)
                    // throw.
                    String formatAddress = geocodeResult.getGeocodeAddressList().get(0).getFormatAddress();
                    Log.e("onGeocodeSearched", formatAddress);
                } else {
                    Log.e("onGeocodeSearched地图点击有错", "" + i);
                }
            }
        });
        Log.e("sHA1", "" + GetStringH1.sHA1(mContext));
        // The camera starts at zoom 8, and zoom is then limited to the range 4 to 8.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(8));//缩放值
        aMap.setMaxZoomLevel(8);
        aMap.setMinZoomLevel(4);
        // A fixed starting point; the animation below moves the camera there.
        LatLng latLng = new LatLng(39.92421106207774, 116.39786327434547);//经纬度
        //第一个参数是目标经纬度，第二个是缩放级别
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 3));
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Order matters here: everything is switched off first, then only scroll and pinch-zoom
        // are turned back on. Reversing these calls would disable the two gestures again, and
        // rotate and tilt stay off either way.
        uiSettings.setAllGesturesEnabled(false);//关闭系列控制
        uiSettings.setScrollGesturesEnabled(true);//移动
        uiSettings.setZoomGesturesEnabled(true);//缩放
        //点击跳转搜索地图


        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap becomes a reverse-geocode query with a 200 radius around the point. The
                // answer arrives asynchronously in onRegeocodeSearched above, which decides
                // whether to open TrainActivity.
                LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
                RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");
                geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
                Log.e("latLng.latitude" + query.getLatLonType(), "latLng.longitude" + query.getPoiType());
            }
        });
        return view;
    }

    /**
     * Copies the bundled style.data asset into the app's files directory and points the map at
     * that copy, since the map reads its custom style from a file path.
     */
    private void setMapCustomStyleFile(Context context) {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open("style.data");
            // The buffer is sized from available() and filled by a single read call.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/style.data");
            // Any existing copy is deleted and a fresh file created, so each call writes the
            // current asset over the old style.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether the copy succeeded or threw, and a failure
            // while closing is only printed.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // These run after the try block whatever its outcome, so the style path is set and the
        // custom style enabled even if an IOException was caught above.
        aMap.setCustomMapStylePath(filePath + "/style.data");
        aMap.setMapCustomEnable(true);

    }

    public void setOnStateLisener(OnStatelistener lisener) {
        this.stateLisener = lisener;
    }

    /**
     * Requests the banner images. On code 0 each returned picture path is prefixed with the site
     * host to form a full URL. The banner is rebuilt only when at least one URL results, so a null
     * or empty data list leaves the banner as it was.
     */
    private void getBanner() {
        HttpHelp.getInstance().create(RemoteApi.class).advertising("101")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShopHeadBean.WheelBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<ShopHeadBean.WheelBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            List<ShopHeadBean.WheelBean> shopHeadBean = response.data;
                            bannerList.clear();
                            if (shopHeadBean != null) {
                                for (ShopHeadBean.WheelBean wheelBean : shopHeadBean) {
                                    bannerList.add("http://www.learning-portal.example" + wheelBean.getPic());
                                }
                            }
                            if (bannerList.size()>0) {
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

    private void getWeather() {
        // Weather needs the login token, so nothing is requested, and the strip keeps its layout
        // defaults, for a user who is not logged in.
        if (UserModel.isLogin()) {
            HttpHelp.getInstance().create(RemoteApi.class).homeWeather(UserModel.getUser().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<HomeWeatherBean>>(getActivity(), null) {
                        @Override
                        public void onNext(BaseBean<HomeWeatherBean> response) {
                            super.onNext(response);
                            // The tvLocation check keeps the callback from touching views after
                            // ButterKnife has unbound them, which sets bound fields back to null.
                            if (response.getCode() == 0 && tvLocation != null) {
                                HomeWeatherBean weatherBean = response.data;
                                tvLocation.setText(weatherBean.getArea());
                                tvTemperature.setText(weatherBean.getTemperature());
                                tvWeather.setText(weatherBean.getState());
                                GlideUtil.display(mContext, "http://www.learning-portal.example" + weatherBean.getImg(), ivTemperature);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });

        }
    }

    /**
     * Each path is cast to String in the image loader, so the list must hold full image URLs like
     * those getBanner builds. start() comes last so the banner runs with the loader and listener
     * already set. The click handler is empty, so taps on a slide do nothing.
     */
    public void setBannerData(List<String> bannerList) {
        //设置图片加载器
        banner.setImages(bannerList)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        String s = (String) path;
                        GlideUtil.display(mContext, s, imageView);
                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                })
                .start();
    }

    /**
     * Four list fragments differ only by the key passed to getInstance; initView places them into
     * the four information frames.
     */
    private void initEducationFragment() {
        fragRecommend = EducationInformationFragment.getInstance("4");
        fragLive = EducationInformationFragment.getInstance("2");
        fragRecording = EducationInformationFragment.getInstance("3");
        fragCurriculum = EducationInformationFragment.getInstance("1");
    }

    /**
     * ints and names are parallel arrays of eight entries, so ints[i] is paired with names[i].
     * Routing reads ints[position], so reordering ints changes where each cell goes. For example,
     * position 2 holds ic_train and opens TrainActivity with no province extra, unlike a map tap.
     */
    private void addGridData() {
        List<EducationGridBean> list = new ArrayList<>();
        final int[] ints = new int[]{R.mipmap.ic_education, R.mipmap.ic_team, R.mipmap.ic_train, R.mipmap.ic_wisdom,
                R.mipmap.ic_vacation, R.mipmap.ic_demeanour, R.mipmap.ic_mechanism, R.mipmap.ic_information};
        String[] names = new String[]{"在线教育", "专家团队", "培训活动", "智制汇", "快乐假期", "教育风采", "子机构", "资讯"};
        for (int i = 0; i < ints.length; i++) {
            list.add(new EducationGridBean(ints[i], names[i]));
        }
        EducationAdapter educationAdapter = new EducationAdapter(gvVacation);
        gvVacation.setAdapter(educationAdapter);
        educationAdapter.setData(list);
        gvVacation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (ints[position]) {
                    case R.mipmap.ic_education:
                        //在线教育
                        //跳到二级页面
                        ((MainActivity) getActivity()).onStateEducation();
                        break;
                    case R.mipmap.ic_team:
                        //专家团队
                        startActivity(new Intent(mContext, TeamDetailsListActivity.class));
                        break;
                    case R.mipmap.ic_train:
                        //培训活动
                        startActivity(new Intent(getActivity(), TrainActivity.class));
                        break;
                    case R.mipmap.ic_wisdom:
                        //智制汇
                        startActivity(new Intent(mContext, WsdomListActivity.class));
                        break;
                    case R.mipmap.ic_vacation:
                        //快乐假期
                        //跳到二级页面
                        ((MainActivity) getActivity()).onStateHappy();
                        break;
                    case R.mipmap.ic_demeanour:
                        //教育风采
                        startActivity(new Intent(getActivity(), EducationPresenceActivity.class));
                        break;
                    case R.mipmap.ic_mechanism:
                        //子机构
                        startActivity(new Intent(getActivity(), OrganizationActivity.class));
                        break;
                    case R.mipmap.ic_information:
                        //资讯、
                        startActivity(new Intent(getActivity(), MoreInforMationActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {

        strings = new ArrayList<>();
        strings.add("专家");
        strings.add("课件");
        strings.add("直播");
        strings.add("录播");
        titleBar.setVisibility(View.GONE);
        // Status 0 is passed to the inherited loadingLayout before any data arrives.
        loadingLayout.setStatus(0);
        //第一模块
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        initEducationFragment();

        transaction.replace(fmRecommend.getId(), fragRecommend);
        transaction.replace(fmLive.getId(), fragLive);
        transaction.replace(fmRecording.getId(), fragRecording);
        transaction.replace(fmCurriculum.getId(), fragCurriculum);

        // commit schedules the transaction rather than running it at once, so the child fragments
        // attach later on the main thread.
        transaction.commit();

        //第五模块
        FragmentTransaction transaction5 = fragmentManager.beginTransaction();

        initTeamFragment();
        transaction5.replace(fmTeam.getId(), fragTeam);
        transaction5.replace(fmVacation.getId(), fragVacation);
        transaction5.replace(fmWisdom.getId(), fragWisdom);

        // The second group fills the team, holiday and wisdom frames with three instances that
        // differ only by key.
        transaction5.commit();

        ivMessage.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvShopMore.setOnClickListener(this);
        tvPosition.setOnClickListener(this);

    }

    private void initTeamFragment() {
        fragTeam = TeamEducationFragment.getInstance("1");
        fragVacation = TeamEducationFragment.getInstance("2");
        fragWisdom = TeamEducationFragment.getInstance("3");
    }

    /**
     * Grid setup is local; the other five calls each fire an independent request whose callback
     * may run in any order, so no load relies on another having finished.
     */
    @Override
    public void getData() {
        getBanner();
        getWeather();
        addGridData();
        addShopData();
        addInformationData();
        addtrainActivity();

    }

    /**
     * On success the returned picture fills ivMap. A non-zero code toasts the server message, and
     * a failed request toasts the error text.
     */
    private void addtrainActivity() {
        HttpHelp.getInstance().create(RemoteApi.class).trainActivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ShopGoodBean>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<ShopGoodBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            GlideUtil.display(getActivity(), "http://www.learning-portal.example" + response.data.getPic(), ivMap);
                        } else {
                            ToastUtil.showToast(getActivity(), response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getActivity(), e.getLocalizedMessage());
                    }
                });
    }

    private void addInformationData() {
        final EducationNewInformationAdapter adapter = new EducationNewInformationAdapter(rvInformation);
        rvInformation.setAdapter(adapter);
        rvInformation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the list moves with the outer ScrollView instead of scrolling
        // on its own.
        rvInformation.setHasFixedSize(true);
        rvInformation.setNestedScrollingEnabled(false);
        rvInformation.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        HttpHelp.getInstance().create(RemoteApi.class).newInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<NewInformationBean>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<NewInformationBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // The item click and the "more" link are only attached after a
                            // successful response, so before that taps on them do nothing.
                            final NewInformationBean shopHeadBean = response.data;
                            GlideUtil.display(getActivity(), "http://www.learning-portal.example" + shopHeadBean.getPic(), ivInformationPic);
                            adapter.setData(shopHeadBean.getList());
                            adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View view, int position) {
                                    // The tapped row's ID is sent as a String "id" extra, taken
                                    // from the same list the adapter was given.
                                    startActivity(new Intent(mContext, InforMationDetailsActivity.class)
                                            .putExtra("id", "" + shopHeadBean.getList().get(position).getId()));
                                }
                            });
                            tvInformationMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    startActivity(new Intent(mContext, MoreInforMationActivity.class));
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    private void addShopData() {
        // The adapter is attached at once but stays empty until the response arrives, when the
        // list field and the adapter receive the same items.
        final EducationShopAdapter adapter = new EducationShopAdapter(gvShop);
        gvShop.setAdapter(adapter);
        HttpHelp.getInstance().create(RemoteApi.class).shopGood()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ShopGoodBean>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<ShopGoodBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {

                            GlideUtil.display(getActivity(), "http://www.learning-portal.example" + response.data.getPic(), ivShopPic);
                            list = response.data.getList();
                            adapter.setData(list);
                        } else {
                            ToastUtil.showToast(getActivity(), response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getActivity(), e.getLocalizedMessage());
                    }
                });
        gvShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid cells exist only after list has been filled, so position indexes the same
                // items the adapter is showing.
                ShopDetailActivity.startActivityWithParmeter(mContext, list.get(position).getId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map goes with the view; a new view looks up and sets up its own.
        aMap = null;
        // unbinder is null when inflation failed, so unbinding is skipped in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                //消息
                startActivity(new Intent(getContext(), NewsActivity.class));
                break;
            case R.id.iv_setting:
                //设置
                startActivity(new Intent(getContext(), SetTingActivity.class));
                break;
            case R.id.tv_search:
                //搜索
                startActivity(new Intent(getContext(), VacationActivity.class));
                break;
            case R.id.tv_shop_more:
                ((MainActivity) getActivity()).onStateShopping();
                break;
            case R.id.tv_position:
                // tvPosition serves as both the label to update and the anchor for the pop-up.
                addPopu(strings, tvPosition, tvPosition);
                break;
        }
    }

    /**
     * Each call replaces any open pop-up with a new one as wide as the text view, adds one action
     * per string and shows it under view. Choosing an item writes its title into the text view and
     * stores the matching string as its tag; choosing position 1 sets the tag to "课件". With an
     * empty list no pop-up is shown.
     */
    private void addPopu(List<String> strings, final TextView textview, View view) {
        if (pullDownPopup != null) {
            pullDownPopup.dismiss();
            pullDownPopup = null;
        }
        // The TextView width is already in pixels and is passed as is.
        pullDownPopup = new PullDownPopup(getActivity(), textview.getWidth());

        pullDownPopup.setItemOnClickListener(new PullDownPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                textview.setText(item.mTitle);
                // strings here is the parameter, captured by the listener, and it shadows the
                // field of the same name.
                textview.setTag(strings.get(position));
            }
        });
        for (int i = 0; i < strings.size(); i++) {
            pullDownPopup.addAction(new ActionItem(getActivity(), strings.get(i)));
        }
        if (strings.size() != 0) {
            pullDownPopup.show(view);
        }
    }

}
