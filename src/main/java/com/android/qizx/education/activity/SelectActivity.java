/*
 * Shows the user's shipping addresses in a vertical list and hands the tapped one back to the
 * screen that opened this one. initView connects the RecyclerView to a SelectAdapter over the
 * shared data list. getData then requests the list with the current user's token, and the callback
 * on the main thread replaces data and refreshes the adapter. A tap puts that row's address, id
 * and name into a result Intent and finishes. The title bar's right text opens address management,
 * and the bottom button opens CompileActivity.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.SelectAdapter;
import com.android.qizx.education.bean.AddressBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择界面
 */
public class SelectActivity extends BaseActivity implements OnRVItemClickListener {
    @BindView(R.id.rv_views)
    RecyclerView rvViews;
    @BindView(R.id.but_com)
    Button butCom;
    /**
     * Backing list shared by the adapter and onRVItemClick. It starts empty and is replaced, not
     * filled, when the server answers, so every replacement must be followed by adapter.setData or
     * the rows and the tap lookup drift apart.
     */
    private List<AddressBean> data = new ArrayList<>();
    private SelectAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("选择收货地址");
        titleBar.setRightTextRes("管理");
        // The right-hand title text opens AddressActivity. This screen stays on the back stack
        // underneath it and does not reload by itself when the user returns.
        titleBar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SelectActivity.this, AddressActivity.class);
            }
        });
        adapter = new SelectAdapter(rvViews);
        rvViews.setLayoutManager(new LinearLayoutManager(this));
        rvViews.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvViews.setAdapter(adapter);
        // Gives the adapter the still empty list, so it draws no rows until the request in getData
        // returns.
        adapter.setData(data);
        adapter.setOnRVItemClickListener(this);
    }

    @Override
    public void getData() {
        adapter.setData(data);
        // The request is asynchronous, so the notify on the next line only redraws the current,
        // possibly empty, list. The real refresh happens in onNext. UserModel.getUser() must
        // return a user here, or reading the token fails.
        getaddressListDate(UserModel.getUser().getToken());
        adapter.notifyDataSetChanged();
        butCom.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(SelectActivity.this, CompileActivity.class);
                    }
                }
        );
    }

    public void getaddressListDate(String token) {
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so onNext may touch the adapter directly.
        HttpHelp.getInstance().create(RemoteApi.class).getaddressList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<AddressBean>>>(SelectActivity.this, null) {
                    @Override
                    public void onNext(BaseBean<List<AddressBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        int code = listBaseBean.getCode();
                        // Only code 0 updates the list; any other code leaves the rows already
                        // shown.
                        if (code == 0) {
                            // data now refers to the server's list object, so later taps index
                            // into this same list.
                            data = listBaseBean.data;
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        Intent intent = new Intent(this,InvoicesActivity.class);
        // position comes from the adapter and indexes data directly. This relies on the adapter
        // showing exactly the list last passed to setData.
        intent.putExtra(SelectActivityADDRESS,data.get(position).getAddress());
        intent.putExtra(SelectActivityID,data.get(position).getId());
        intent.putExtra(SelectActivityNAME,data.get(position).getName());
        // RESULT_OK plus finish delivers the three extras to whichever activity started this one
        // for a result, through its result callback.
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Extra keys are private, so the receiving screen must use the same literal strings to read
     * the id, name and address.
     */
    private final static String SelectActivityID = "SelectActivityID";
    private final static String SelectActivityNAME = "SelectActivityNAME";
    private final static String SelectActivityADDRESS = "SelectActivityADDRESS";
}
