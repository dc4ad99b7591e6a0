/*
 * Lets the user view and edit a company invoice profile, then submit it. getContentView inflates
 * and binds the form and takes the id of the invoice list entry from the host
 * InvoiceDetailsActivity. getData then fetches that record to pre-fill the fields and attaches the
 * submit and subject-picker handlers. Submit checks each field in form order and stops at the
 * first empty one with a toast. Otherwise it sends everything with type "2", and success opens
 * InvoiceActivity. The subject field is filled only from a popup list of four fixed entries or
 * from the fetched record.
 */
package com.android.qizx.education.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 企业发票信息
public class EnterpriseFragment extends BaseFragment {


    @BindView(R.id.ed_qtitle)
    EditText edQtitle;
    @BindView(R.id.ed_qidennumber)
    EditText edQidennumber;
    @BindView(R.id.tv_qaddress)
    EditText tvQaddress;
    @BindView(R.id.tv_qmobile)
    EditText tvQmobile;
    @BindView(R.id.tv_qopening_bank)
    EditText tvQopeningBank;
    @BindView(R.id.tv_qbank_account)
    EditText tvQbankAccount;
    @BindView(R.id.tv_qsubject)
    TextView tvQsubject;
    @BindView(R.id.tv_qremark)
    EditText tvQremark;
    @BindView(R.id.but_com)
    Button butCom;
    @BindView(R.id.ln_linearLayouts)
    LinearLayout linearLayouts;
    Unbinder unbinder;

    /**
     * Created on the first popup request and reused afterwards, together with its adapter.
     */
    private ListPopupWindow listPopupWindow = null;
    private SortAadapter adapter = null;
    private InformModificationBean datas;  // 保存自己修改的数据
    private EnterpriseBean data;          //获取点击的数据

    /**
     * Stays null when the host activity has no list entry; it is passed to the fetch request as it
     * is.
     */
    private String id ;
    InvoiceBean.ListBean listBean;
    @Override
    public View getContentView(FrameLayout contentLayout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.enterprise_fragment, contentLayout, false);
        unbinder = ButterKnife.bind(this, view);

