/*
 * Resets a forgotten password in two steps on one screen. The code button checks the phone number
 * and asks the server to send a code. On success it starts a 60-second countdown that locks the
 * button. The commit button checks the number, the code, the password length and that both
 * passwords match, then posts the reset. The Timer is shared by the request callback, the
 * countdown and onDestroy, which cancels it. Clicks reach onViewClicked through the generated
 * binding.
 */
package com.android.qizx.education.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.VerificationBean;
import com.android.qizx.education.config.Config;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 忘记密码: the user asks for a code sent to the phone (Public/Verification, type "2"), then sends
 * the code with the new password twice (Register/forget, type "1" for the phone). On success the
 * screen returns Config.FORGETResult to whoever opened it and closes, back to the login screen.
 */
public class ForgetActivity extends BaseActivity {

    @BindView(R.id.ed_phoneNumber)
    EditText edPhoneNumber;
    @BindView(R.id.ed_verification)
    EditText edVerification;
    @BindView(R.id.tv_get_verification)
    LinearLayout tvGetVerification;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.ed_confirm_password)
    EditText edConfirmPassword;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    Unbinder unbinder;
    /**
     * The running countdown, kept so a new countdown or onDestroy can cancel it.
     */
    private Timer timer;

    @Override
    public int getContentView() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("忘记密码");
    }

    @Override
    public void getData() {

    }

    @OnClick({R.id.tv_get_verification, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification:
                String mobile = edPhoneNumber.getText().toString().trim();
                // A bad number only shows the toast; no request is sent.
                if (!isMobile(mobile)) {
                    ToastUtil.showToast(context, "请检验手机号码格式是否正确");
                    break;
                }
                getVerification(mobile);
                break;
            case R.id.tv_commit:
                onForget();
                break;
        }
    }

    private void getVerification(String mobile) {
        HttpHelp.getInstance().create(RemoteApi.class).verifications("2", mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<VerificationBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<VerificationBean> bean) {
                        super.onNext(bean);
                        // Only code 0 starts the countdown. On any failure the button stays
                        // clickable for another try.
                        if (bean.getCode() == 0) {
                            ToastUtil.showToast(context, "验证码已发送");
                            setTimer();
                        } else {
                            ToastUtil.showToast(context, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                });
    }

    private void onForget() {
        // Every field is trimmed before checking, and the trimmed values are what get sent.
        String mobile = edPhoneNumber.getText().toString().trim();
        String code = edVerification.getText().toString().trim();
        String password = edPassword.getText().toString().trim();
        String upassword = edConfirmPassword.getText().toString().trim();
        if (!isMobile(mobile)) {
            ToastUtil.showToast(context, "请检验手机号码格式是否正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(context, "请输入验证码");
            return;
        }
        // The trimmed length counts, so spaces at either end do not count. "abcd1234" (8) passes
        // and "abc123" (6) is refused.
        if (password.length() < 8 || password.length() > 16) {
            ToastUtil.showToast(context, "密码长度为8-16位");
            return;
        }
        // Compared only after the length check, so the user sees one problem at a time.
        if (!password.equals(upassword)) {
            ToastUtil.showToast(context, "两次输入的密码不一致");
            return;
        }
        // The password goes as typed, as registration sends it.
        HttpHelp.getInstance().create(RemoteApi.class).forget("1", mobile, "", code, password, upassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<Object>>(context, null) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        super.onNext(bean);
                        // Only code 0 closes the screen. Other codes show the server's message and
                        // keep the input.
                        if (bean.getCode() == 0) {
                            ToastUtil.showToast(context, "密码修改成功");
                            // The opener receives Config.FORGETResult as the result code, with no
                            // data Intent.
                            setResult(Config.FORGETResult);
                            finish();
                        } else {
                            ToastUtil.showToast(context, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                });
    }

    private boolean isMobile(String mobile) {
        // Uses the same number pattern as registration, so both screens accept the same numbers.
        return Pattern.matches(RegisterActivity.REGEX_MOBILE, mobile);
    }

    /**
     * Locks the code button for 60 seconds and counts down in tv_time.
     */
    private void setTimer() {
        // Locked before the timer starts, so the button stays off for the whole countdown.
        tvGetVerification.setClickable(false);
        // Cancelling the old timer stops a second countdown from writing into the same label.
        if (timer != null) {
            timer.cancel();
        }
        // The task holds its own Timer in current, so it cancels the timer it belongs to even
        // after the field points at a newer one.
        final Timer current = new Timer();
        timer = current;
        timer.schedule(new TimerTask() {
            // The counter is changed only on the timer thread. Each tick copies it into left for
            // the UI thread.
            int i = 60;

            @Override
            public void run() {
                // Example: the first tick, after 1 s, shows "59秒后重新获取". The sixtieth tick, after
                // 60 s, reaches 0, cancels the timer and unlocks the button.
                i--;
                final int left = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After unbind the fields are null, so a tick queued before onDestroy does
                        // nothing.
                        if (tvTime == null) {
                            return;
                        }
                        if (left <= 0) {
                            current.cancel();
                            tvGetVerification.setClickable(true);
                            tvTime.setText("重新获取验证码");
                        } else {
                            tvTime.setText(left + "秒后重新获取");
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Stops further ticks once the screen is gone.
            timer.cancel();
        }
        unbinder.unbind();
    }
}
