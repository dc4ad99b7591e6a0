/*
 * Settings screen that shows the support phone, cache size and app version, and routes taps to
 * cache clearing, feedback, login change, payment and logout. getData starts the support-phone
 * request, fills cache size and version synchronously, and installs the service-row listener; the
 * annotated onclick handles the other rows. Clearing, calling and logging out each use a bottom
 * dialog built the same way: inflate a layout with but_cans and but_coms, cancel on the first, act
 * and then cancel on the second. The fields telephone and totalCacheSize carry values from loading
 * into the click handlers, and localVersion is static, shared by every instance.
 */
package com.android.qizx.education.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qizx.education.R;
import com.android.qizx.education.baseagain.AgainLogin;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.TelePhoneBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.CleanMessageUtil;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.LogUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置界面
 */
public class SetTingActivity extends BaseActivity {
    @BindView(R.id.ln_service)
    LinearLayout lnService;
    @BindView(R.id.ln_cache)
    LinearLayout lnCache;
    @BindView(R.id.ln_feedback)
    LinearLayout lnFeedback;
    @BindView(R.id.ln_payment)
    LinearLayout lnPayment;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Static so getLocalVersionName can fill it. It keeps its last value across instances and
     * stays empty if the package lookup fails the first time.
     */
    private static String localVersion = "";
    /**
     * Empty until the phone request succeeds. Both phone click paths check it and show a toast
     * instead of a dialog while it is empty.
     */
    private String telephone = "";
    private TelePhoneBean data;
    /**
     * Same text as shown in tvCache. The ln_cache branch compares it with "0k" to decide whether
     * the clear dialog opens.
     */
    private String totalCacheSize = "";

    @Override
    public int getContentView() {
        return R.layout.activity_set_ting;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("设置");
    }

