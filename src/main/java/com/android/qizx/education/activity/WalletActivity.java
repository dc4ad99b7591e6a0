/*
 * Runs the wallet screen: it loads the balance, the assets and the list of recharge amounts, lets
 * the user pick an amount and a payment app, and starts a recharge. getData fires three
 * independent requests whose answers may arrive in any order, each filling its own views. The
 * radio group's listener keeps quota in step with the checked amount. recharge checks quota and
 * the payment choice, then hands off to the WeChat or Alipay path. A paid Alipay order calls
 * getData again, and the main-thread handler that carries that result back is emptied in
 * onDestroy.
 */
package com.android.qizx.education.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.ImmediatelyRechargeBean;
import com.android.qizx.education.bean.MyAssetsBean;
import com.android.qizx.education.bean.OnlineBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.config.Config;
import com.android.qizx.education.fragment.CardFragment;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.utils.PayResult;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的钱包: the balance (PersonalCenter/balance) and the assets (PersonalCenter/myAssets), a
 * recharge by one of the amounts of Recharge/getMoneyList paid with WeChat or Alipay
 * (Recharge/immediatelyRecharge), and the recharge card form (CardFragment) below. The title bar's
 * right text opens the transaction records.
 */
public class WalletActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_videomoney)
    TextView tvVideomoney;
    @BindView(R.id.tv_registermoney)
    TextView tvRegistermoney;
    @BindView(R.id.rg_money)
    RadioGroup rgMoney;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhifubao;
    @BindView(R.id.but_recharge)
    Button butRecharge;
    /**
     * Set by ButterKnife.bind in initView and released last in onDestroy.
     */
    Unbinder unbinder;

    /**
     * The chosen amount as the server listed it; null until one is picked.
     */
    private String quota;
    /**
     * Bound to the main looper so the Alipay worker thread can post its result to the UI thread;
     * onDestroy drops anything still queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getContentView() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("我的钱包");
        // The right-hand title text, labelled as the transaction records, opens RechargeActivity.
        titleBar.setRightTextRes("交易记录");
        titleBar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WalletActivity.this, RechargeActivity.class);
            }
        });
        // Tapping either payment row checks its box and unchecks the other, so the two rows act as
        // one exclusive choice.
        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWeixin.setChecked(true);
                cbZhifubao.setChecked(false);
            }
        });
        llZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWeixin.setChecked(false);
                cbZhifubao.setChecked(true);
            }
        });
        rgMoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is -1 when the group's check is cleared; findViewById then finds
                // nothing and quota goes back to null. Otherwise quota takes the raw amount from
                // the button's tag, for example "100" rather than the shown "100元".
                View checked = group.findViewById(checkedId);
                quota = checked == null ? null : (String) checked.getTag();
            }
        });
        butRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
        // The fragment is added only when the container holds none, so a recreated activity whose
        // fragment manager restored CardFragment does not get a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_card) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_card, new CardFragment()).commit();
        }
    }

    @Override
    public void getData() {
        // The token is read once and shared by the two calls that need it; the amount list needs
        // none.
        String token = UserModel.getUser().getToken();
        getBalance(token);
        getAssets(token);
        getMoneyList();
    }

    private void getBalance(String token) {
        HttpHelp.getInstance().create(RemoteApi.class).getBalance(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>(context, null) {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            // A null balance with code 0 displays as 0.00; a non-zero code leaves
                            // the text unchanged and shows no toast.
                            tvBalance.setText(bean.data == null ? "0.00" : bean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                });
    }

    private void getAssets(String token) {
        HttpHelp.getInstance().create(RemoteApi.class).myAssets(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MyAssetsBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<MyAssetsBean> bean) {
                        super.onNext(bean);
                        // Assets are filled only on code 0 with data; any other answer, and a
                        // network error, leave the three texts as they were without a toast from
                        // this handler.
                        if (bean.getCode() == 0 && bean.data != null) {
                            tvMoney.setText(bean.data.getMoney());
                            tvVideomoney.setText(bean.data.getVideomoney());
                            tvRegistermoney.setText(bean.data.getRegistermoney());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getMoneyList() {
        HttpHelp.getInstance().create(RemoteApi.class).getMoneyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<String>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<String>> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0 && bean.data != null) {
                            // Only a successful list rebuilds the buttons, so a failed reload
                            // keeps the previous amounts and selection.
                            setMoneyList(bean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * One radio button per amount; its tag keeps the amount string as the server sent it.
     */
    private void setMoneyList(List<String> amounts) {
        // Removing the buttons does not report a cleared check to the listener, so quota is reset
        // here; without that a stale amount would stay chargeable with no button checked.
        rgMoney.removeAllViews();
        quota = null;
        // 44dp is converted once to pixels for every row's height; at a density of 3 that is 132
        // px.
        int height = DensityUtil.dp2px(context, 44f);
        for (String amount : amounts) {
            RadioButton button = new RadioButton(context);
            // Each button gets a fresh id, which the group's listener reports as checkedId and
            // which findViewById resolves back to this button.
            button.setId(View.generateViewId());
            // The tag keeps the bare amount for the request while the text adds 元: the amount "50"
            // is sent as "50" and shown as "50元".
            button.setTag(amount);
            button.setText(amount + "元");
            button.setTextSize(15);
            button.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            rgMoney.addView(button);
        }
    }

    private void recharge() {
        // An empty or null quota means no amount is checked, so no request is made.
        if (TextUtils.isEmpty(quota)) {
            ToastUtil.showToast(context, "请选择充值金额");
            return;
        }
        // WeChat is tested first, so if both boxes were ever checked WeChat would be used.
        if (cbWeixin.isChecked()) {
            weixinRecharge(UserModel.getUser().getToken(), quota);
        } else if (cbZhifubao.isChecked()) {
            alipayRecharge(UserModel.getUser().getToken(), quota);
        } else {
            ToastUtil.showToast(context, "请选择支付方式");
        }
    }

    /**
     * WeChat: the server answers with the payment request, which goes to the WeChat app as
     * WxPayUtil sends it.
     */
    private void weixinRecharge(String token, String quota) {
        HttpHelp.getInstance().create(RemoteApi.class).getimmediatelyRecharge_weixin(token, quota, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<OnlineBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<OnlineBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() != 0 || bean.data == null) {
                            ToastUtil.showToast(context, bean.message);
                            return;
                        }
                        OnlineBean data = bean.data;
                        // The app id is overwritten with the local Config value before use, so the
                        // API object, its registration and the request all use this app's
                        // configured id whatever the server returned.
                        data.setAppid(Config.APP_ID_WX);
                        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, data.getAppid());
                        wxApi.registerApp(data.getAppid());
                        PayReq payReq = new PayReq();
                        payReq.appId = data.getAppid();
                        payReq.partnerId = data.getPartnerid();
                        payReq.prepayId = data.getPrepayid();
                        payReq.nonceStr = data.getNoncestr();
                        // PayReq holds the timestamp as a String, so the getter's value is
                        // converted by string concatenation.
                        payReq.timeStamp = data.getTimestamp() + "";
                        payReq.packageValue = data.getPackageX();
                        payReq.sign = data.getSign();
                        payReq.extData = "app data";
                        // sendReq returns false when the request could not be handed to WeChat;
                        // that case alone gets a failure toast here.
                        if (!wxApi.sendReq(payReq)) {
                            ToastUtil.showToast(context, "微信支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                });
    }

    /**
     * Alipay: the server answers with the order string, which PayTask pays on a worker thread; the
     * result comes back on the main thread.
     */
    private void alipayRecharge(String token, String quota) {
        HttpHelp.getInstance().create(RemoteApi.class).immediatelyRecharge(token, quota)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ImmediatelyRechargeBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<ImmediatelyRechargeBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() != 0 || bean.data == null) {
                            ToastUtil.showToast(context, bean.message);
                            return;
                        }
                        // An empty order string cannot be paid, so it is refused before any thread
                        // is started.
                        final String orderInfo = bean.data.getAli_order_num();
                        if (TextUtils.isEmpty(orderInfo)) {
                            ToastUtil.showToast(context, "支付宝下单失败");
                            return;
                        }
                        // payV2 blocks until the user finishes in Alipay, so it runs on its own
                        // thread rather than the main thread, where blocking would freeze the
                        // screen.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, String> result;
                                try {
                                    result = new PayTask(WalletActivity.this).payV2(orderInfo, true);
                                } catch (RuntimeException e) {
                                    Log.e("WalletActivity", "alipay: " + e.getLocalizedMessage());
                                    result = null;
                                }
                                final Map<String, String> payResult = result;
                                // The result is posted back through the main-looper handler
                                // because toasts and view updates must happen on the UI thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onAlipayResult(payResult);
                                    }
                                });
                            }
                        }).start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                });
    }

    private void onAlipayResult(Map<String, String> result) {
        // The worker may post after the user has left; a finishing activity ignores the result
        // instead of toasting and reloading.
        if (isFinishing()) {
            return;
        }
        // "9000" is Alipay's paid status.
        if (result != null && TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
            ToastUtil.showToast(context, "支付成功");
            // A paid recharge changes the balance and assets, so all three requests run again.
            getData();
        } else {
            ToastUtil.showToast(context, "支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued callbacks keeps a late Alipay result from running after destroy; unbind
        // then nulls the views.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
