/*
 * Runs a goods search screen through BaseActivity's getContentView, initView and getData hooks.
 * initView sets up three lists: history terms in a four-column grid, hot terms in a two-column
 * grid and results in a single column. getData fills the two term lists from searchList and wires
 * the clear-history button. A search starts from the Enter key or from a tap on a history or hot
 * term, which first writes the term into the text box. onData then sends that text with the user's
 * token to goodsSearch, shows the results in place of the hot section, and a tapped result opens
 * ShopDetailActivity with its goods id.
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

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.GoodsSearchsAdapter;
import com.android.qizx.education.adapter.SearchAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CleanSearchRecordBean;
import com.android.qizx.education.bean.SearchListBean;
import com.android.qizx.education.bean.login.GoodsSearchBean;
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

/**
 * Search screen: shows the user's history and hot terms from the server, runs a goods search from
 * the text box, and opens the goods detail when a result is tapped.
 */
public class SearchActivity extends BaseActivity {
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
    /**
     * The last goodsSearch response, read by position by the result listener set in initView.
     */
    private BaseBean<List<GoodsSearchBean>> listBaseBean;
    private SearchAdapter searchAdapter;
    private SearchAdapter searchRecycler;
    private GoodsSearchsAdapter goodsSearchsAdapter;
    /**
     * history and hot hold the lists from the last searchList response. The term listeners index
     * into them, so positions match what the adapters show only because the same lists are passed
     * to setData.
     */
    private List<String> history;
    private List<String> hot;
    /**
     * Results of the latest goodsSearch. The listener installed in onData maps a tapped position
     * to a goods id through this list.
     */
    private List<GoodsSearchBean> data;

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setVisibility(View.GONE);
        searchGoodsSearch.setLayoutManager(new LinearLayoutManager(context));
        // Four columns for history terms, two for hot terms, and a plain vertical list for
        // results.
        search.setLayoutManager(new GridLayoutManager(context, 4));
        searchRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The two SearchAdapter instances differ only in their last argument, 0 for history and 1
        // for hot terms.
        searchAdapter = new SearchAdapter(search, 0);
        searchRecycler = new SearchAdapter(search, 1);
        search.setAdapter(searchAdapter);
        searchRecyclerView.setAdapter(searchRecycler);
        goodsSearchsAdapter = new GoodsSearchsAdapter(searchGoodsSearch, R.layout.item_search);
        searchGoodsSearch.setAdapter(goodsSearchsAdapter);
        // The cancel text empties the results list and closes the screen.
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSearchsAdapter.clear();
                finish();
            }
        });
        // This listener is replaced by the one set in onData once a response arrives. Before that
        // the results list is empty, so there is nothing to tap.
        goodsSearchsAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                ShopDetailActivity.startActivityWithParmeter(context,listBaseBean.data.get(position).getId());
            }
        });

    }

    /**
     * Sends whatever the text box holds, empty or not, which is why every caller sets the text
     * before calling this. The request runs on the io scheduler, and the callback is delivered on
     * the main thread, where the views are changed.
     */
    private void onData() {
        HttpHelp.getInstance().create(RemoteApi.class)
                .goodsSearch(UserModel.getUser().getToken(), searchEditText.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<GoodsSearchBean>>>(context, null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(BaseBean<List<GoodsSearchBean>> brandBeanBaseBean) {
                        super.onNext(brandBeanBaseBean);
                        // Kept for the result listener installed in initView.
                        listBaseBean = brandBeanBaseBean;
                        // data is kept apart from the adapter so the item listener below can map a
                        // tapped position back to its goods id.
                        data = brandBeanBaseBean.data;
                        // The adapter and data get the same list, so an adapter position is also a
                        // valid index into data.
                        goodsSearchsAdapter.setData(brandBeanBaseBean.data);
                        // Any exception while wiring or showing the results, such as a null data
                        // list in the response, is only printed, and the screen stays as it was.
                        try {
                            goodsSearchsAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                    ShopDetailActivity.startActivityWithParmeter(context, data.get(position).getId());
                                }
                            });
                            // With 0 results only a toast appears and the hot section stays
                            // visible. With 5 results the hot section is hidden and the results
                            // list shows those 5 rows.
                            if (data.size() == 0) {
                                ToastUtil.showToast(context, "未找到符合内容");
                            } else {
                                LinearLayoutLlHot.setVisibility(View.GONE);
                                searchGoodsSearch.setVisibility(View.VISIBLE);
                                ToastUtil.showToast(context, "完成");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    @Override
    public void getData() {
        // Requests the history and hot terms with the argument 3, the same value the clear request
        // below sends.
        HttpHelp.getInstance().create(RemoteApi.class)
                .searchList(UserModel.getUser().getToken(), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<SearchListBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<SearchListBean> searchListBeanBaseBean) {
                        super.onNext(searchListBeanBaseBean);
                        // Code 0 means success. Any other code shows the server's message and
                        // leaves both term lists unfilled.
                        if (searchListBeanBaseBean.getCode() == 0) {
                            SearchListBean data = searchListBeanBaseBean.data;
                            history = data.getHistory();
                            hot = data.getHot();
                            // An empty history hides llHots, while the hot list below is filled
                            // either way.
                            if (history.size() == 0) {
                                llHots.setVisibility(View.GONE);
                            }

                            searchAdapter.setData(history);

                            // Tapping a term clears the old results, puts the term in the box and
                            // searches, because onData reads the box instead of taking the term as
                            // an argument.
                            searchAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                    goodsSearchsAdapter.clear();
                                    searchEditText.setText(history.get(position));
                                    onData();

                                }
                            });
                            searchRecycler.setData(hot);
                            searchRecycler.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                    goodsSearchsAdapter.clear();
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

        // The clear request is only wired here and is sent only when fns is tapped.
        fns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpHelp.getInstance().create(RemoteApi.class)
                        .cleanSearchRecord(UserModel.getUser().getToken(), 3)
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
                                // The server's message is shown for success and failure alike.
                                ToastUtil.showToast(context, "" + cleanSearchRecordBeanBaseBean.message);
                                // Only on success are the local history rows dropped and both
                                // history views hidden. The hot list is left as it is.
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
    public boolean dispatchKeyEvent(KeyEvent event) {//回车搜索
        // Both the key-down and the key-up of Enter pass here, and only the key-up starts a
        // search.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_UP) {
            onData();
        }
        // The event still goes through the default dispatch, so the focused view receives Enter as
        // well.
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


}
