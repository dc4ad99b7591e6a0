/*
 * Lets a logged-in user search courses and page through the results. getData loads history and hot
 * keywords into two SearchAdapter grids. Tapping a keyword copies it into the edit text and runs
 * onData, as do the Enter key and scrolling to the end of the results grid. onData keeps results
 * in data and resets them when the query text differs from searText; each page from
 * onlineEducationSearch is appended and shown by GoodsSearchAdapter, and tapping a result opens
 * CourseDetailActivity with its id. The fns view clears history on the server, and a
 * close-system-dialogs receiver lives from initView to onDestroy.
 */
package com.android.qizx.education.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.GoodsSearchAdapter;
import com.android.qizx.education.adapter.SearchAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CleanSearchRecordBean;
import com.android.qizx.education.bean.SearchListBean;
import com.android.qizx.education.bean.login.EducationSearchBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EducationSearchActivity extends BaseActivity {

    @BindView(R.id.search_EditText)
    EditText searchEditText;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.search_goodsSearch)
    RecyclerView searchGoodsSearch;
    @BindView(R.id.search)
    RecyclerView search;
    @BindView(R.id.fns)
    TextView fns;
    @BindView(R.id.search_RecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.LinearLayout_ll_hot)
    LinearLayout LinearLayoutLlHot;
    @BindView(R.id.ll_hots)
    LinearLayout llHots;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    private Unbinder bind;
    /**
     * Last visible position in the results grid, refreshed on every scroll and compared with the
     * adapter count to detect the end of the list.
     */
    private int lastVisibleItem;
    private GridLayoutManager gridLayoutManager;

    GoodsSearchAdapter goodsSearchAdapter;
    private SearchAdapter searchAdapter;
    private SearchAdapter searchRecycler;
    /**
     * Page number sent with each search: it starts at 1, goes up by one before each load-more and
     * is set back to 1 when the query text changes.
     */
    private int spage = 1;
    /**
     * True while a results request is running; noMore is set once a page comes back empty and is
     * cleared when a new search starts.
     */
    private boolean loading;
    private boolean noMore;

    @Override
    public void initView() {
        bind = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setVisibility(View.GONE);
        //recyclerview
        gridLayoutManager = new GridLayoutManager(context,3);
        searchGoodsSearch.setLayoutManager(gridLayoutManager);
        // History keywords show four per row and hot keywords two per row.
        search.setLayoutManager(new GridLayoutManager(context, 4));
        searchRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        searchAdapter = new SearchAdapter(search, 0);
        searchRecycler = new SearchAdapter(searchRecyclerView, 1);
        search.setAdapter(searchAdapter);
        searchRecyclerView.setAdapter(searchRecycler);
        //点击取消，关闭当前界面
        goodsSearchAdapter = new GoodsSearchAdapter(searchGoodsSearch,R.layout.item_education);
        searchGoodsSearch.setAdapter(goodsSearchAdapter);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shown results before the activity closes.
                goodsSearchAdapter.clear();
                finish();
            }
        });
        //注册Home键监听
        registerReceiver();
        searchGoodsSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more when scrolling stops on the last item, no request is running and
                // pages remain. For example, with 10 results the last visible position is 9, and
                // 9 + 1 == 10 requests the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && !noMore && lastVisibleItem + 1 == goodsSearchAdapter.getItemCount()) {
                    spage++;
                    onData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position comes from the manager attached to searchGoodsSearch, so it indexes
                // the same items as the adapter count.
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e("dispatchKeyEvent", "event.getKeyCode()+" + event.getKeyCode() + "++getAction++" + event.getAction());
        //点击软件盘的搜索事件
        //回车键_66
        if (event.getKeyCode() == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (searchEditText.getText().toString().equals(searText)) {
                clearResults();
            }
            onData();
        }
        // The event is still passed on, so normal key handling such as typing and back keeps
        // working.
        return super.dispatchKeyEvent(event);

    }

    /**
     * Null until registerReceiver runs; onDestroy checks it before unregistering.
     */
    private HomeWatcherReceiver mHomeWatcherReceiver = null;

    private void registerReceiver() {
        mHomeWatcherReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeWatcherReceiver, homeFilter);
    }

    /**
     * Results gathered across pages. The same list goes to the adapter and is read by the item
     * click listener, so click positions match the rows shown.
     */
    List<EducationSearchBean.DataBean> data = new ArrayList<>();
    /**
     * Query text of the last search. It is null before the first search, so the first search never
     * clears data.
     */
    private String searText;

    /** Drops the results shown, so the next reply starts again from the first page. */
    private void clearResults() {
        data.clear();
        spage = 1;
        lastVisibleItem = 0;
        noMore = false;
    }

    private void onData() {
        // Login is checked first because the user's token is sent with the request; empty input is
        // rejected next.
        if (!UserModel.isLogin()) {
            ToastUtil.showToast(context, "请登录");
            return;
        }
        if (searchEditText.getText().toString().length() == 0) {
            ToastUtil.showToast(context, "请输入");
            return;
        }
        // For example, after two pages for "java", typing "kotlin" clears data, sets spage back to
        // 1 and lastVisibleItem to 0. Searching the same text again keeps data.
        if (searText != null && !searText.equals(searchEditText.getText().toString())) {
            clearResults();
        }
        searText = searchEditText.getText().toString();
        loading = true;
        ToastUtil.showToast(context, "开始");
        //搜索框内容
        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .onlineEducationSearch(UserModel.getUser().getToken(), 1, searchEditText.getText().toString(), 1, spage,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<EducationSearchBean.DataBean>>>(context, null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading = false;
                        if (spage > 1) {
                            spage--;
                        }
                        Log.e("onError", "searchList:" + e.getLocalizedMessage());
                        ToastUtil.showToast(context, "出现错误");
                    }

                    @Override
                    public void onNext(BaseBean<List<EducationSearchBean.DataBean>> educationSearchBeanBaseBean) {
                        super.onNext(educationSearchBeanBaseBean);
                        loading = false;
                        if (educationSearchBeanBaseBean.data.size() == 0) {
                            noMore = true;
                        }
                        // Each reply's page is appended to the list, so data grows page by page
                        // for the same query.
                        data.addAll(educationSearchBeanBaseBean.data);
                        goodsSearchAdapter.setData(data);
                        goodsSearchAdapter.notifyDataSetChanged();
                        // The listener is set again on every reply; it looks up the course id in
                        // data by the tapped position.
                        goodsSearchAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                            @Override
                            public void onRVItemClick(ViewGroup parent, View view, int position) {
                                Intent intent = new Intent(context, CourseDetailActivity.class);
                                intent.putExtra("courseID", data.get(position).getId());
                                startActivity(intent);
                            }
                        });
                        // The "not found" toast appears only while data is still empty after
                        // appending. Otherwise the history and hot block is hidden and the results
                        // grid is shown.
                        if (data.size() == 0) {
                            ToastUtil.showToast(context, "未找到符合内容");
                        } else {
                            LinearLayoutLlHot.setVisibility(View.GONE);
                            searchGoodsSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Keyword lists from the last searchList reply; the click listeners index into them by
     * position.
     */
    private List<String> history;
    private List<String> hot;

    @Override
    public void getData() {
        /**
         * 历史/热门搜索
         */
        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .searchList(UserModel.getUser().getToken(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<SearchListBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<SearchListBean> searchListBeanBaseBean) {
                        super.onNext(searchListBeanBaseBean);
                        if (searchListBeanBaseBean.getCode() == 0) {
                            SearchListBean data = searchListBeanBaseBean.data;
                            history = data.getHistory();
                            hot = data.getHot();
                            // With no history, only the history block is hidden and the hot grid
                            // stays visible.
                            if (history.size() == 0) {
                                llHots.setVisibility(View.GONE);
                            }
                            searchAdapter.setData(history);
                            searchAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                                    // Clears the shown results before the tapped keyword is put in
                                    // the edit text and searched.
                                    goodsSearchAdapter.clear();
                                    searchEditText.setText(history.get(position));
                                    onData();
                                }
                            });
                            searchRecycler.setData(hot);
                            searchRecycler.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                                    goodsSearchAdapter.clear();
                                    searchEditText.setText(hot.get(position));
                                    onData();
                                }
                            });
                        } else {
                            ToastUtil.showToast(context, "" + searchListBeanBaseBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("onError", "searchList:" + e.getLocalizedMessage());
                    }
                });

        // This listener is attached inside getData, so clearing works only after getData has run.
        // The server message is always shown, and on code 0 the history grid and its block are
        // emptied and hidden.
        fns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpHelp.getInstance()
                        .create(RemoteApi.class)
                        .cleanSearchRecord(UserModel.getUser().getToken(), 2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<CleanSearchRecordBean>>(context, null) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("onError", "cleanSearchRecord:" + e.getLocalizedMessage());
                            }

                            @Override
                            public void onNext(BaseBean<CleanSearchRecordBean> cleanSearchRecordBeanBaseBean) {
                                super.onNext(cleanSearchRecordBeanBaseBean);
                                ToastUtil.showToast(context, "" + cleanSearchRecordBeanBaseBean.message);
                                if (cleanSearchRecordBeanBaseBean.getCode() == 0) {
                                    searchAdapter.clear();
                                    search.setVisibility(View.GONE);
                                    llHots.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views and unregisters the receiver; a failed unregister is caught and
        // printed so it cannot stop the destroy.
        super.onDestroy();
        bind.unbind();
        if (mHomeWatcherReceiver != null) {
            try {
                unregisterReceiver(mHomeWatcherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs each close-system-dialogs broadcast and its "reason" extra; a home-key reason is only
     * logged.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("onReceive", "intentAction =" + action);
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                Log.e("onReceive", "reason =" + reason);
                if (TextUtils.equals(SYSTEM_DIALOG_REASON_HOME_KEY, reason)) {
                    Log.e("onReceive", "reason =" );
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first, then the views are bound to this activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_education_search;
    }
}