        // The cast requires the host activity to be InvoiceDetailsActivity; any other host throws
        // ClassCastException here.
        listBean = ( ( InvoiceDetailsActivity) getActivity()).getListBean();
        if (listBean != null){
            id = listBean.getId();
        }
        return view;


    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);

    }

    @Override
    public void getData() {
        // The fetch starts before the handlers are attached. The user may edit fields before its
        // reply arrives, and a successful reply then overwrites them.
        getInvoiceFindDate(UserModel.getUser().getToken(),id);
        butCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  获取用户编辑的信息
                String title = edQtitle.getText().toString();
                // Validation follows the form order: title, tax number, address, phone, bank,
                // account, subject, remark. Only the first empty field is reported; for example,
                // with the title filled and the tax number empty, the user sees only the tax
                // number message.
                if (TextUtils.isEmpty(title)){
                   ToastUtil.showToast(mContext,"发票抬头不能为空");
                   return;
                }
                String idennumber = edQidennumber.getText().toString();
                if (TextUtils.isEmpty(idennumber)){
                    ToastUtil.showToast(mContext,"纳税人识别号不能为空");
                    return;
                }
                String address = tvQaddress.getText().toString();
                if (TextUtils.isEmpty(address)){
                    ToastUtil.showToast(mContext,"注册地址不能为空");
                    return;
                }
                String mobile = tvQmobile.getText().toString();
                if (TextUtils.isEmpty(mobile)){
                    ToastUtil.showToast(mContext,"注册电话不能为空");
                    return;
                }
                String openingBank = tvQopeningBank.getText().toString();
                if (TextUtils.isEmpty(openingBank)){
                    ToastUtil.showToast(mContext,"开户行不能为空");
                    return;
                }
                String bankAccount = tvQbankAccount.getText().toString();
                if (TextUtils.isEmpty(bankAccount)){
                    ToastUtil.showToast(mContext,"银行账号不能为空");
                    return;
                }
                // The subject is a plain TextView set from the popup list or the fetched record,
                // so it stays empty until one of those fills it.
                String subject = tvQsubject.getText().toString();
                if (TextUtils.isEmpty(subject)){
                    ToastUtil.showToast(mContext,"开票科目不能为空");
                    return;
                }
                String remark = tvQremark.getText().toString();
                if (TextUtils.isEmpty(remark)){
                    ToastUtil.showToast(mContext,"备注详情不能为空");
                    return;
                }
                // Fields are sent as typed, without trimming, so a value made only of spaces
                // passes the empty checks.
                getinvoiceEditDate(UserModel.getUser().getToken(),"2",title,idennumber,address,mobile,openingBank,
                        bankAccount,subject,remark);
            }
        });
        linearLayouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListPopupWindow(linearLayouts);

            }
        });

    }

    /**
     * Shows the subject choices under the given anchor. The window, adapter and item listener are
     * built once, while anchor, offsets, size and modality are reset on every call. Choosing an
     * entry writes its text to tvQsubject and closes the window.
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
                public void
                onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    tvQsubject.setText(adapter.getItem(position));
                    listPopupWindow.dismiss();
                }
            });

        }
        listPopupWindow.setAnchorView(view);
        // 5 dp converted to pixels for the current screen, for example 15 px at density 3.0.
        listPopupWindow.setVerticalOffset(dip2px(mContext, 5));
        // Horizontal offset, width and height are raw pixel values, so their on-screen size varies
        // with screen density.
        listPopupWindow.setHorizontalOffset(1000);
        listPopupWindow.setWidth(300);
        listPopupWindow.setHeight(400);
        // A modal popup receives all touch and key input while it is shown.
        listPopupWindow.setModal(true);
        listPopupWindow.show();
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating. At density 1.5, 5 dp gives 7.5 + 0.5 =
     * 8.0, so 8. At density 3.0 it gives 15.5, so 15.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Loads the saved record for the given token and id and, on code 0, copies each field into the
     * form. Other codes leave the form as it is and show no message.
     */
    private void getInvoiceFindDate(String token, String id) {
        HttpHelp.getInstance().create(RemoteApi.class)
                .getinvoiceFind(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<EnterpriseBean>>(mContext,null) {
                    @Override
                    public void onNext(BaseBean<EnterpriseBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0){
                         data = bean.data;
                            String title = data.getTitle();
                            edQtitle.setText(title);
                            String idennumber = data.getIdennumber();
                            edQidennumber.setText(idennumber);
                            String address = data.getAddress();
                            tvQaddress.setText(address);
                            String mobile = data.getMobile();
                            tvQmobile.setText(mobile);
                            String opening_bank = data.getOpening_bank();
                            tvQopeningBank.setText(opening_bank);
                            String bank_account = data.getBank_account();
                            tvQbankAccount.setText(bank_account);
                            String subject = data.getSubject();
                            tvQsubject.setText(subject);
                            String remark = data.getRemark();
                            tvQremark.setText(remark);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to the base subscriber; the form stays blank or as the
                        // user edited it.
                        super.onError(e);
                    }
                });
    }

    // 以类型 2 提交企业发票信息，成功后跳转发票管理
    private void getinvoiceEditDate(String token, String type, String title, String idennumber,
                                    String address, String mobile, String openingBank, String bankAccount,
                                    String subject, String remark) {
        // The request runs on an IO thread, and the reply is handled on the main thread, where the
        // toasts and the activity start have to happen.
        HttpHelp.getInstance().create(RemoteApi.class)
                .getinvoiceEdit(token, title, type, idennumber, address, mobile, openingBank, bankAccount, subject, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<InformModificationBean>>(mContext, null) {

                    @Override
                    public void onNext(BaseBean<InformModificationBean> bean) {
                        super.onNext(bean);
                        // On code 0 the returned data is kept in datas and InvoiceActivity is
                        // opened; nothing here closes the current screen.
                        if (bean.getCode() == 0) {
                            datas = bean.data;
                            ToastUtil.showToast(mContext,"新增成功");

                            Intent intent = new Intent(getContext(), InvoiceActivity.class);
                            startActivity(intent);


                        } else {
                            // Otherwise the server message is shown, and the form keeps the user's
                            // input for another try.
                            ToastUtil.showToast(mContext, "" + bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(getClass().getName(), "" + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Serves a fixed list of four subjects. getItem and getCount read the local array, bypassing
     * the ArrayAdapter's own item list, which stays empty.
     */
    private class SortAadapter extends ArrayAdapter {

        private LayoutInflater inflater;
        private int res;
        private String[] strs = {"培训费", "会务费", "会议费", "资料费"};


        public SortAadapter(Context context, int resource) {
            super(context, resource);
            inflater = LayoutInflater.from(context);
            res = resource;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; only a null convertView inflates a new row from
            // res.
            if (convertView == null) {
                convertView = inflater.inflate(res, null);
            }
            TextView text = (TextView) convertView.findViewById(android.R.id.text1);

            text.setText(getItem(position));
            text.setTextColor(getContext().getResources().getColor(R.color.nwb_personal_setup_textcolor9));

            convertView.setBackgroundColor(Color.WHITE);
            // The float form of setTextSize takes scaled pixels, so the entries show at 10 sp.
            text.setTextSize(10);

            return convertView;
        }

        @Override
        public String getItem(int position) {

            // position must be 0 to 3; anything else throws ArrayIndexOutOfBoundsException.
            return strs[position];
        }

        @Override
        public int getCount() {
            return strs.length;
        }
    }


}
