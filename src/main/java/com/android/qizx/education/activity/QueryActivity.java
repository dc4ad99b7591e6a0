/*
 * Shows a three-column grid of certificate styles and lets the user look up one certificate by its
 * code. initView builds the grid and its adapter, and getData requests the style list with the
 * current user's token and wires the search button. A successful style reply replaces the
 * adapter's data. A successful lookup opens CertificateActivity with the certificate's picture as
 * the XINXI extra, and any other reply code shows a not-found toast. Both requests run on an IO
 * thread and deliver their results on the main thread.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.QueryAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.QueryListBean;
import com.android.qizx.education.bean.login.QueryBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QueryActivity extends BaseActivity {
    @BindView(R.id.ed_coding)
    EditText edCoding;
    @BindView(R.id.but_comm)
    Button butComm;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    /**
     * Created in initView; the style list reply writes into it, so it must exist before that reply
     * arrives.
     */
    private QueryAdapter adapter;
    private List<QueryListBean> datas;
    /**
     * Last certificate returned by certificateFindDate; only its picture is read, to build the
     * intent.
     */
    private QueryBean data;

    @Override
    public int getContentView() {
        return R.layout.activity_query;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("证书查询");
        adapter = new QueryAdapter(rvView);

        // Three cells per row.
        rvView.setLayoutManager(new GridLayoutManager(this, 3));
        rvView.setAdapter(adapter);
        // Fills the adapter from datas as it stands now; the style list reply calls setData again
        // with the server's list.
        adapter.setData(datas);
    }

    @Override
    public void getData() {
        // The token is read from the stored user at the moment of the call.
        gecertificateListDate(UserModel.getUser().getToken());
        butComm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String s = edCoding.getText().toString();
                // An empty code is rejected with a toast and no request is sent; isEmpty checks
                // only for zero length, so a code made of spaces is still sent.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToast(QueryActivity.this, "证书编码不能为空");
                    return;
                }
                certificateFindDate(UserModel.getUser().getToken(), s);
            }
        });
    }

    //   证书样式列表    certificateList
    public void gecertificateListDate(String token) {
        HttpHelp.getInstance().create(RemoteApi.class).gecertificateList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<QueryListBean>>>(this, null) {
                    @Override
                    public void onNext(BaseBean<List<QueryListBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // Code 0 is the only reply treated as success; any other code leaves the
                        // grid unchanged.
                        if (listBaseBean.getCode() == 0) {
                            datas = listBaseBean.data;
                            adapter.setData(datas);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //  证书查找   certificateFind
    public void certificateFindDate(String token, String number) {
        HttpHelp.getInstance().create(RemoteApi.class).certificateFind(token, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<QueryBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<QueryBean> qubaoBaseBean) {
                        super.onNext(qubaoBaseBean);
                        // Only code 0 opens the certificate screen; any other code, including a
                        // miss, shows the not-found toast.
                        if (qubaoBaseBean.getCode() == 0) {

                            data = qubaoBaseBean.data;
                            Intent intent = new Intent(QueryActivity.this, CertificateActivity.class);
                            intent.putExtra("XINXI", data.getPic());
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(QueryActivity.this, "未找到证书");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
