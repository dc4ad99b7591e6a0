/*
 * Collects what an invoice application needs and submits it. getData shows the invoiceable amount,
 * using the same list request as InvoiceActivity. It also wires the rows: the heading row opens
 * BillActivity with request 2, and the address row opens SelectActivity with request 3.
 * onActivityResult shows the chosen text and keeps the chosen ids. The submit button checks that
 * both texts are filled, sends the two ids with the user's token, and on success opens
 * InvoiceActivity.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.InvoiceAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.InvoiceBean;
import com.android.qizx.education.bean.InvoicesBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发票申请
 */
public class InvoicesActivity extends BaseActivity {
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_sites)
    TextView tvSites;
    @BindView(R.id.tv_mos)
    TextView tvMos;
    @BindView(R.id.ln_rise)
    LinearLayout lnRise;
    @BindView(R.id.ln_site)
    LinearLayout lnSite;
    @BindView(R.id.but_com)
    Button butCom;
    private InvoiceAdapter adapter;
    private String title;
    private String selectActivityID;
    private String billActivityID;
    private List<InvoiceBean.ListBean> data = new ArrayList<>();
    private String money;
    int region;

    @Override
    public int getContentView() {
        return R.layout.activity_invoices;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("发票申请");
    }

    /**
     * The list request is started first and answers asynchronously, while the row and button
     * listeners are attached right after it.
     */
    @Override
    public void getData() {
        getInvoiceListDate(UserModel.getUser().getToken());
        lnRise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult matches request code 2 to read the heading's title and id.
                startActivityForResult(InvoicesActivity.this, BillActivity.class,2);
            }
        });
        lnSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(InvoicesActivity.this, SelectActivity.class,3);
            }
        });
        butCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks look at the displayed text. The ids are stored in the same result
                // branch that sets that text.
                if(TextUtils.isEmpty(tvTitles.getText().toString())){
                    ToastUtil.showToast(context,"发票抬头不能为空");
                }else if(TextUtils.isEmpty(tvSites.getText().toString())){
                    ToastUtil.showToast(context,"收货地址不能为空");
                }else {
                    // billActivityID is passed as the title argument and selectActivityID as the
                    // address argument, in the order getapplyInvoiceDate forwards them to
                    // getapplyInvoice.
                    getapplyInvoiceDate(UserModel.getUser().getToken(),billActivityID,selectActivityID);
                }
            }
        });
    }

    /**
     * Only RESULT_OK results change anything, so backing out of a picker keeps the previous
     * choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if(resultCode==RESULT_OK){
                    // The values are read by key, so the picker must return "BillActivityTITLE"
                    // and "BillActivityID".
                    title = data.getStringExtra("BillActivityTITLE");
                    tvTitles.setText(title);
                    billActivityID = data.getStringExtra("BillActivityID");


                }
                break;
            case 3:
                if(resultCode==RESULT_OK){
                    // The address picker must return "SelectActivityADDRESS" for the shown text
                    // and "SelectActivityID" for the id sent on submit.
                    String stringExtra = data.getStringExtra("SelectActivityADDRESS");
                    tvSites.setText(stringExtra);
                    selectActivityID = data.getStringExtra("SelectActivityID");


                }
                break;
        }
    }

    /**
     * Only the amount from this response is shown; the list is stored in data. A non-zero code
     * leaves tvMos unchanged.
     */
    public void getInvoiceListDate(String uid) {
        HttpHelp.getInstance().create(RemoteApi.class).getinvoiceList(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<InvoiceBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<InvoiceBean> invoiceBeanBaseBean) {
                        super.onNext(invoiceBeanBaseBean);
                        if (invoiceBeanBaseBean.getCode() == 0) {
                            data = invoiceBeanBaseBean.data.getList();
                            String money = invoiceBeanBaseBean.data.getMoney();
                            Log.d("devuser",money+".............");
                            tvMos.setText("￥"+money);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * On code 0 it shows a success toast and starts InvoiceActivity, which loads the list again.
     * Other codes get no reaction in this method.
     */
    public void getapplyInvoiceDate(String uid,String title,String address) {
        HttpHelp.getInstance().create(RemoteApi.class).getapplyInvoice(uid,title,address).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<InvoicesBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<InvoicesBean> invoicesBeanBaseBean) {
                        super.onNext(invoicesBeanBaseBean);
                          if(invoicesBeanBaseBean.getCode() == 0){
                              ToastUtil.showToast(context,"提交成功");
                              startActivity(context,InvoiceActivity.class);
                    }
                }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }
}
