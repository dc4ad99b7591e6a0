/*
 * Shows a help-and-feedback list: initView sets up a single-column RecyclerView with its adapter,
 * and getData requests the list from RemoteApi.getquiz. The request runs on the io scheduler and
 * delivers on the main thread, where a response with code 0 fills the adapter and a network error
 * shows a toast. The callback uses adapter, so initView must have run before the response arrives.
 */
package com.android.qizx.education.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.FeesBackAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.FeesBackBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * *帮助与反馈
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.re_view1)
    RecyclerView reView1;

    private FeesBackAdapter adapter;
    /**
     * Holds the last successful list; responses with other codes leave it unchanged.
     */
    private List<FeesBackBean> data;

    @Override
    public int getContentView() {
        return R.layout.activity_feed_back;
    }


    @Override
    public void getData() {
        getFeed();
    }

    @Override
    public void initView() {
        // Binding must happen before reView1 is used below.
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("帮助与反馈");
        adapter = new FeesBackAdapter(reView1);
        reView1.setLayoutManager(new LinearLayoutManager(this));
        reView1.setAdapter(adapter);


    }
    private void getFeed() {
        HttpHelp.getInstance().create(RemoteApi.class)
                .getquiz()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<FeesBackBean>>>(FeedBackActivity.this, null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The toast follows the base class's own error handling.
                        ToastUtil.showToast(FeedBackActivity.this, "网络连接失败");
                    }

                    @Override
                    public void onNext(BaseBean<List<FeesBackBean>> baseBean) {
                        super.onNext(baseBean);
                        // Responses with a code other than 0 are ignored, so the list keeps
                        // whatever it showed before.
                        if (baseBean.getCode() == 0) {
                            data = baseBean.data;
                            adapter.setData(data);
                        }
                    }

                });
    }
}
