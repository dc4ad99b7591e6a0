/*
 * Lists the experts the signed-in user follows and opens AttentionDetailsActivity for the row that
 * is tapped. initView creates the adapter and attaches it to the RecyclerView. getData requests
 * the list with the user's token and registers this activity as the row click listener. A response
 * code of 0 replaces both the data field and the adapter's contents. A request error shows a toast
 * and leaves the list unchanged.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.AttentionAdapter;
import com.android.qizx.education.bean.AttentionBean;
import com.android.qizx.education.bean.BaseBean;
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

/**
 * 我的关注
 */
public class AttentionActivity extends BaseActivity implements OnRVItemClickListener {


    @BindView(R.id.re_view1)
    RecyclerView reView1;
    private AttentionAdapter adapter;
    /**
     * Kept as the same list that is given to the adapter, so a tapped position indexes the same
     * row that is on screen. Until the first successful load it is empty.
     */
    private List<AttentionBean> data = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_attention;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("关注的专家");
        adapter = new AttentionAdapter(reView1);
        reView1.setLayoutManager(new LinearLayoutManager(this));
        reView1.setAdapter(adapter);

    }

    @Override
    public void getData() {
        getAttention(UserModel.getUser().getToken());
        // The listener is registered after the request is started. The list is still empty until
        // the reply arrives, so there are no rows to tap before then.
        adapter.setOnRVItemClickListener(this);

    }


    private void getAttention(String token) {

        HttpHelp.getInstance().create(RemoteApi.class)
                .getexpertList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<AttentionBean>>>(this, null) {
                    @Override
                    public void onNext(BaseBean<List<AttentionBean>> bean) {
                        super.onNext(bean);
                        // Any other code leaves the list unchanged and shows no message.
                        if (bean.getCode() == 0) {

                            data = bean.data;
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(AttentionActivity.this, "网络连接失败");

                    }
                });
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        Intent intent = new Intent(this, AttentionDetailsActivity.class);
        // The expert's id is passed under the extra key "AttentionActivityID", which the details
        // screen must read with the same key.
        intent.putExtra("AttentionActivityID", data.get(position).getId());
        startActivity(intent);
    }
}
