/*
 * Login screen offering account/password login, WeChat authorization and QQ login. BaseActivity
 * drives setup through getContentView and initView, and one Butter Knife click handler routes
 * every button through a switch on the view id. Password login sends the trimmed account and a
 * digest of the password, stores the returned user in UserModel and opens MainActivity. WeChat
 * login sends an authorization request through the API registered in initView. QQ login needs
 * onActivityResult to hand the result back to Tencent with the same listener that onSetQQ created.
 */
package com.android.qizx.education.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.IUiListenerBean;
import com.android.qizx.education.bean.UserInFoBeanQQ;
import com.android.qizx.education.bean.login.UserBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.PermissionListener;
import com.android.qizx.education.widget.PermissionUtil;
import com.google.gson.Gson;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.StringUtil;
import com.qlzx.mylibrary.util.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.v_login)
    View vLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.v_register)
    View vRegister;
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Kept from initView so that onDestroy can release the bindings.
     */
    Unbinder binder;
    private Tencent mTencent;
    private IWXAPI api;

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        binder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("");
        titleBar.setLeftGone();
        // The inherited title bar is cleared and then hidden altogether, so this screen shows no
        // title row.
        titleBar.setVisibility(View.GONE);

        // Registering the app with this id must happen before the WeChat click sends its request
        // through the same api object.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void getData() {

    }

    /**
     * One handler serves all nine clickable views, and the switch decides the action for each.
     */
    @OnClick({R.id.iv_clear_account, R.id.iv_clear_password, R.id.iv_look, R.id.tv_login, R.id.tv_register, R.id.tv_forget, R.id.iv_weixin, R.id.iv_qq, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_account:
                edAccount.setText("");
                break;
            case R.id.iv_clear_password:
                edPassword.setText("");
                break;
            case R.id.iv_look:
                // 144 is the value of TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, the exact type set in
                // the first branch, so each click toggles between visible and masked text and
                // swaps the eye icon.
                if (edPassword.getInputType() != 144) {
                    edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ((ImageView) view).setBackgroundResource(R.drawable.login_password_visual);
                } else {
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ((ImageView) view).setBackgroundResource(R.drawable.login_gone);
                }
                // Puts the cursor after the last character once the input type has changed.
                edPassword.setSelection(edPassword.getText().toString().length());
                break;
            case R.id.tv_login:
                // Only restyles the tabs to mark login as active; it sends no request.
                setTextColor(true);
                break;
            case R.id.tv_register:
                startActivity(context, RegisterActivity.class);
                break;
            case R.id.iv_weixin:
                // Starts the permission request and sends the WeChat request right away, without
                // waiting for the user to grant anything.
                onPmear();
                SendAuth.Req req = new SendAuth.Req();
                // This scope asks WeChat for the user's profile; the state string is sent along
                // with the request.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;
            case R.id.iv_qq:
                onSetQQ();
                break;
            case R.id.tv_forget:
                startActivity(context, ForgetActivity.class);
                break;
            case R.id.tv_sign:
                // Both fields must be non-empty after trimming; otherwise the click does nothing
                // and shows no message.
                if (!TextUtils.isEmpty(edAccount.getText().toString().trim()) && !TextUtils.isEmpty(edPassword.getText().toString().trim())) {
                    // The trimmed password is passed through StringUtil.getMD5, and that value is
                    // sent instead of the typed text.
                    String password = StringUtil.getMD5(edPassword.getText().toString().trim());

                    HttpHelp.getRetrofit(context).create(RemoteApi.class).login(edAccount.getText().toString().trim(),password)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<UserBean>>(context, null) {
                                @Override
                                public void onNext(BaseBean<UserBean> baseBean) {
                                    super.onNext(baseBean);
                                    Log.e("baseBean",""+baseBean.toString());
                                    // Code 0 stores the user in UserModel and replaces this screen
                                    // with MainActivity, so Back does not return to the login
                                    // screen; any other code shows the server message and keeps
                                    // the form.
                                    if (baseBean.getCode() == 0){
                                        UserModel.setUser(baseBean.data);
                                        startActivity(new Intent(context, MainActivity.class));
                                        finish();
                                    }else {
                                        ToastUtil.showToast(context,baseBean.message);
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });

                }
                break;
        }
    }

    /**
     * Held in a field because onActivityResult must pass the same listener to
     * Tencent.onActivityResultData; it stays null until onSetQQ finds no valid session.
     */
    private IUiListener listener;

    /**
     * QQ登录并获取个人信息
     */
    private void onSetQQ() {
        // Creates a new Tencent instance on every click; when its session is still valid, no login
        // is started and nothing else happens.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        if (!mTencent.isSessionValid()) {
            Log.e("BaseUiListener", "onSetQQ");
            listener = new IUiListener() {
                @Override
                public void onComplete(Object response) {//登录成功
                    // The login response is a JSONObject that Gson maps onto IUiListenerBean. The
                    // openid and token are set on mTencent so that getQQToken can authorise the
                    // profile request below.
                    JSONObject obj = (JSONObject) response;
                    Log.e("LoginActivity", "onComplete");
                    IUiListenerBean object = new Gson().fromJson(obj.toString(), IUiListenerBean.class);
                    String openId = object.getOpenid();
                    String access_token = object.getAccess_token();
                    mTencent.setOpenId(openId);
                    // Expiry is passed as a string of the expires_in value.
                    mTencent.setAccessToken(object.getAccess_token(), String.valueOf(object.getExpires_in()));

                    //获取个人信息
                    UserInfo mInfo = new UserInfo(context, mTencent.getQQToken());
                    mInfo.getUserInfo(new IUiListener() {
                        @Override
                        public void onComplete(Object response) {

                            Log.e("xxxx", response.toString());
                            // The profile is parsed into UserInFoBeanQQ inside this callback only.
                            UserInFoBeanQQ userInFoBean = new Gson().fromJson(response.toString(), UserInFoBeanQQ.class);
                        }

                        @Override
                        public void onError(UiError e) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                }

                @Override
                public void onError(UiError e) {
                    Log.e("LoginActivity", "onError");

                    //此处登录失败
                }

                @Override
                public void onCancel() {
                    Log.e("LoginActivity", "onCancel");
                    //此处登录取消
                }
            };
            // Requests the get_user_info scope, which the follow-up profile call relies on.
            mTencent.login(LoginActivity.this, "get_user_info", listener);
        }
    }

    /**
     * 获取权限
     */
    private void onPmear() {
        // Asks for six permissions at once; each callback only shows a toast, so the outcome does
        // not change the rest of the login flow.
        PermissionUtil util = new PermissionUtil(this);
        util.requestPermissions(new String[]{
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.WRITE_APN_SETTINGS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        //执行同意权限的操作
                        Toast.makeText(context, "权限都已授权", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        //执行已经拒绝权限的操作
                        Toast.makeText(context, "权限已被拒绝，请在设置中给于权限", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {
                        Toast.makeText(context, "权限已被拒绝，请在设置中给于权限", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bindings are released after the superclass teardown; binder is set in initView, which
        // must have run.
        binder.unbind();
    }


    /**
     * true shows the login underline with the login label dark and the register label grey; false
     * swaps the colours and the underline to register.
     */
    private void setTextColor(boolean b) {
        vLogin.setVisibility(b ? View.VISIBLE : View.GONE);
        tvLogin.setTextColor(Color.parseColor(b ? "#546D86" : "#8D8D8D"));
        tvRegister.setTextColor(Color.parseColor(b ? "#8D8D8D" : "#546D86"));
        vRegister.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * 调用Tencent实例的onActivityResult函数，获取返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("LoginActivity", "onActivityResult");
        // 11101为QQ的请求码
        if (requestCode == 11101) {
            // listener is null when onSetQQ has not created one in this activity, for example when
            // the session was already valid.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
