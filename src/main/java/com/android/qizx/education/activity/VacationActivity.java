/*
 * Runs a keyword search screen. getData fetches the user's past and popular search terms and shows
 * them in two grids. onData sends the text of searchEditText to getsearchIndex and shows the
 * returned list in searchGoodsSearch. A search starts from the Enter key or from tapping a past or
 * popular term, which first copies that term into searchEditText; tapping a result opens
 * ExerciseDetailActivity with the result's uid and type "1". The adapters and bound views are
 * created in initView and used by the response callbacks in getData and onData, so initView must
 * have run before those callbacks fire.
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
import com.android.qizx.education.adapter.SearchAdapter;
import com.android.qizx.education.adapter.VacationRecyAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CleanSearchRecordBean;
import com.android.qizx.education.bean.SearchIndexBean;
import com.android.qizx.education.bean.SearchListBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VacationActivity extends BaseActivity {

    /**
     * Tapping it asks the server to clear the search history; its listener is attached in getData,
     * not in initView.
     */
    @BindView(R.id.fns)
    TextView fns;
    @BindView(R.id.search_EditText)
    EditText searchEditText;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.search_goodsSearch)
    RecyclerView searchGoodsSearch;
    /**
     * Four-column grid of past search terms, filled through searchAdapter.
     */
    @BindView(R.id.search)
    RecyclerView search;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    /**
     * Two-column grid of popular terms, filled through searchRecycler.
     */
    @BindView(R.id.search_RecyclerView)
    RecyclerView searchRecyclerView;
    /**
     * Shown when a search returns an empty list and hidden when it returns items.
     */
    @BindView(R.id.LinearLayout_ll_hot)
    LinearLayout LinearLayoutLlHot;
    /**
     * Hidden when the fetched history is empty or after the history has been cleared; nothing in
     * this class makes it visible again.
     */
    @BindView(R.id.ll_hots)
    LinearLayout llHots;
    private SearchAdapter searchAdapter;
    private SearchAdapter searchRecycler;
    private VacationRecyAdapter vacationRecyAdapter;
    /**
     * Set from the searchList response; the term click listeners index into these lists by the
     * tapped position, so they must stay the same lists the adapters were given.
     */
    private List<String> history;
    private List<String> hot;
    /**
     * Returned by the binding in initView and released in onDestroy.
     */
    private Unbinder bind;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public int getContentView() {

        return R.layout.activity_vacation_search;
    }

    @Override
    public void initView() {
        // Binding has to come first, because every @BindView field is null until then and the
        // lines below use them.
        bind = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setVisibility(View.GONE);
        // Results scroll as a vertical list, while history terms sit four per row and popular
        // terms two per row.
        searchGoodsSearch.setLayoutManager(new LinearLayoutManager(context));
        search.setLayoutManager(new GridLayoutManager(context, 4));
        searchRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        searchAdapter = new SearchAdapter(search, 0);
        searchRecycler = new SearchAdapter(search, 1);
        search.setAdapter(searchAdapter);
        searchRecyclerView.setAdapter(searchRecycler);

        // The result adapter is created once; each search swaps its data instead of building a new
        // adapter.
        vacationRecyAdapter = new VacationRecyAdapter(searchGoodsSearch, R.layout.item_vacation_recy);
        searchGoodsSearch.setAdapter(vacationRecyAdapter);
        // The back text empties the result list before closing the screen.
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vacationRecyAdapter.clear();
                finish();
            }
        });
    }


    /**
     * Holds the list from the latest search response; the result click listener reads it by
     * position, and because this same list is handed to vacationRecyAdapter, the positions match
     * the rows shown.
     */
    private List<SearchIndexBean> data;

    /**
     * Pressing Enter (its key-down event) starts a search, and the event is still passed on to
     * the default dispatch so normal key handling continues.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            onData();

        }

        return super.dispatchKeyEvent(event);

    }

    /**
     * Sends the current text of searchEditText with the user's token and the fixed arguments 1, 1
     * and 10; results arrive on the main thread, so the adapter and views can be updated directly.
     */
    private void onData() {
        subscriptions.add(HttpHelp.getInstance()
                .create(RemoteApi.class)
                .getsearchIndex(UserModel.getUser().getToken(), 1, searchEditText.getText().toString(), 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<SearchIndexBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<SearchIndexBean>> bean) {
                        super.onNext(bean);
                        data = bean.data;
                        Log.e("onNext", "" + bean.toString());
                        ToastUtil.showToast(context, "" + bean.message);
                        // setData replaces whatever the adapter showed before, so a new search
                        // never appends to the previous one.
                        vacationRecyAdapter.setData(data);
                        Log.e("cleanSearchRecord", "cleanSearchRecord:" + bean.toString());
                        // With zero items a not-found toast appears and LinearLayoutLlHot is
                        // revealed; with one or more items that block is hidden and the result
                        // list is made visible.
                        if (data.size() == 0) {
                            ToastUtil.showToast(context, "未找到符合内容");
                            LinearLayoutLlHot.setVisibility(View.VISIBLE);
                        } else {
                            LinearLayoutLlHot.setVisibility(View.GONE);
                            searchGoodsSearch.setVisibility(View.VISIBLE);
                        }
                        // The listener is set again on every response, and it reads the field
                        // data, so it always uses the latest results.
                        vacationRecyAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                            @Override
                            public void onRVItemClick(ViewGroup parent, View view, int position) {
                                Intent intent = new Intent(context, ExerciseDetailActivity.class);
                                // The uid goes into the intent as a String extra, and type goes in
                                // as the String "1".
                                intent.putExtra("id", "" + data.get(position).getUid());
                                intent.putExtra("type", "1");
                                startActivity(intent);
                            }
                        });


                    }

                    // A failed request shows a no-content toast and leaves the result list as it
                    // was.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("异常", "" + e.getLocalizedMessage());
                        ToastUtil.showToast(context, "查询无内容");
                        Log.e("onError", "" + e.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Fetches history and popular terms with the argument 1, the same value the clear request
     * below sends, and then wires the clear button.
     */
    @Override
    public void getData() {

        subscriptions.add(HttpHelp.getInstance()
                .create(RemoteApi.class)
                .searchList(UserModel.getUser().getToken(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<SearchListBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<SearchListBean> bean) {
                        super.onNext(bean);
                        // Code 0 is treated as success; any other code only shows the server
                        // message.
                        if (bean.getCode() == 0) {
                            SearchListBean data = bean.data;
                            history = data.getHistory();
                            hot = data.getHot();
                            // The history block is hidden for an empty list, but nothing here
                            // makes it visible again.
                            if (history.size() == 0) {
                                llHots.setVisibility(View.GONE);
                            }


                            searchAdapter.setData(history);
                            searchAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View view, int position) {
                                    // Old results are cleared before the new request, so they do
                                    // not stay on screen while it is in flight.
                                    vacationRecyAdapter.clear();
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

        fns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscriptions.add(HttpHelp.getInstance()
                        .create(RemoteApi.class)
                        .cleanSearchRecord(UserModel.getUser().getToken(), 1)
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
                                // and block; the toast with the server message shows either way.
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
     * Nulls the bound view fields through the Unbinder saved in initView.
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
