/*
 * Shows the user's invoice list and the amount available for invoicing, and lets the user add,
 * open or delete invoices. getData fetches the list through getInvoiceListDate and onInvoiceList.
 * Those fill the adapter and the shared data list, and enable the apply button once an amount is
 * returned. A tap opens InvoiceDetailsActivity with the tapped item, and the title-bar action
 * opens it with no item. A long press asks for confirmation in a bottom dialog, then deletes the
 * invoice on the server and removes it from the adapter. Every request sends the logged-in user's
 * token and delivers its result on the main thread.
 */
package com.android.qizx.education.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.InvoiceAdapter;
import com.android.qizx.education.adapter.InvoiceRecyAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.InvoiceBean;
import com.android.qizx.education.bean.InvoiceDelBean;
import com.android.qizx.education.bean.PersonalCenterBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.base.OnRVItemLongClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发票管理
 */
public class InvoiceActivity extends BaseActivity implements OnRVItemClickListener{
    /**
     * These views are filled by InvoiceActivity_ViewBinding when initView calls ButterKnife.bind,
     * and they stay null until then.
     */
    @BindView(R.id.re_view3)
    RecyclerView reView3;
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.but_invoice)
    Button butInvoice;
    private InvoiceAdapter adapter;
    int region;
    private InvoiceRecyAdapter invoiceRecyAdapter;
    private List<PersonalCenterBean> data1;
    /**
     * Holds the list last returned by onInvoiceList. The long-press delete reads the id from here
     * by adapter position, so this list must match what the adapter shows.
     */
    private List<InvoiceBean.ListBean> data = new ArrayList<>();
    /**
     * The amount string from the list response; a non-empty value is what enables butInvoice.
     */
    private String money;

    @Override
    public int getContentView() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initView() {
        // Binding has to come first, because every later line here and in the callbacks uses the
        // bound views.
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("发票管理");
        titleBar.setRightTextRes("新增");
        titleBar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Opened with no extra, so InvoiceDetailsActivity finds no bean and starts on its
               // enterprise tab.
               startActivity(InvoiceActivity.this, InvoiceDetailsActivity.class);
            }
        });
        // The adapter is created here, before any response can arrive, because onInvoiceList's
        // callback calls setData on it.
        adapter = new InvoiceAdapter(reView3);
        reView3.setLayoutManager(new LinearLayoutManager(this));
        reView3.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        reView3.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnRVItemLongClickListener(new OnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
                final InvoiceBean.ListBean item = adapter.getItem(position);
                final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
                View contentView = LayoutInflater.from(context).inflate(R.layout.phone, null);
                final Button but_canss = contentView.findViewById(R.id.but_cans);
                final Button but_comss = contentView.findViewById(R.id.but_coms);
                but_comss.setText("立即删除");
                TextView textView = contentView.findViewById(R.id.tv_service);
                textView.setText("确认删除发票");
                but_canss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.cancel();
                    }
                });
                but_comss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed first, so it closes whatever the request's
                        // outcome.
                        bottomDialog.cancel();
                        // The request runs on the io scheduler and its callbacks on the main
                        // thread, so the adapter and toasts below can be touched directly. The
                        // item's id is boxed into an Integer for the delete call.
                        HttpHelp.getInstance().create(RemoteApi.class).invoiceDel(UserModel.getUser().getToken(),new Integer(item.getId())).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean<InvoiceDelBean>>(context, null) {
                                    @Override
                                    public void onNext(BaseBean<InvoiceDelBean> invoiceDelBeanBaseBean) {
                                        super.onNext(invoiceDelBeanBaseBean);
                                        // Success has two levels. Code 0 means the call was
                                        // handled, and status "1" in the payload means the invoice
                                        // was deleted. Any other status shows a failure toast, and
                                        // a non-zero code shows the server's message.
                                        if(invoiceDelBeanBaseBean.getCode()==0){
                                            if(invoiceDelBeanBaseBean.data.getStatus().equals("1")){
                                                // Removes only the row that now holds the deleted
                                                // item from the adapter; the list is not reloaded.
                                                int index = adapter.getData().indexOf(item);
                                                if (index >= 0) {
                                                    adapter.removeItem(index);
                                                }
                                                ToastUtil.showToast(context,"删除成功");
                                            }else {
                                                ToastUtil.showToast(context,"删除失败");
                                            }
                                        }else {
                                            ToastUtil.showToast(context,""+invoiceDelBeanBaseBean.message);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // The tag expression evaluates to "java.lang.String", so
                                        // errors are logged under that tag.
                                        Log.e("".getClass().getName(),""+ e.getLocalizedMessage());
                                    }
                                });
                    }
                });


                bottomDialog.setContentView(contentView);
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                contentView.setLayoutParams(layoutParams);
                bottomDialog.show();

                // Returns true to report the long press as handled.
                return true;
            }
        });

    }

    @Override
    public void getData() {
        // Uses the stored login token, so UserModel.getUser() must return a logged-in user here.
        getInvoiceListDate(UserModel.getUser().getToken());
    }

    /**
     * A public entry point that forwards to onInvoiceList.
     */
    public void getInvoiceListDate(String uid) {
        onInvoiceList(uid);
    }

    private void onPersonalCententer(String uid) {
        HttpHelp.getInstance().create(RemoteApi.class).invoice(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<PersonalCenterBean>>>(context, null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean<List<PersonalCenterBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        data1 = listBaseBean.data;
                        for (PersonalCenterBean bean : data1) {
                            region += new Integer(bean.getRegion());
                            Log.e("tvMon",""+region);
                        }

                        invoiceRecyAdapter.setData(data1);
                        reView3.setAdapter(invoiceRecyAdapter);
                        tvMon.setText(""+region);
                        if(region>=300){
                            butInvoice.setBackgroundResource(R.drawable.shap_red_three);
                            butInvoice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(InvoiceActivity.this, InvoicesActivity.class);
                                }
                            });
                        }

                    }
                });
    }

    /**
     * Loads the invoice list and the invoiceable amount in one request. On code 0 it replaces data
     * with the response list, hands the list to the adapter and shows the amount with a currency
     * sign. It enables the apply button when the amount is present. A non-zero code leaves the
     * screen unchanged.
     */
    private void onInvoiceList(String uid) {
        HttpHelp.getInstance().create(RemoteApi.class).getinvoiceList(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<InvoiceBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<InvoiceBean> invoiceBeanBaseBean) {
                        super.onNext(invoiceBeanBaseBean);
                        if (invoiceBeanBaseBean.getCode() == 0) {
                            data = invoiceBeanBaseBean.data.getList();
                            adapter.setData(data);
                            money = invoiceBeanBaseBean.data.getMoney();
                            tvMon.setText("￥"+money);
                            for(InvoiceBean.ListBean bean:data){

                            }
                            // With no amount, the button keeps its layout background and gets no
                            // click listener, so tapping it does nothing.
                            if(money!=null&&!TextUtils.isEmpty(money)) {
                            butInvoice.setBackgroundResource(R.drawable.shap_red_three);
                            butInvoice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(InvoiceActivity.this, InvoicesActivity.class);
                                }
                            });
                            }
                            // Redraws all rows with the new list.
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
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent intent = new Intent(this, InvoiceDetailsActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("INVOICEACTIVITY", adapter.getItem(position));
        intent.putExtras(b);
        startActivity(intent);
    }
}
