/*
 * Shows the signed-in user's saved delivery addresses in a list, lets the user pick a default
 * address, and opens CompileActivity from a button. initView builds the adapter and registers this
 * activity for child clicks. getData loads the list with the user's token and wires the button.
 * Tapping the default checkbox updates the checked state in the adapter immediately and then sends
 * the choice to the server. A rejected or failed request triggers a reload, so the list falls back
 * to whatever the server holds. Both requests run on the io scheduler and deliver their results on
 * the main thread.
 */
package com.android.qizx.education.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.AddressAdapter;
import com.android.qizx.education.bean.AddressBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.DefaultBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnItemChildClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressActivity extends BaseActivity implements OnItemChildClickListener {

    /**
     * Holds the rows that are shown. Click handling reads items from adapter.getData(), not from
     * the data field.
     */
    private AddressAdapter adapter;
    @BindView(R.id.rv_views)
    RecyclerView rvViews;

    @BindView(R.id.but_com)
    Button butCom;
    /**
     * Starts empty and is replaced by the server's list on each successful load, which is then
     * handed to the adapter.
     */
    private List<AddressBean> data = new ArrayList<>();

    @Override
    public int getContentView() {

        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("管理收货地址");
        adapter = new AddressAdapter(rvViews);
        rvViews.setLayoutManager(new LinearLayoutManager(this));
        rvViews.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Clears the checked flag on every row of the adapter's list and leaves none checked until the
     * caller marks one. On an empty list the loop does nothing. It does not refresh the view; the
     * caller does that.
     */
    private void setFalse() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setChecked(false);
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        // Only the cb_default child reacts to a tap; child clicks on any other view are ignored.
        if (view.getId() == R.id.cb_default) {
            // The list is updated locally before the server replies; if the request fails the
            // list is reloaded from the server.
            setFalse();

            String id = adapter.getData().get(position).getId();
            getindexDate(UserModel.getUser().getToken(), id);
            adapter.getData().get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getData() {
       // The current user's token is read on every call. The button listener is also attached here
       // rather than in initView.
       getaddressListDate(UserModel.getUser().getToken());

        butCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddressActivity.this, CompileActivity.class);
            }
        });
    }

    /**
     * Fetches the address list. Only a response code of 0 replaces the data and the adapter
     * contents; any other code, or an error, leaves the displayed list as it was.
     */
    public void getaddressListDate(String token) {
        HttpHelp.getInstance().create(RemoteApi.class)
                .getaddressList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<AddressBean>>>(this, null) {
                    @Override
                    public void onNext(BaseBean<List<AddressBean>> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            // Replacing the list also replaces any checked flags set locally by a
                            // tap, so after a reload the checkbox shows the server's state.
                            data = bean.data;
                            adapter.setData(data);
                            Log.d("devlog", "我刷新了");
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the chosen default address id for the given token. Success only shows a message,
     * because the list was already updated when the row was tapped.
     */
    private void getindexDate(String token, String id) {
        HttpHelp.getInstance().create(RemoteApi.class)
                .getindex(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<DefaultBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<DefaultBean> bean) {
                        super.onNext(bean);
                        // On a non-zero code a message is shown and the list is reloaded from the
                        // server.
                        if (bean.getCode() == 0) {

                                DefaultBean data = bean.data;
                                ToastUtil.showToast(context, "设置默认成功");

                        } else {
                            ToastUtil.showToast(context, "设置默认失败");
                            getaddressListDate(token);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a failed request the list is reloaded, so the locally checked row
                        // reverts to the server's state.
                        getaddressListDate(token);
                    }
                });

    }
}
