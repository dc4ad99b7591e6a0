/*
 * Lets the user change the payment password. After initView binds the fields, getData attaches two
 * tap handlers. tv_codes asks the server to send a verification code. tv_affirm checks the four
 * inputs locally and submits them with the user token only if all checks pass. Both requests run
 * on an IO thread and report back on the main thread through toasts, and a successful change
 * closes the screen.
 */
package com.android.qizx.education.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.GetVcodeBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentActivity extends BaseActivity {
    @BindView(R.id.ed_original)
    EditText edOriginal;
    @BindView(R.id.ed_news)
    EditText edNews;
    @BindView(R.id.ed_newspwd)
    EditText edNewspwd;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_codes)
    TextView tvCodes;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    /**
     * Hold the last values read from the form by the confirm handler. They are overwritten on
     * every tap and read only within that same handler.
     */
    private String ed;
    private String news;
    private String newspwd;
    private String code;

    @Override
    public int getContentView() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView() {
        // Fills the @BindView fields. The listeners set up in getData depend on this having run,
        // because tvAffirm and tvCodes are null before it.
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("修改支付密码");

    }

    @Override
    public void getData() {
        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ed = edOriginal.getText().toString();
                // The old password must be non-empty and exactly 6 characters. For example,
                // "12345" stops here with the 6-character toast.
                if (TextUtils.isEmpty(ed)) {
                    ToastUtil.showToast(PaymentActivity.this, "原密码不能为空");
                    return;
                } else {
                    if (ed.length() != 6) {
                        ToastUtil.showToast(PaymentActivity.this, "请输入6位");
                        return;
                    }
                }
                news = edNews.getText().toString();
                if (TextUtils.isEmpty(news)) {
                    ToastUtil.showToast(PaymentActivity.this, "新密码不能为空");
                    return;
                } else {
                    if (news.length() != 6) {
                        ToastUtil.showToast(PaymentActivity.this, "请输入6位");
                        return;
                    }
                }
                // The confirmation is checked only for emptiness and for equality with the new
                // password. The new password was already held to 6 characters, so equality implies
                // the same length. For example, a new password of "123456" with a confirmation of
                // "123465" shows the mismatch toast and sends nothing.
                newspwd = edNewspwd.getText().toString();
                if (TextUtils.isEmpty(newspwd)) {
                    ToastUtil.showToast(PaymentActivity.this, "新密码不能为空");
                    return;
                } else if (!news.equals(newspwd)) {
                    ToastUtil.showToast(PaymentActivity.this, "两次密码不一致");
                    return;
                }
                code = edCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(PaymentActivity.this, "验证码不能为空");
                    return;
                }
                // Reached only when every check has passed. The constant "1" is sent as the second
                // request argument.
                getAymentDate(UserModel.getUser().getToken(), "1", ed, news, newspwd, code);
            }
        });
        tvCodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getcode(UserModel.getUser().getToken());
            }
        });

    }

    /**
     * Sends the change request. A reply code of 0 shows a success toast and finishes the
     * activity; otherwise the server's message is shown as is.
     */
    private void getAymentDate(String token, String code, String old, String new_, String pwd, String code_check) {
        // subscribeOn moves the network call off the main thread. observeOn brings the callbacks
        // back to the main thread, because the toasts and finish must run on the UI thread.
        HttpHelp.getInstance().create(RemoteApi.class)
                .getayment(token, code, old, new_, pwd, code_check)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(PaymentActivity.this, null) {

                    @Override
                    public void onNext(final BaseBean updateBean) {
                        super.onNext(updateBean);
                        if (0 == updateBean.getCode()) {
                            Object data = updateBean.data;
                            ToastUtil.showToast(PaymentActivity.this, "修改成功");
                            PaymentActivity.this.finish();
                        } else {
                            ToastUtil.showToast(PaymentActivity.this, updateBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failed requests land here. super.onError runs first, then a
                        // connection-failed toast is shown.
                        super.onError(t);
                        ToastUtil.showToast(PaymentActivity.this, "网络连接失败");
                    }
                });
    }

    /**
     * Asks the server to send a verification code for the current user. Code 0 shows a success
     * toast; otherwise the server's message is shown as is. Each tap sends a new request.
     */
    public void getcode(String token) {

        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .getVcode(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<GetVcodeBean>>(this, null) {

                    @Override
                    public void onNext(BaseBean<GetVcodeBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            ToastUtil.showToast(PaymentActivity.this, "验证码发送成功");
                        } else {
                            ToastUtil.showToast(PaymentActivity.this, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtil.showToast(PaymentActivity.this, "网络连接失败");
                    }
                });
    }

}