    @Override
    public void getData() {
        // Only starts the request; the number arrives later in onNext, so telephone may still be
        // empty when the lines below run.
        getServicePhone();
        // If computing the cache size throws, tvCache keeps its layout text and totalCacheSize
        // keeps its earlier value, initially "". Because "" differs from "0k", the clear dialog
        // still opens in that case.
        try {
            totalCacheSize = CleanMessageUtil.getTotalCacheSize(SetTingActivity.this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The return value is ignored; what matters is that the call assigns localVersion before
        // the next line reads it.
        getLocalVersionName(SetTingActivity.this);
        tvVersion.setText(localVersion);
        // ln_service is not in the @OnClick list, so this is its only click handler; it behaves
        // exactly like the tv_phone branch.
        lnService.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(telephone)) {
                            getPhone(telephone);
                        } else {
                            ToastUtil.showToast(SetTingActivity.this, "客服电话为空");
                        }
                    }
                }
        );
    }

    /**
     * One handler for six ids, dispatched on view.getId(). An id not listed in the switch falls
     * through and does nothing.
     */
    @OnClick({R.id.tv_phone, R.id.ln_cache, R.id.ln_feedback, R.id.ln_payment, R.id.ln_login, R.id.tv_outlogin})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.ln_cache:
                // Exact string match: "0k" skips the dialog, while any other text, for example
                // "12.5M", opens it.
                if (!totalCacheSize.equals("0k")) {
                    getClear();
                }
                break;
            case R.id.ln_feedback:
                startActivity(SetTingActivity.this, com.android.qizx.education.activity.FeedBackActivity.class);
                break;
            case R.id.ln_login:
                // Login-gated rows: when no user is logged in, AgainLogin is shown and the method
                // returns before any navigation.
                if (!UserModel.isLogin()) {
                    AgainLogin.getAfainLogin(SetTingActivity.this);
                    return;
                }
                com.qlzx.mylibrary.base.BaseActivity.startActivity(SetTingActivity.this, ModificationLoginActivity.class);
                break;
            case R.id.ln_payment:
                if (!UserModel.isLogin()) {
                    AgainLogin.getAfainLogin(SetTingActivity.this);
                    return;
                }
                startActivity(SetTingActivity.this, PaymentActivity.class);
                break;
            case R.id.tv_outlogin:
                // Without a login there is nothing to log out, so the login prompt is shown
                // instead of the logout dialog.
                if (!UserModel.isLogin()) {
                    AgainLogin.getAfainLogin(SetTingActivity.this);
                    return;
                }
                if (UserModel.isLogin()) {
                    getOutlogin();
                }
                break;
            case R.id.tv_phone:
                if (!TextUtils.isEmpty(telephone)) {
                    getPhone(telephone);
                } else {
                    ToastUtil.showToast(SetTingActivity.this, "客服电话为空");
                }
                break;
        }
    }


    /**
     * Fetches the support phone. On code 0 it stores the number for the click handlers; other
     * codes and errors leave telephone empty.
     */
    private void getServicePhone() {
        HttpHelp.getInstance().create(RemoteApi.class).gettelephone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<TelePhoneBean>>(SetTingActivity.this, null) {
                    @Override
                    public void onNext(BaseBean<TelePhoneBean> telePhoneBeanBaseBean) {
                        super.onNext(telePhoneBeanBaseBean);
                        int code = telePhoneBeanBaseBean.getCode();
                        if (code == 0) {
                            telephone = telePhoneBeanBaseBean.data.getTelephone();
                            // Fills tvPhone only while it shows nothing, so layout text is kept on
                            // screen while telephone is still updated for dialing.
                            if (tvPhone.getText().equals("")) {
                                tvPhone.setText(telephone);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 弹出确认框，确认后打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    private void getPhone(String phoneNum) {
        // Bottom-styled confirmation dialog over the phone layout; the number is dialed only after
        // the user confirms.
        final Dialog bottomDialog = new Dialog(SetTingActivity.this,
                R.style.BottomDialog);
        View contentView = LayoutInflater.from(SetTingActivity.this).inflate(
                R.layout.phone, null);
        Button cans = (Button) contentView.findViewById(R.id.but_cans);
        Button coms = (Button) contentView.findViewById(R.id.but_coms);

        cans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        coms.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(phoneNum)) {
                            // ACTION_DIAL opens the dialer with the number filled in, and the user
                            // still places the call. The "tel:" scheme is what routes it to the
                            // dialer.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                            startActivity(intent);
                        }
                        // The dialog closes after a confirm whether or not dialing was attempted.
                        bottomDialog.cancel();
                    }
                }
        );
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        contentView.setLayoutParams(layoutParams);

        bottomDialog.show();
    }

    /**
     * Confirmation for clearing the cache. On confirm it clears everything and then measures
     * again, so tvCache and the "0k" check reflect the new size.
     */
    private void getClear() {
        final Dialog bottomDialog = new Dialog(SetTingActivity.this,
                R.style.BottomDialog);
        View contentView = LayoutInflater.from(SetTingActivity.this).inflate(
                R.layout.clear, null);
        Button cans = (Button) contentView.findViewById(R.id.but_cans);
        Button coms = (Button) contentView.findViewById(R.id.but_coms);

        cans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        coms.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CleanMessageUtil.clearAllCache(SetTingActivity.this);
                        try {
                            // Must run after clearAllCache: remeasuring first would keep showing
                            // the old size and leave totalCacheSize stale for the next tap.
                            totalCacheSize = CleanMessageUtil.getTotalCacheSize(SetTingActivity.this);
                            tvCache.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bottomDialog.cancel();
                    }
                }
        );
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        contentView.setLayoutParams(layoutParams);

        bottomDialog.show();
    }

    /**
     * Logout confirmation dialog; cancel leaves the session untouched.
     */
    private void getOutlogin() {
        final Dialog bottomDialog = new Dialog(SetTingActivity.this,
                R.style.BottomDialog);
        View contentView = LayoutInflater.from(SetTingActivity.this).inflate(
                R.layout.outlogin, null);
        Button cans = (Button) contentView.findViewById(R.id.but_cans);
        Button coms = (Button) contentView.findViewById(R.id.but_coms);

        cans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        coms.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The token is passed as an argument, so it is read before
                        // UserModel.loginOut runs two lines later. The local logout does not wait
                        // for the server's answer.
                        getOutLogin(UserModel.getUser().getToken());
                        bottomDialog.cancel();
                        UserModel.loginOut();
                    }
                }
        );
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        contentView.setLayoutParams(layoutParams);

        bottomDialog.show();
    }

    /**
     * Tells the server the session ended. On code 0 it shows a success toast and opens
     * LoginActivity; on an error it shows a network-failure toast. This override does nothing
     * extra for other codes.
     */
    private void getOutLogin(String token) {
        HttpHelp.getInstance().create(RemoteApi.class).getloginOut(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseSubscriber<BaseBean>(SetTingActivity.this, null) {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                super.onNext(baseBean);
                                if (baseBean.getCode() == 0) {
                                    ToastUtil.showToast(SetTingActivity.this, "退出成功");
                                    startActivity(SetTingActivity.this, LoginActivity.class);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtil.showToast(SetTingActivity.this, "网络连接失败");
                            }
                        }
                );
    }

    /**
     * Reads versionName of this app's own package with flags 0, stores it in the static
     * localVersion and returns it. On NameNotFoundException the earlier value, initially "", is
     * returned.
     */
    public static String getLocalVersionName(Context ctx) {
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            LogUtil.d("TAG", "本软件的版本号。。" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
