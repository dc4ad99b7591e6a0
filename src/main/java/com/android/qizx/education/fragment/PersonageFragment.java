/*
 * Shows an editable invoice form inside InvoiceDetailsActivity, fills it from the server and sends
 * it back. getContentView inflates the layout and takes the invoice id from the host activity's
 * ListBean. getData then loads the saved invoice for that id and the user's token into the title,
 * bank-account and remark fields. It also wires the submit button and the row that opens a
 * fee-type popup. Submission requires all four inputs to be non-empty; a success reply shows a
 * toast and opens InvoiceActivity. Both requests run on an IO thread and deliver results on the
 * main thread, so views are only touched there.
 */
package com.android.qizx.education.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.InvoiceActivity;
import com.android.qizx.education.activity.InvoiceDetailsActivity;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.EnterpriseBean;
import com.android.qizx.education.bean.InformModificationBean;
import com.android.qizx.education.bean.InvoiceBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonageFragment extends BaseFragment  {
    @BindView(R.id.tv_ptitle)
    EditText tvPtitle;
    @BindView(R.id.tv_pbank_account)
    TextView tvPbankAccount;
    @BindView(R.id.tv_premark)
    EditText tvPremark;
    @BindView(R.id.but_com)
    Button butCom;
    @BindView(R.id.tv_pmony)
    EditText tvPmony;
    /**
     * Last invoice record loaded by getInvoiceFindDate, kept after its fields are copied into the
     * form; it stays null until a reply with code 0 arrives.
     */
    private EnterpriseBean data;
    /**
     * Invoice id taken from the host's ListBean in getContentView; it remains null when the host
     * has no ListBean and is sent unchanged in that case.
     */
    private String id;
    InvoiceBean.ListBean listBean;
    @BindView(R.id.ln_linearLayout)
    LinearLayout linearLayout;
    Unbinder contentUnbinder, viewUnbinder;
    /**
     * The popup and its adapter are created on first open and reused afterwards, so the item
     * listener is attached only once.
     */
    private ListPopupWindow listPopupWindow = null;
    private SortAadapter adapter = null;
    private InformModificationBean informModification;
    private Subscription findSubscription;

    @Override
    public View getContentView(FrameLayout fl_content) {
        //内容部分
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.personage_fragment, fl_content, false);
        contentUnbinder = ButterKnife.bind(this, contentView);
        // The cast requires this fragment to be hosted by InvoiceDetailsActivity; any other host
        // throws ClassCastException here.
        listBean = ((InvoiceDetailsActivity) getActivity()).getListBean();
        if (listBean != null) {
            id = listBean.getId();
        }
        return contentView;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
    }

    @Override
    public void getData() {
        // Reads id, so it carries a value only if getContentView has already run with a non-null
        // ListBean.
        getInvoiceFindDate(UserModel.getUser().getToken(), id);
        butCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in field order and stop at the first empty one, so each tap shows at
                // most one toast; text made only of spaces counts as filled because
                // TextUtils.isEmpty tests only for null or zero length.
                String title = tvPtitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast(mContext, "发票抬头不能为空");
                    return;
                }
                String bank_account = tvPbankAccount.getText().toString();
                if (TextUtils.isEmpty(bank_account)) {
                    ToastUtil.showToast(mContext, "银行账号不能为空");
                    return;
                }
                String remark = tvPremark.getText().toString();
                if (TextUtils.isEmpty(remark)) {
                    ToastUtil.showToast(mContext, "备注详情不能为空");
                    return;
                }
                // tvPmony is never filled by the load request, so the user always has to type the
                // amount before submitting.
                String money = tvPmony.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast(mContext, "金额不能为空");
                    return;
                }

                // The amount is sent as the raw typed string; no numeric parsing or range check
                // happens before the request.
                getinvoiceEditDate(UserModel.getUser().getToken(),
                        title, "1", bank_account, remark, money);

            }
        });
        // Tapping the row opens the fee-type list; choosing an entry writes its label into
        // tvPbankAccount, which the submit handler then sends as bank_account.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListPopupWindow(linearLayout);
            }
        });

    }


    /**
     * Position and size are applied again on every call, before show, because the anchor passed in
     * may differ from the previous call.
     */
    public void showListPopupWindow(View view) {

        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(mContext);
        }

        if (adapter == null) {
            adapter = new SortAadapter(mContext, android.R.layout.simple_list_item_1);
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The adapter's getItem override returns a String, so the label goes straight
                    // into the view without a cast.
                    tvPbankAccount.setText(adapter.getItem(position));
                    listPopupWindow.dismiss();
                }
            });
        }

        listPopupWindow.setAnchorView(view);
        // The vertical offset goes through dip2px, so it scales with screen density; width 300 and
        // height 400 are raw pixel counts and do not scale.
        listPopupWindow.setVerticalOffset(dip2px(mContext, 5.0F));
        listPopupWindow.setHorizontalOffset(1000);
        listPopupWindow.setWidth(300);
        listPopupWindow.setHeight(400);
        // While shown, a modal popup receives all touch and key input.
        listPopupWindow.setModal(true);
        listPopupWindow.show();
    }


    /**
     * A fixed list of four fee-type labels. The ArrayAdapter is built without objects, so getCount
     * and getItem are overridden to serve strs; without them the list would report zero items.
     */
    private class SortAadapter extends ArrayAdapter {
        private int layoutRes;
        private LayoutInflater inflater;

        private String[] strs = new String[]{"培训费", "会务费", "会议费", "资料费"};

        public SortAadapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            inflater = LayoutInflater.from(context);
            layoutRes = textViewResourceId;
        }

        @SuppressLint("ResourceAsColor")
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A supplied convertView is reused, and only a missing row is inflated from layoutRes;
            // every row is restyled below, so a reused row keeps no old text.
            if (convertView == null) {
                convertView = inflater.inflate(layoutRes, null);
            }
            // text1 is present because showListPopupWindow passes simple_list_item_1 as layoutRes;
            // a layout without that id would make this lookup return null.
            TextView tvLabel = (TextView) convertView.findViewById(android.R.id.text1);
            tvLabel.setText(getItem(position));
            tvLabel.setTextColor(getContext().getResources().getColor(R.color.nwb_personal_setup_textcolor9));
            tvLabel.setTextSize(10);
            convertView.setBackgroundColor(Color.WHITE);
            return convertView;
        }

        @Override
        public int getCount() {
            return strs.length;
        }

        @Override
        public String getItem(int position) {
            // Valid positions are 0 to 3; anything else throws ArrayIndexOutOfBoundsException.
            return strs[position];
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.0, 5 dp gives
     * 10.5, which becomes 10; at density 1.5, 5 dp gives 8.0, which becomes 8.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against the whole view returned by the base class;
        // ButterKnife throws if any required id is missing from that view.
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (findSubscription != null) {
            findSubscription.unsubscribe();
        }
        // Nulls the bound fields so the destroyed views are not held; the binding throws
        // IllegalStateException if unbind is called on it a second time.
        viewUnbinder.unbind();
    }

    private void getInvoiceFindDate(String token, String id) {
        findSubscription = HttpHelp.getInstance().create(RemoteApi.class).getinvoiceFind(token, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<EnterpriseBean>>(mContext, null) {
                    @Override
                    public void onNext(BaseBean<EnterpriseBean> bean) {
                        super.onNext(bean);
                        // Only code 0 fills the form; any other code leaves the fields as they
                        // were, and error handling stays with BaseSubscriber.
                        if (bean.getCode() == 0) {
                            data = bean.data;
                            String title = data.getTitle();
                            tvPtitle.setText(title);
                            String bank_account = data.getBank_account();
                            tvPbankAccount.setText(bank_account);
                            String remark = data.getRemark();
                            tvPremark.setText(remark);


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    private void getinvoiceEditDate(String token, String title, String type, String bank_account, String remark, String money) {
        HttpHelp.getInstance().create(RemoteApi.class).getinvoiceEdits(token, title, type, bank_account, remark, money).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<InformModificationBean>>(mContext, null) {
                    @Override
                    public void onNext(BaseBean<InformModificationBean> bean) {
                        super.onNext(bean);
                        // Any code other than 0 does nothing here, so the user stays on the form.
                        if (bean.getCode() == 0) {
                            informModification = bean.data;
                            ToastUtil.showToast(mContext, "新增成功");
                            // InvoiceActivity is started on top, and neither this fragment nor its
                            // host is finished.
                            Intent intent = new Intent(getContext(), InvoiceActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // getClass here is the anonymous subscriber's class, so the tag is that
                        // nested class name; the concatenation turns a null message into the text
                        // null.
                        Log.e("" + getClass().getName(), "" + e.getLocalizedMessage());
                    }

                });
    }
}
