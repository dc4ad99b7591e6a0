/*
 * Runs the purchase checkout screen: it takes an amount, a purchase type and an attached id from
 * the launching Intent, shows the user's three balances, and lets the user pick one of six payment
 * methods, which are coded 1 to 6 in currentChoosePayType. The buy button sends each code down its
 * own path. Alipay paths fetch an order string from the server and run the SDK's PayTask on a
 * worker thread, with the result coming back through mHandler. UnionPay fetches a transaction
 * number (tn) on a worker thread and passes it to mHandlerYl, which starts UPPayAssistEx, and the
 * outcome comes back in onActivityResult. WeChat Pay is passed to WxPayUtil, and the three balance
 * methods open a six-digit password popup that submits the purchase.
 */
package com.android.qizx.education.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.qizx.education.R;
import com.android.qizx.education.bean.AlipayBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.GetVcodeBean;
import com.android.qizx.education.bean.ImmediatelyRechargeBean;
import com.android.qizx.education.bean.MyAssetsBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.utils.AuthResult;
import com.android.qizx.education.utils.PayResult;
import com.android.qizx.education.utils.WxPayUtil;
import com.android.qizx.education.view.PasswordEditView;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.PreferencesHelper;
import com.qlzx.mylibrary.util.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImmediatelyActivity extends BaseActivity implements Handler.Callback , Runnable {
    /**
     * These are the Message.what codes that mHandler switches on; the Alipay pay runnables post
     * SDK_PAY_FLAG together with the SDK's result map.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    /** UnionPay's test order number address: the setting qizx.unionpayTnUrl, this machine by default. */
    private static final String TN_URL_01 = "http://127.0.0.1:8080/sim/getacptn";
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.ll_yinlian)
    LinearLayout llYinlian;
    @BindView(R.id.ln_Wal)
    LinearLayout lnWal;
    @BindView(R.id.ln_Vide)
    LinearLayout lnVide;
    @BindView(R.id.ln_Clas)
    LinearLayout lnClas;
    @BindView(R.id.tv_mo)
    TextView tvMo;

    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;

    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhifubao;

    @BindView(R.id.cb_balance4)
    CheckBox cbBalance4;

    @BindView(R.id.cb_balance6)
    CheckBox cbBalance6;

    @BindView(R.id.but_invoice)
    Button butInvoice;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.cb_balance5)
    CheckBox cbBalance5;
    @BindView(R.id.videomoney)
    TextView videomoney;
    @BindView(R.id.registermoney)
    TextView registermoney;
    @BindView(R.id.cb_yinlian)
    CheckBox cbYinlian;

    private String mony;//上个页面传来的金额
    private PopupWindow popupWindow;
    private EditText dialog_edit;
    private LinearLayout linearLayout;
    /**
     * This holds the purchase type from the Intent, defaulting to 0 when the extra is missing.
     * With Alipay chosen, 0 takes the purchase() route and any other value takes the recharge
     * route. The type is also passed to the purchase requests made from the password popup.
     */
    private int type;
    /**
     * This is the id of the purchased item from the Intent, defaulting to 0, and it is sent with
     * every purchase or order request.
     */
    private int attached_id;

    @Override
    public int getContentView() {
        return R.layout.activity_immediately;
    }

    @Override
    public void initView() {
        // The views are bound before anything else so that the @BindView fields are non-null when
        // getData reads and fills them.
        ButterKnife.bind(this);
        linearLayout = findViewById(R.id.linear);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("立即购买");//标题
        // mHandlerYl is created here, so the UnionPay worker thread in run() must only be started
        // after initView; otherwise it would post to a null handler.
        mHandlerYl = new Handler(this);
    }

    /**
     * The checkboxes act as a radio group: each branch checks one box, unchecks the other five and
     * records the matching code. For example, tapping ln_Clas checks cbBalance6 and sets
     * currentChoosePayType to 6, the courseware balance. Clicks on other ids leave the selection
     * unchanged.
     */
    @OnClick({R.id.ll_weixin, R.id.ll_zhifubao, R.id.ll_yinlian, R.id.ln_Clas, R.id.ln_Vide, R.id.ln_Wal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ln_Wal://余额支付
                cbZhifubao.setChecked(false);
                cbBalance4.setChecked(true);
                cbWeixin.setChecked(false);
                cbBalance5.setChecked(false);
                cbYinlian.setChecked(false);
                cbBalance6.setChecked(false);
                currentChoosePayType=4;
                break;
            case R.id.ll_weixin://微信支付

                cbZhifubao.setChecked(false);
                cbYinlian.setChecked(false);
                cbWeixin.setChecked(true);
                cbBalance4.setChecked(false);
                cbBalance5.setChecked(false);
                cbBalance6.setChecked(false);
                currentChoosePayType=3;

                break;
            case R.id.ll_zhifubao://支付宝支付
                cbZhifubao.setChecked(true);
                cbYinlian.setChecked(false);
                cbWeixin.setChecked(false);
                cbBalance4.setChecked(false);
                cbBalance5.setChecked(false);
                cbBalance6.setChecked(false);
                currentChoosePayType=1;

                break;
            case R.id.ll_yinlian://银联支付

                cbZhifubao.setChecked(false);
                cbYinlian.setChecked(true);
                cbWeixin.setChecked(false);
                cbBalance4.setChecked(false);
                cbBalance5.setChecked(false);
                cbBalance6.setChecked(false);
                currentChoosePayType=2;

                break;

            case R.id.ln_Clas://课件余额支付
                cbZhifubao.setChecked(false);
                cbBalance6.setChecked(true);
                cbWeixin.setChecked(false);
                cbBalance4.setChecked(false);
                cbBalance5.setChecked(false);
                cbYinlian.setChecked(false);
                currentChoosePayType=6;
                break;
            case R.id.ln_Vide://视频余额支付
                cbZhifubao.setChecked(false);
                cbBalance5.setChecked(true);
                cbWeixin.setChecked(false);
                cbBalance4.setChecked(false);
                cbYinlian.setChecked(false);
                cbBalance6.setChecked(false);
                currentChoosePayType=5;
                break;
        }
    }

    //上个界面获取到的数据的
    @Override
    public void getData() {
        // This reads the amount string MONY, the type and attached_id from the launching Intent,
        // shows the amount in tvMo, starts the asset request and installs the buy button listener.
        // If MONY is absent, tvMo shows empty text, and the listener then refuses to pay.
        Intent intent = getIntent();
        mony = intent.getStringExtra("MONY");
        Log.e("" + getClass().getName(), "" + intent.getStringExtra("MONY"));
        //上个页面获取到的类型
        type = intent.getIntExtra("type", 0);
        tvMo.setText(mony);
        //上个页面获取到的id
        attached_id = intent.getIntExtra("attached_id", 0);
        onMyMoney();
        //点击事件
        butInvoice.setOnClickListener(new View.OnClickListener() {
            // The check reads the displayed text rather than mony, so an empty or missing amount
            // stops every payment path before dispatch.
            @Override
            public void onClick(View view) {
                Log.e("purchase", "" + currentChoosePayType);
                if (TextUtils.isEmpty(tvMo.getText().toString())) {
                    ToastUtil.showToast(context, "金额不能为空");
                    return;
                }

                // The dispatch follows the codes set in onViewClicked. 0 means nothing is chosen
                // yet, 1 is Alipay, 2 is UnionPay, 3 is WeChat Pay, and 4, 5 and 6 are the wallet,
                // video and courseware balances, which all share the password popup.
                if (currentChoosePayType == 0) {
                    ToastUtil.showToast(context, "请选择支付方式");
                } else if (currentChoosePayType == 1) {//支付宝充值
                    Log.e("purchase", "" + type);
                    // With type 0 the order is taken from the purchase endpoint. Any other type
                    // first calls the recharge endpoint and, on success, builds the order through
                    // onCall.
                    if (type == 0) {
                        purchase();
                    } else {
                        getimmediatelyRecharge_zhifubao(context, UserModel.getUser().getToken(), mony);
                    }

                } else if (currentChoosePayType == 2) {
                    ToastUtil.showToast(context, "跳转到银联支付");
                    // The activity's own run() fetches the UnionPay tn on a new thread, because it
                    // does blocking network I/O. The result returns through mHandlerYl to the main
                    // thread.
                    new Thread(ImmediatelyActivity.this).start();
                } else if (currentChoosePayType == 3) {
                    weixinPay(UserModel.getUser().getToken(),mony);
                } else if (currentChoosePayType == 4) {
                    ToastUtil.showToast(context, "钱包支付");
                    // Balance payments need no external SDK. onPurchase collects the password, and
                    // the server call uses currentChoosePayType (4, 5 or 6) to tell the balances
                    // apart.
                    onPurchase();

                } else if (currentChoosePayType == 5) {
                    ToastUtil.showToast(context, "视频支付");
                    onPurchase();

                } else if (currentChoosePayType == 6) {
                    ToastUtil.showToast(context, "课件支付");
                    onPurchase();

                }
            }
        });
    }


    //请求获取个人资产接口
    private void onMyMoney() {
        // This fetches the user's assets on the io scheduler and fills money, registermoney and
        // videomoney on the main thread.
        HttpHelp.getInstance().create(RemoteApi.class).myAssets(UserModel.getUser().getToken())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MyAssetsBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<MyAssetsBean> myAssetsBeanBaseBean) {

                        super.onNext(myAssetsBeanBaseBean);
                        // This reads data straight from the response body and relies on the server
                        // returning an asset object for a valid token.
                        MyAssetsBean data = myAssetsBeanBaseBean.data;
                        money.setText(data.getMoney());
                        registermoney.setText(data.getRegistermoney());
                        videomoney.setText(data.getVideomoney());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 立即购买接口请求
     */
    private void purchase() {
        // This requests an Alipay order for the current type and attached_id. It sends pay method
        // 2 and a null password, since Alipay needs no balance password.
        HttpHelp.getInstance().create(RemoteApi.class).purchase(UserModel.getUser().getToken(), type, 2, attached_id, mony, null)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(context, null) {
                    @Override
                    public void onNext(BaseBean o) {
                        super.onNext(o);
                        Object data = o.data;

                        // data is declared as an untyped Object, so it is serialized back to JSON
                        // and parsed as AlipayBean to reach ali_order_num.
                        AlipayBean alipayBean = new Gson().fromJson(new Gson().toJson(o.data), AlipayBean.class);
                        String ali_order_num = alipayBean.getAli_order_num();
                        Log.e("orderInfo", "" + data.toString());
                        // If there is no order string, a toast is shown and the SDK is never
                        // started.
                        if (ali_order_num == null) {
                            ToastUtil.showToast(context, "获取订单信息失败");
                            return;
                        }

                        final String orderInfo = ali_order_num;   // 订单信息

                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                        // Its result map is sent to mHandler as SDK_PAY_FLAG so that the toasts
                        // and finish() run on the main thread.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(ImmediatelyActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("onErrorlist", "" + e.getLocalizedMessage());
                    }
                });


    }





    //支付密码输入
    private void onPurchase() {
        // This builds the focusable password popup used by the three balance methods. When the
        // password reaches six digits, the popup requests a verification code, closes, and submits
        // the purchase with the chosen method and the password.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_password, null);
        // The final true makes the popup focusable, so it takes key input and can be dismissed by
        // touching outside it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //popupWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the popup by any route, whether the close icon, an outside touch or a
                // complete password, restores full window opacity. This undoes the 0.6 dimming
                // applied before it was shown.
                setBackgroundAlpha( 1f);
            }
        });
        // 获取输入框视图

        PasswordEditView passwordEditView = view.findViewById(R.id.view_password);
        GridPasswordView pswView = passwordEditView.getPswView();

        pswView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Each cell of the grid is made non-focusable.
        for (int i = 0; i < pswView.getChildCount(); i++) {
            View v = pswView.getChildAt(i);
            v.setFocusable(false);
        }
        //关闭支付密码输入框
        passwordEditView.getCloseImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });

        //密码输入框的监听方法
        passwordEditView.getPswView().setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                Log.e("onTextChanged", "" + psw.length());
                //获取密码框密码
                String password = passwordEditView.getPassword();
                // onTextChanged fires on every digit, and only the change that brings the password
                // to exactly six characters triggers the requests. The earlier changes only log.
                Log.e("onTextChanged", "" + psw.length());
                //判断密码是否为6位
                if (password.length() == 6) {
                    //请求验证码
                    HttpHelp.getInstance().create(RemoteApi.class).getVcode(UserModel.getUser().getToken())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<GetVcodeBean>>(context, null) {
                                // The verification code request is fired and its response is not
                                // used here. The purchase request below is sent at the same time
                                // without waiting for it.
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);

                                }

                                @Override
                                public void onNext(BaseBean<GetVcodeBean> getVcodeBean) {
                                    super.onNext(getVcodeBean);

                                }
                            });

                    //关闭密码输入框
                    popupWindow.dismiss();

                    // The purchase is submitted with psw, the six-digit text just entered, and
                    // currentChoosePayType as the pay method. The server's message is then shown
                    // as a toast, whatever the result.
                    HttpHelp.getInstance().create(RemoteApi.class).
                            purchase(UserModel.getUser().getToken(), type, currentChoosePayType, attached_id, mony,psw)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(context,null) {
                                @Override
                                public void onNext(BaseBean purchaseBaseBean) {
                                    super.onNext(purchaseBaseBean);
                                    ToastUtil.showToast(context,""+purchaseBaseBean.message);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);


                                }
                            });
                }
            }

            @Override
            public void onInputFinish(String psw) {
                Log.e("onInputFinish", "" + psw.length());

            }
        });
        // The window is dimmed to 0.6 before the popup is shown, and the dismiss listener above
        // restores it.
        setBackgroundAlpha( 0.6f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * This sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND. A value of 1f
     * makes the window fully opaque again.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //获取银联支付流水号tn
    @Override
    public void run() {
        // This runs on the thread started for pay type 2. It reads the whole response body as the
        // UnionPay transaction number and always posts a message to mHandlerYl, even when tn is
        // null.
        String tn = null;
        InputStream is = null;
        try {
            // A JVM system property can override the tn endpoint; otherwise the TN_URL_01 default
            // is used.
            String url = System.getProperty("qizx.unionpayTnUrl", TN_URL_01);

            URL myURL = new URL(url);
            URLConnection ucon = myURL.openConnection();
            // The connect timeout is 120000 ms, or two minutes. No read timeout is set.
            ucon.setConnectTimeout(120000);
            is = ucon.getInputStream();
            int i = -1;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The body is copied one byte at a time until read() returns -1 at end of stream, then
            // decoded with the platform default charset.
            while ((i = is.read()) != -1) {
                byteArrayOutputStream.write(i);
            }

            tn = byteArrayOutputStream.toString();
            is.close();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }

        // Any exception leaves tn null, and handleMessage treats null the same as an empty
        // response.
        Message msg = mHandlerYl.obtainMessage();
        msg.obj = tn;
        mHandlerYl.sendMessage(msg);
    }

    /**
     * mMode is the mode argument passed to UPPayAssistEx.startPay and to verify.
     */
    private final String mMode = "01";

    /**
     * This handler is bound to this activity's handleMessage callback, so it carries the tn from
     * the run() thread back to the main thread.
     */
    private Handler mHandlerYl;

    /**
     * 接收tn后调起银联支付
     */
    @Override
    public boolean handleMessage(Message msg) {
        // When the tn is null or empty, only a toast is shown and no payment starts.
        if (msg.obj == null || ((String) msg.obj).length() == 0) {
            Toast.makeText(context, "msg.obj.length() == 0", Toast.LENGTH_SHORT).show();
        } else {
            String tn = "";
            tn = (String) msg.obj;
            // This starts the UnionPay payment control with the tn and mMode. The outcome arrives
            // later in onActivityResult.
            UPPayAssistEx.startPay(this, null, null, tn, mMode);
        }
        // Returning false reports the message as not handled.
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This handles the result of the UnionPay control. A null Intent means there is no result
        // to show, so it returns without a dialog.
        if (data == null) {
            return;
        }

        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // The pay_result extra is matched without regard to case against success, fail and cancel.
        // Any other value leaves msg as an empty string, and the dialog still appears.
        if (str.equalsIgnoreCase("success")) {
            // 如果想对结果数据验签，可使用下面这段代码
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    // result_data is parsed as JSON holding sign and data, and both are passed to
                    // verify. A parse error is swallowed, and the success message is still shown.
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    // 此处的verify建议送去商户后台做验签
                    verify(dataOrg, sign, mMode);
                } catch (JSONException e) {
                }
            }
            msg = "支付成功！";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        // A single-button dialog shows the outcome, and its button only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private boolean verify(String dataString, String signature, String mode) {
        // 此处的verify，商户需送去商户后台做验签
        return true;
    }

    /**
     * 当前选择的支付方式
     */
    private int currentChoosePayType = 0;

    /**
     * WxPayUtil.wxPay builds and starts the order. It gets the current user's token from
     * UserModel, the amount quota, the fixed value "1", attached_id and mony.
     */
    private void weixinPay(String token, String quota) {
        Log.e("weixinPay", "" + attached_id);
        WxPayUtil.wxPay(this, UserModel.getUser().getToken(), quota, "1", attached_id, mony);
    }

    /**
     * 支付宝获取字符串
     *
     * @param context
     * @param token   用户token
     * @param quota   金额
     */
    public void getimmediatelyRecharge_zhifubao(Context context, final String token, final String quota) {
        // This is the recharge route for Alipay with a non-zero type. It calls the recharge
        // endpoint first and hands over to onCall only when the response code is 0 and data is
        // present.
        HttpHelp.getInstance().create(RemoteApi.class).
                getimmediatelyRecharge_zhifubao
                        (token, (quota))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ImmediatelyRechargeBean>>(context, null) {
                    public IWXAPI wxApi;

                    @Override
                    public void onNext(BaseBean<ImmediatelyRechargeBean> immediatelyRechargeBeanBaseBean) {
                        super.onNext(immediatelyRechargeBeanBaseBean);
                        // A non-zero code shows the server's message and stops, so no order is
                        // requested.
                        if (immediatelyRechargeBeanBaseBean.getCode() == 0) {
                            Log.e("onCall   |：", "" + immediatelyRechargeBeanBaseBean.toString());
                            if (immediatelyRechargeBeanBaseBean != null && immediatelyRechargeBeanBaseBean.data != null) {
                                onCall(token, quota);
                            }
                        } else {
                            ToastUtil.showToast(context, immediatelyRechargeBeanBaseBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("onErrors", "" + e.getLocalizedMessage());
                    }
                });

    }


    private void onCall(final String token, String quota) {
        Log.e("onCall", "attached_id: " + attached_id + " quota: " + quota);
        // This requests the Alipay order string from the purchases endpoint with type 2, pay
        // method 2, attached_id and the amount. It then runs PayTask on a worker thread, and
        // mHandler receives the result the same way as in purchase().
        HttpHelp.getInstance().create(RemoteApi.class).purchases(UserModel.getUser().getToken(), 2, 2, attached_id, quota, null)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(context, null) {
                    @Override
                    public void onNext(BaseBean purchaseBaseBean) {
                        // data.toString() gives the text form of whatever object Gson produced.
                        // getstring then cuts it down to the order string.
                        String data = purchaseBaseBean.data.toString();
                        Log.e("onCall+onNext ", "" + data);
                        // The order string is taken as data's text minus its first 15 characters
                        // and its last character.
                        final String getstring = getstring(data);
                        Log.e("onCall+getstring ", "" + getstring);
                        final String orderInfo = getstring;   // 订单信息

                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(ImmediatelyActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onCall    :", "" + e.getLocalizedMessage());

                    }
                });
    }

    // 去掉前15个字符和最后一个字符
    private String getstring(String b) {
        // This builds a new string from index 15 up to, but not including, the last character. For
        // example, a 20-character input keeps indices 15 to 18, which is 4 characters. Any input
        // of 16 characters or fewer gives an empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 15; i < b.length() - 1; i++) {
            buffer.append(b.charAt(i));
        }
        return buffer.toString();
    }


    /**
     * 支付宝支付接口
     *
     * @param id    获取字符串的id
     * @param quota 充值金额
     */
    private void onPoset(int id, String quota) {
        // This requests a purchase order with type 2, pay method 2, the given id and quota, and no
        // password. It only logs the response data.
        HttpHelp.getInstance().create(RemoteApi.class).purchase(UserModel.getUser().getToken(), 2, 2, id, quota, null)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(context, null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("purchase+onError", "" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(BaseBean purchaseBaseBean) {
                        super.onNext(purchaseBaseBean);
                        // This cast assumes the data field holds a plain string.
                        String orderInfo = (String) purchaseBaseBean.data;
                        Log.e("purchase+onNext", "" + orderInfo);
                    }
                });

    }


    /**
     * This handler runs on the main thread and receives the Map results posted by the Alipay pay
     * runnables.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // For SDK_PAY_FLAG, the raw map is wrapped in PayResult. Only resultStatus decides the
            // toast: "9000" means success, and any other value, including null, shows the failure
            // toast.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The activity finishes in both branches, so every pay result closes the
                        // checkout screen.
                        Toast.makeText(ImmediatelyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ImmediatelyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                }
                // An auth result counts as success only when resultStatus is "9000" and
                // result_code is "200". In either case, the toast includes the auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(
                                ImmediatelyActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(
                                ImmediatelyActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    //使用固定的订单信息调起支付宝支付
    private void onMen() {
        // This starts Alipay with a fixed order string instead of one from the server. Like the
        // other paths, it runs payV2 on a worker thread and posts the map to mHandler as
        // SDK_PAY_FLAG.
        final String orderInfo = "alipay_sdk=alipay-sdk-php-20161101&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22body%22%3A%22%E5%A4%A7%E6%95%99%E8%82%B2%E7%BD%91-%E5%95%86%E5%93%81%E8%B4%AD%E4%B9%B0%22%2C%22subject%22%3A+%22%E5%A4%A7%E6%95%99%E8%82%B2%E7%BD%91-%E5%95%86%E5%93%81%E8%B4%AD%E4%B9%B0%22%2C%22out_trade_no%22%3A+%22568891530516001%22%2C%22timeout_express%22%3A+%2230m%22%2C%22total_amount%22%3A+%22300.00%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%7D&charset=UTF-8&format=json&method=alipay.trade.app.pay&notify_url=www.pay.example%2Findex.php%3Fs%3D%2FApi%2FPay%2Fali_notify&sign_type=RSA2&timestamp=2018-07-05+11%3A01%3A13&version=1.0&sign=iAgWgppAanCMj41PTH4wKVBMsYKjhg9QnCupEhKZfqVtBxsepaaZ4M%2FvxyfZJbu3xxyhYcCi9LV1NrGHcB9PW2M1m51O6yztdEdGO%2BSBRfrGkH%2F6o%2FujozdMdbRX%2Bw7TRNrzE88WsduiXQxVGugBbUQJS0nwcECJMwVuiKirhrX%2FNnCJyPSrCLZz6bCZVEddbio9cc5OeR7YmkMwtPFwdHIz5JHJypQ3kwXGv9seFrzc25gC0n9nQQSB9AldgPxjUwPv%2Fsa14s%2Bolq2njyHahQRUe%2BCCGJt6WdcRzRwpxLbh5ziddnp510qfaliCo%2BxfPWNzQH8yDKqI9Bzx9SNIQg%3D%3D\"\n ";   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ImmediatelyActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**********************************银联支付*********************************************/
    private void yinlianPay(String attached_id, String mony) {
    }
}
