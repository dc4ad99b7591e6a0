/*
 * Screen for changing the login password. The confirm button checks four inputs in order and, only
 * when all of them pass, sends the old password, the new one twice and a verification code
 * together with the user's token; a separate button asks the server to send that code. Both
 * requests run on the io scheduler and deliver their results on the main thread through
 * BaseSubscriber. A change request that returns code 0 shows a toast and opens LoginActivity. The
 * click listeners are installed in getData, not in initView.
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

/**
 * <p>描述：修改登录密码</p>
 */

public class ModificationLoginActivity extends BaseActivity {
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
     * These hold the values read at the last confirm click and are overwritten on each click.
     */
    private String ed;
    private String news;
    private String newspwd;
    private String code;

    @Override
    public int getContentView() {
        return R.layout.activity_modification_login;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("修改登录密码");
    }

    @Override
    public void getData() {

        // Each check shows one toast and returns at the first failure, so the user sees only the
        // earliest problem.
        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed = edOriginal.getText().toString();
                if (TextUtils.isEmpty(ed)) {
                    ToastUtil.showToast(ModificationLoginActivity.this, "原密码不能为空");
                    return;
                }
                // Requires exactly six characters, so both "12345" and "1234567" are rejected.
                if (ed.length() != 6) {
                    ToastUtil.showToast(ModificationLoginActivity.this, "请输入6位");
                    return;
                }
                news = edNews.getText().toString();
                if (TextUtils.isEmpty(news)) {
                    ToastUtil.showToast(ModificationLoginActivity.this, "新密码不能为空");
                    return;
                }
                if (news.length() != 6) {
                    ToastUtil.showToast(ModificationLoginActivity.this, "请输入6位");
                    return;
                }
                // The confirmation field has no length check of its own. It must equal news, which
                // already passed the six-character check, so a confirmation of any other length
                // fails the equality test below.
                newspwd = edNewspwd.getText().toString();
                if (TextUtils.isEmpty(newspwd)) {
                    ToastUtil.showToast(ModificationLoginActivity.this, "新密码不能为空");
                    return;
                }
                // Example: news "123456" and newspwd "123457" give the mismatch toast and send no
                // request.
                if (!news.equals(newspwd)) {
                    ToastUtil.showToast(ModificationLoginActivity.this, "两次密码不一致");
                    return;
                }
                code = edCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(ModificationLoginActivity.this, "验证码不能为空");
                    return;
                }
                // The token is read at click time, together with the fixed type "2" and all four
                // field values.
                getAymentDate(UserModel.getUser().getToken(), "2", ed, news, newspwd, code);
            }
        });
        tvCodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requesting a code does not depend on the form and runs without any validation,
                // so it can be tapped at any time.
                getcode(UserModel.getUser().getToken());
            }
        });
    }

    /**
     * 修改密码
     */
    private void getAymentDate(String token, String type, String ed, String news, String newspwd, String code) {
        HttpHelp.getInstance().create(RemoteApi.class)
                .getayment(token, type, ed, news, newspwd, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, null) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        // A non-zero code gets no handling here beyond what super.onNext does.
                        if (baseBean.getCode() == 0) {
                            Object dataBean = baseBean.data;
                            ToastUtil.showToast(ModificationLoginActivity.this, "请重新登录");
                            // Opens the login screen; this activity is not finished in this
                            // method.
                            BaseActivity.startActivity(ModificationLoginActivity.this, LoginActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(ModificationLoginActivity.this, "网络连接失败");
                    }
                });
    }


    /**
     * 获取验证码
     */
    public void getcode(String token) {
        HttpHelp.getInstance().create(RemoteApi.class)
                .getVcode(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<GetVcodeBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<GetVcodeBean> object) {
                        super.onNext(object);
                        if (object.getCode() == 0) {
                            ToastUtil.showToast(ModificationLoginActivity.this, "验证码发送成功");
                        } else {
                            // For a non-zero code the server's own message is shown.
                            ToastUtil.showToast(ModificationLoginActivity.this, object.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows a network failure toast after the base subscriber has handled the
                        // error.
                        ToastUtil.showToast(ModificationLoginActivity.this, "网络连接失败");
                    }
                });
    }
}
