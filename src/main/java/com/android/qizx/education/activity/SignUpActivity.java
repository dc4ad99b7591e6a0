/*
 * Sign-up form where the user fills contact fields, can open an invoice section, picks an invoice
 * subject from a pull-down list and then taps tv_sign. onViewClicked validates the form, disables
 * the button and sends one of three requests, chosen by the "top" extra. Each request carries the
 * same form values plus the "id" extra and the current user token. Each response handler
 * re-enables the button and resets the loading layout; a code of 0 closes the activity, and any
 * other code shows the server message. initView must run before getData, since addPopu uses the
 * popup created there.
 */
package com.android.qizx.education.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.PullDownPopup;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.PopwindowUtils.ActionItem;
import com.qlzx.mylibrary.util.ToastUtil;
import com.tencent.mm.opensdk.utils.Log;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpActivity extends BaseActivity {

    /**
     * Identifier read from the "id" extra and sent in every request.
     */
    private String id;

    /**
     * Selects the request in onViewClicked: 0 (also the default when the extra is missing), 1 or
     * 2.
     */
    private int top;

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phoneNumber)
    EditText edPhoneNumber;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.iv_uncheck)
    ImageView ivUncheck;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ed_compName)
    EditText edCompName;
    @BindView(R.id.ed_taxNumber)
    EditText edTaxNumber;
    @BindView(R.id.ed_bank)
    EditText edBank;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_unit_price)
    EditText edUnitPrice;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.ed_address_phone)
    EditText edAddressPhone;
    /**
     * Subscription of the latest request. It is null until the first submission and is
     * unsubscribed in onDestroy.
     */
    private Unbinder unbinder;
    private Subscription subscription;

    PullDownPopup pullDownPopup;
    /**
     * Invoice subject choices offered in the pull-down; the first one is shown by default.
     */
    private String[] subject = {"培训费", "会务费", "会议费", "资料费"};

    @Override
    public int getContentView() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void initView() {
        // Fills the @BindView fields; tvSubject further down depends on this having run.
        unbinder = ButterKnife.bind(this);
        titleBar.setTitleText("立即报名");
        // Status 0 is the state every response handler returns the loading layout to.
        loadingLayout.setStatus(0);
        id = getIntent().getStringExtra("id");
        top = getIntent().getIntExtra("top", 0);
        // The popup is built with a 115dp value, and onViewClicked subtracts that same value again
        // when positioning it.
        pullDownPopup = new PullDownPopup(context, DensityUtil.dp2px(context, 115.0F));
        tvSubject.setText(subject[0]);
    }

    @Override
    public void getData() {
        // Fills the popup with the subject list. It relies on pullDownPopup having been created in
        // initView.
        addPopu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps a late response from touching views or calling finish after
        // destruction. The field is null when nothing was submitted.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.rl_check, R.id.rl_uncheck, R.id.tv_sign, R.id.tv_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the invoice section. This makes displayInvoice validate the invoice fields and
            // makes the requests send invoice flag "1".
            case R.id.rl_check: {
                ivCheck.setImageResource(R.drawable.check_shape);
                ivUncheck.setImageResource(R.drawable.check_rectangle);
                llInvoice.setVisibility(View.VISIBLE);
                break;
            }
            // Hides the invoice section. Validation then skips the invoice fields, and the
            // requests send flag "2".
            case R.id.rl_uncheck: {
                ivUncheck.setImageResource(R.drawable.check_shape);
                ivCheck.setImageResource(R.drawable.check_rectangle);
                llInvoice.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_sign: {
                // Checks run in this order: name, phone, email, address, then the invoice fields.
                // The first empty one shows its toast and nothing is sent. Email and address are
                // checked only for non-blank text.
                if (isSuccess(edName)) {
                    if (isSuccess(edPhoneNumber)) {
                        if (isSuccess(edEmail)) {
                            if (isSuccess(edAddress)) {
                                if (displayInvoice()) {
                                    // Loading status 4 is set and tv_sign is made unclickable
                                    // before the request, which blocks a second submission until a
                                    // handler re-enables it.
                                    loadingLayout.setStatus(4);
                                    tvSign.setClickable(false);
                                    // 0 calls activitySignUp, 1 calls enlist with the "type"
                                    // extra, and 2 calls enlist without it. Any other value
                                    // matches no case, so no request is sent.
                                    switch (top) {
                                        case 0: {
                                            onactivitySignUp();
                                            break;
                                        }
                                        case 1: {
                                            onvacationDetails();
                                            break;
                                        }
                                        case 2: {
                                            onWisdomMakeDetails();
                                            break;
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showToast(context, "请输入地址");
                            }
                        } else {
                            ToastUtil.showToast(context, "请检查邮箱格式");
                        }
                    } else {
                        ToastUtil.showToast(context, "请完整用户信息");
                    }
                } else {
                    ToastUtil.showToast(context, "请完整用户信息");
                }


                break;
            }
            case R.id.tv_subject: {
                // The x offset is the row's measured width minus the 115dp from initView. For
                // example, a 400px row with 115dp converting to 300px gives an offset of 100px.
                pullDownPopup.show(llSubject, llSubject.getMeasuredWidth()
                        - DensityUtil.dp2px(context, 115.0F));
                break;
            }
        }
    }

    /**
     * Request for top == 2, using the enlist overload that has no type argument.
     */
    private void onWisdomMakeDetails() {
        RemoteApi api = HttpHelp.getRetrofit(context).create(RemoteApi.class);
        // Name, phone, email and address are sent untrimmed, while the invoice fields and remark
        // are trimmed. Invoice fields are sent even when the section is hidden; the flag, "1" when
        // llInvoice is visible and "2" otherwise, tells the two cases apart. The subject is
        // whatever text tvSubject currently shows.
        subscription = api.enlist(UserModel.getUser().getToken(), id, edName.getText().toString(),
                edPhoneNumber.getText().toString(), edEmail.getText().toString(),
                edAddress.getText().toString(), (llInvoice.getVisibility() == View.VISIBLE)
                        ? "1" : "2", edCompName.getText().toString().trim(),
                edTaxNumber.getText().toString().trim(), tvSubject.getText().toString(),
                edBank.getText().toString().trim(), edAddressPhone.getText().toString().trim(),
                edNumber.getText().toString().trim(),
                edUnitPrice.getText().toString().trim(), edMoney.getText().toString().trim(),
                edRemark.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(context, null) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // The button is re-enabled before the code check, so the user can retry
                        // after a rejected submission.
                        super.onNext(bean);
                        tvSign.setClickable(true);
                        // Code 0 is the only success case and closes the form. Any other code is
                        // logged and keeps the form open with the server's message.
                        if (bean.getCode() == 0) {
                            loadingLayout.setStatus(0);
                            ToastUtil.showToast(context, "报名成功");
                            finish();
                        } else {
                            Log.e("onWisdomMakeDetails", "" + bean.toString());
                            loadingLayout.setStatus(0);
                            ToastUtil.showToast(context, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any error signalled by the stream, the loading state and the button
                        // are restored so the form can be resubmitted.
                        super.onError(e);
                        loadingLayout.setStatus(0);
                        tvSign.setClickable(true);
                    }
                });
    }

    /**
     * Request for top == 1: the same fields as onWisdomMakeDetails plus the "type" extra, which is
     * read at submit time and placed before id.
     */
    private void onvacationDetails() {
        RemoteApi api = HttpHelp.getRetrofit(context).create(RemoteApi.class);
        subscription = api.enlist(UserModel.getUser().getToken(), getIntent().getStringExtra("type"), id, edName.getText().toString(),
                edPhoneNumber.getText().toString(), edEmail.getText().toString(),
                edAddress.getText().toString(), (llInvoice.getVisibility() == View.VISIBLE)
                        ? "1" : "2", edCompName.getText().toString().trim(),
                edTaxNumber.getText().toString().trim(), tvSubject.getText().toString(),
                edBank.getText().toString().trim(), edAddressPhone.getText().toString().trim(),
                edNumber.getText().toString().trim(),
                edUnitPrice.getText().toString().trim(), edMoney.getText().toString().trim(),
                edRemark.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(context, null) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        tvSign.setClickable(true);
                        if (bean.getCode() == 0) {
                            loadingLayout.setStatus(0);
                            ToastUtil.showToast(context, "报名成功");
                            finish();
                        } else {
                            loadingLayout.setStatus(0);
                            ToastUtil.showToast(context, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingLayout.setStatus(0);
                        tvSign.setClickable(true);
                    }
                });
    }

    /**
     * Request for top == 0, sent through activitySignUp; its arguments and response handling match
     * the other two requests.
     */
    private void onactivitySignUp() {
        RemoteApi api = HttpHelp.getRetrofit(context).create(RemoteApi.class);
        subscription = api.activitySignUp(UserModel.getUser().getToken(), id, edName.getText().toString(),
                edPhoneNumber.getText().toString(), edEmail.getText().toString(),
                edAddress.getText().toString(), (llInvoice.getVisibility() == View.VISIBLE)
                        ? "1" : "2", edCompName.getText().toString().trim(),
                edTaxNumber.getText().toString().trim(), tvSubject.getText().toString(),
                edBank.getText().toString().trim(), edAddressPhone.getText().toString().trim(),
                edNumber.getText().toString().trim(),
                edUnitPrice.getText().toString().trim(), edMoney.getText().toString().trim(),
                edRemark.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(context, null) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        tvSign.setClickable(true);
                        if (bean.getCode() == 0) {
                            loadingLayout.setStatus(0);
                            ToastUtil.showToast(context, "报名成功");
                            finish();
                        } else {
                            loadingLayout.setStatus(0);
                            ToastUtil.showToast(context, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingLayout.setStatus(0);
                        tvSign.setClickable(true);
                    }
                });
    }

    /**
     * Returns true at once when the invoice section is hidden. When it is visible, it checks
     * edCompName, edTaxNumber, edBank, edAddressPhone, edNumber, edUnitPrice and edMoney in that
     * order. For example, with the company name filled and the tax number blank, it shows the
     * tax-number toast and returns false without checking the rest.
     */
    private boolean displayInvoice() {

        if (llInvoice.getVisibility() == View.VISIBLE) {
            if (isSuccess(edCompName)) {
                if (isSuccess(edTaxNumber)) {
                    if (isSuccess(edBank)) {
                        if (isSuccess(edAddressPhone)) {
                            if (isSuccess(edNumber)) {
                                if (isSuccess(edUnitPrice)) {
                                    if (isSuccess(edMoney)) {
                                        return true;
                                    } else {
                                        ToastUtil.showToast(context, "请输入开票金额");
                                    }
                                } else {
                                    ToastUtil.showToast(context, "请输入开票单价");
                                }
                            } else {
                                ToastUtil.showToast(context, "请输入报名人数");
                            }
                        } else {
                            ToastUtil.showToast(context, "请输入地址电话");
                        }
                    } else {
                        ToastUtil.showToast(context, "请输入开户行账号");
                    }
                } else {
                    ToastUtil.showToast(context, "请输入纳税人识别号");
                }
            } else {
                ToastUtil.showToast(context, "请输入单位名");
            }
            return false;
        } else {
            return true;
        }
    }

    private void addPopu() {
        // The chosen item's title replaces the subject text, which is the value the requests send
        // as the subject.
        pullDownPopup.setItemOnClickListener(new PullDownPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int index) {
                tvSubject.setText(item.mTitle);
            }
        });
        // Adds one ActionItem per subject, in array order.
        for (String s : subject) {
            pullDownPopup.addAction(new ActionItem(context, s));
        }
    }

    /**
     * True when the text is non-empty after trimming, so a field holding only spaces counts as
     * empty.
     */
    private boolean isSuccess(EditText text) {
        if (!TextUtils.isEmpty(text.getText().toString().trim())) {
            return true;
        }
        return false;
    }
}
