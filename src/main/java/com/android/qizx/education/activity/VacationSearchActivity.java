/*
 * Runs a search screen for vacation items. getData fetches past and popular terms into two grids
 * and wires the clear button. Tapping a term or pressing Enter calls onData, which sends the text
 * of searchEditText to vacationSearch. Each response is appended to data1, and the whole list is
 * handed to vacationRecyAdapter. A scroll listener watches the result list and calls onData again
 * when scrolling stops with the last row visible, and tapping a result opens
 * ExerciseDetailActivity.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.android.qizx.education.adapter.VacationRecyAdapters;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CleanSearchRecordBean;
import com.android.qizx.education.bean.SearchListBean;
import com.android.qizx.education.bean.VacationListBean;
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
import rx.subscriptions.CompositeSubscription;

public class VacationSearchActivity extends BaseActivity {

    @BindView(R.id.search_text)
    TextView searchText;
    /**
     * Vertical result list; its layout manager is kept in linearLayoutManager so the scroll
     * listener can read the last visible row.
     */
    @BindView(R.id.search_goodsSearch)
    RecyclerView searchGoodsSearch;
    @BindView(R.id.search)
    RecyclerView search;
    @BindView(R.id.fns)
    TextView fns;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.search_EditText)
    EditText searchEditText;

    /**
     * History block, hidden when the fetched history is empty or after it has been cleared.
     */
    @BindView(R.id.ll_hots)
    LinearLayout llHots;
    @BindView(R.id.search_RecyclerView)
    RecyclerView searchRecyclerView;
    /**
     * Hidden once a search returns at least one item.
     */
    @BindView(R.id.LinearLayout_ll_hot)
    LinearLayout LinearLayoutLlHot;

    GoodsSearchAdapter goodsSearchAdapter;
    private SearchAdapter searchAdapter;
    private Unbinder bind;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private SearchAdapter searchRecycler;
    /**
     * Set from the searchList response; the term click listeners read it by tapped position.
     */
    private List<String> history;
    private List<String> hot;//热门搜索
    /**
     * Index of the last visible result row, refreshed on every scroll event.
     */
    private int lastVisibleItem;
    private LinearLayoutManager linearLayoutManager;
    private VacationRecyAdapters vacationRecyAdapter;
    /**
     * Incremented by the scroll listener each time the end of the list is reached.
     */
    private int spage = 1;//页数
    private String searText;
    /**
     * True while a page request runs, and once a page came back empty; the scroll listener then
     * asks for no further page.
     */
    private boolean loading;
    private boolean noMore;
    /**
     * Every item returned so far, in arrival order; the adapter is always given this whole list
     * rather than a single response.
     */
    private List<VacationListBean> data1 = new ArrayList<>();
    List<EducationSearchBean.DataBean> data;

    @Override
    public int getContentView() {

        return R.layout.activity_education_search;
    }

    @Override
    public void initView() {
        // Binding has to come first, because the @BindView fields used below are null until then.
        bind = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setVisibility(View.GONE);
        // Kept as a field because onScrolled asks it for the last visible position.
        linearLayoutManager = new LinearLayoutManager(context);
        searchGoodsSearch.setLayoutManager(linearLayoutManager);
        search.setLayoutManager(new GridLayoutManager(context, 4));
        searchRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        searchAdapter = new SearchAdapter(search, 0);
        searchRecycler = new SearchAdapter(search, 1);
        search.setAdapter(searchAdapter);
        searchRecyclerView.setAdapter(searchRecycler);
        //创建适配器
        vacationRecyAdapter = new VacationRecyAdapters(searchGoodsSearch, R.layout.item_vacation_recy);
        searchGoodsSearch.setAdapter(vacationRecyAdapter);

        // The back text empties the result list before closing the screen.
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vacationRecyAdapter.clear();
                finish();
            }
        });
        //监听是否滑到底部
        searchGoodsSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //如果最后一个可见的item的下标等于  数据集的总数减一说明已经滑动到最后了
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && !noMore && lastVisibleItem + 1 == vacationRecyAdapter.getItemCount()) {
                    // For example, with 10 rows and lastVisibleItem 9, 9 + 1 equals 10 once
                    // scrolling stops, so the counter advances and a further request is sent;
                    // while a fling is still moving, a page is loading or none is left, nothing
                    // is sent.
                    spage++;

                    onData();
                }
            }

            /**
             * 监听recyclerView的状态
             * 在这个方法里拿到目前显示的item的下标并赋值给令一个全局变量
             * @param recyclerView
             * @param dx
             * @param dy
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded here because onScrollStateChanged receives no position of its own to
                // compare.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            }
        });

    }

    /**
     * A press of the Enter key starts a search, then the event goes on to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //键盘值66为键盘上的确定编号
        if (event.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (searchEditText.getText().toString().equals(searText)) {
                clearResults();
            }
            onData();

        }

        return super.dispatchKeyEvent(event);

    }

    private void clearResults() {
        data1.clear();
        spage = 1;
        lastVisibleItem = 0;
        noMore = false;
    }

    private void onData() {
        if (searText != null && !searText.equals(searchEditText.getText().toString())) {
            clearResults();
        }
        searText = searchEditText.getText().toString();
        loading = true;
        // The request carries the current text, the user's token, the fixed arguments 1 and 10 and
        // the page; results come back on the main thread, so views can be updated directly.
        subscriptions.add(HttpHelp.getInstance()
                .create(RemoteApi.class)
                .vacationSearch(searchEditText.getText().toString(), UserModel.getUser().getToken(), 1, 10, spage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<VacationListBean>>>(context, null) {
                    // A failure shows a no-content toast, keeps the rows already shown and steps a
                    // later page back, so the next scroll asks for it again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading = false;
                        if (spage > 1) {
                            spage--;
                        }
                        Log.e("异常", "" + e.getLocalizedMessage());
                        ToastUtil.showToast(context, "查询无内容");
                    }

                    @Override
                    public void onNext(BaseBean<List<VacationListBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        loading = false;
                        ToastUtil.showToast(context, "" + listBaseBean.message);
                        // New items are added after the old ones and the adapter gets the combined
                        // list, so earlier results stay on screen.
                        data1.addAll(listBaseBean.data);
                        vacationRecyAdapter.setData(data1);
                        // The empty check looks at this response alone: with 10 rows shown and an
                        // empty reply, the 10 rows stay and the not-found toast appears.
                        if (listBaseBean.data.size() == 0) {
                            noMore = true;
                            ToastUtil.showToast(context, "未找到符合内容");
                        } else {
                            LinearLayoutLlHot.setVisibility(View.GONE);
                            searchGoodsSearch.setVisibility(View.VISIBLE);
                        }

                        // The listener is replaced on each response; the id is read with getId and
                        // sent as a String extra, together with type "1".
                        vacationRecyAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                            @Override
                            public void onRVItemClick(ViewGroup parent, View view, int position) {
                                Intent intent = new Intent(context, ExerciseDetailActivity.class);
                                intent.putExtra("id", "" + vacationRecyAdapter.getItem(position).getId());
                                intent.putExtra("type", "1");
                                startActivity(intent);
                            }
                        });

                    }
                }));
    }

    /**
     * Uses the argument 4 both here and in the clear request, so the history that is fetched and
     * the history that is cleared are requested with the same value.
     */
    @Override
    public void getData() {

        subscriptions.add(HttpHelp.getInstance()//拿到历史搜索与热门搜索
                .create(RemoteApi.class)
                .searchList(UserModel.getUser().getToken(), 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<SearchListBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<SearchListBean> bean) {
                        super.onNext(bean);
                        Log.e("searchList:", "" + bean.toString());
                        // Code 0 is treated as success; any other code only shows the server
                        // message.
                        if (bean.getCode() == 0) {
                            SearchListBean data = bean.data;
                            history = data.getHistory();
                            hot = data.getHot();
                            // The history block is hidden for an empty list, and nothing here
                            // makes it visible again.
                            if (history.size() == 0) {
                                llHots.setVisibility(View.GONE);
                            }
                            searchAdapter.setData(history);
                            searchAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View view, int position) {
                                    // Clearing the adapter first empties the visible rows before
                                    // the request for the tapped term goes out.
                                    vacationRecyAdapter.clear();
                                    clearResults();
                                    searchEditText.setText(history.get(position));
                                    onData();
                                }
                            });
                            // Popular terms go to the second adapter, whose listener works the
                            // same way as the history one.
                            searchRecycler.setData(hot);
                            searchRecycler.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View view, int position) {
                                    vacationRecyAdapter.clear();
                                    clearResults();
                                    searchEditText.setText(hot.get(position));
                                    onData();
                                }


                            });
                        } else {
                            ToastUtil.showToast(context, "" + bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("onError", "searchList:" + e.getLocalizedMessage());
                    }
                }));

        // The clear button is wired after the fetch has started; its request runs each time it is
        // tapped.
        fns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//清除搜索
                subscriptions.add(HttpHelp.getInstance()
                        .create(RemoteApi.class)
                        .cleanSearchRecord(UserModel.getUser().getToken(), 4)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<CleanSearchRecordBean>>(context, null) {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("onError", "cleanSearchRecord:" + e.getLocalizedMessage());
                            }

                            @Override
                            public void onNext(BaseBean<CleanSearchRecordBean> bean) {
                                super.onNext(bean);
                                ToastUtil.showToast(context, "" + bean.message);
                                // Only code 0 removes the local history items and hides the grid
                                // and block; the server message toast shows either way.
                                if (bean.getCode() == 0) {
                                    searchAdapter.clear();
                                    search.setVisibility(View.GONE);
                                    llHots.setVisibility(View.GONE);
                                }
                            }
                        }));
            }
        });


    }

    /**
     * Cancels the requests still running, then nulls the bound view fields through the Unbinder
     * saved in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        bind.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
