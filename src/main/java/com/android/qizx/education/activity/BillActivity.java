/*
 * Lists the user's invoices and returns one to the caller. On load it requests the invoice list
 * with the user's token and shows it in a vertical list with dividers. The title bar's right
 * action opens InvoiceDetailsActivity to add an invoice. Tapping a row puts that invoice's title
 * and id in the result Intent, sets RESULT_OK and finishes.
 */
package com.android.qizx.education.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.InvoiceAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.InvoiceBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillActivity extends BaseActivity implements OnRVItemClickListener {
    @BindView(R.id.re_view3)
    RecyclerView reView3;

    private InvoiceAdapter adapter;
    /**
     * Null until the first successful response; onRVItemClick indexes into it by row position.
     */
    private List<InvoiceBean.ListBean> data;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("发票管理");
        titleBar.setRightTextRes("新增");
        // The right-hand title bar text opens the add screen; the list is not reloaded when the
        // user comes back.
        titleBar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				/* 跳转到发票详情 */
                BaseActivity.startActivity(BillActivity.this, InvoiceDetailsActivity.class);
            }
        });
        adapter = new InvoiceAdapter(reView3);
        reView3.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider between rows in the vertical list.
        reView3.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        reView3.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
    }

    @Override
    public void getData() {

        getInvoiceListDate(UserModel.getUser().getToken());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bill;
    }

    public void getInvoiceListDate(String token) {
        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .getinvoiceList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<InvoiceBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<InvoiceBean> bean) {
                        super.onNext(bean);
                        // Only code 0 replaces the list; on other codes the previous rows stay.
                        if (bean.getCode() == 0) {
                            data = bean.data.getList();
                            adapter.setData(data);
                            // Notifies the adapter after setting the data so the list redraws.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base subscriber's error handling runs; this screen shows no
                        // message of its own.
                        super.onError(e);
                    }
                });

    }

    /**
     * 返回所选发票的标题和ID
     *
     * @param parent
     * @param view
     * @param position
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        // The Intent only carries the extras back through setResult; its target class is not
        // started.
        Intent intent = new Intent(this, InvoicesActivity.class);
        // The caller reads "BillActivityTITLE" and "BillActivityID"; position comes from rows
        // built from data, so it is within range.
        intent.putExtra("BillActivityTITLE", data.get(position).getTitle());
        intent.putExtra("BillActivityID", data.get(position).getId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
