/*
 * Joins a live or playback session through a chain of three requests, each started from the
 * success callback of the one before. onCreate fetches the user's personal data to get a nickname.
 * getOnToun then fetches the id and key for the intent's course_id. onset posts these to the live
 * platform's login endpoint and, on success, passes token, logo, title, type and id to
 * LoginJumpActivity and finishes. onset also gives the shared HtSdk instance views for its
 * waiting, ended, loading and failed states, and onPause and onDestroy forward to that instance
 * once it has been set.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.AnchorBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.PersonaldataBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.demo.activity.LoginJumpActivity;
import com.android.qizx.education.demo.util.ActivityUtil;
import com.android.qizx.education.demo.util.SharedPreferencesUtil;
import com.android.qizx.education.fragment.MyFragment;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.utils.HttpRequest;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.OnVideoChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveNativeActivity extends AppCompatActivity {

    public final static int LIVE_TYPE = 4;
    public final static int PLAYBACK_TYPE = 5;

    /**
     * Stays null until onset reaches the SDK setup, which is why the lifecycle methods check it.
     */
    private HtSdk mHtSdk;

    private List<String> popupWindowListData;
    private Context context;

    private long preClickTime = 0L;

    private int type;

    String access_token;

    private String logoUrl;

    /**
     * Sets defaults that are later overwritten: getOnToun replaces id from the server response,
     * and onset replaces type with the intent's "type" extra.
     */
    public LiveNativeActivity() {
        this.type = LIVE_TYPE;
        this.id = "199858";
    }

    /**
     * 直播类型, 回放类型唯一ID
     */

    private String id;

    /**
     * 密码
     */
    private String password;

    /**
     * 参与者昵称
     */
    private String nickname;

    /**
     * 标题、播放地址、直播logo,调用登录接口返回
     */

    private String title;

    private String user_key;
    private String token;

    /**
     * Caps both id lists kept by insertListValueUniq; with 5, a list of 7 entries is cut back to
     * 5.
     */
    private int listMaxSize = 5;

    private ArrayList<String> idList;
    private ArrayList<String> checkIdList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_jump);
        ButterKnife.bind(this);

        context = LiveNativeActivity.this;

        password = "YOUR_LIVE_PASSWORD";

        // Starts from the static name held by MyFragment; this is replaced at the next step only
        // when the personal-data request returns code 0.
        nickname = MyFragment.name;

        HttpHelp.getInstance().create(RemoteApi.class).getpersonaldata(UserModel.getUser().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<PersonaldataBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<PersonaldataBean> personaldataBeanBaseBean) {
                        super.onNext(personaldataBeanBaseBean);

                        // On any other code nothing further happens, so getOnToun is never called
                        // and the activity stays open.
                        if (personaldataBeanBaseBean.getCode()==0){
                            nickname = personaldataBeanBaseBean.data.getName();
                            getOnToun();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取token
     */
    private void getOnToun() {
        // The launching intent must carry course_id as a numeric string, because the Integer
        // constructor throws NumberFormatException for a missing or non-numeric value.
        HttpHelp.getInstance().create(RemoteApi.class).getToken(UserModel.getUser().getToken(),new Integer(getIntent().getStringExtra("course_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<AnchorBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<AnchorBean> anchorBeanBaseBean) {
                        super.onNext(anchorBeanBaseBean);
                        Log.e("mHtSdk",""+anchorBeanBaseBean.toString());
                        // A non-zero code or an empty data payload ends the flow here with a toast
                        // and finish, before onset could run with the constructor's default id.
                        if (anchorBeanBaseBean.getCode() != 0 || anchorBeanBaseBean.data == null) {
                            ToastUtil.showToast(context, "获取直播信息失败");
                            finish();
                            return;
                        }
                        id = anchorBeanBaseBean.data.getCourse_id();
                        access_token = anchorBeanBaseBean.data.getAccess_token();
                        // The user_key from this response becomes the password that onset sends to
                        // the live login endpoint.
                        password = anchorBeanBaseBean.data.getUser_key();
                        onset();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void onset() {
        // With no "type" extra in the intent, the session is treated as playback (5), not live
        // (4).
        type = getIntent().getIntExtra("type", PLAYBACK_TYPE);
        // Only live sessions need a nickname; returning here skips both the login post and the SDK
        // view setup, so mHtSdk stays null.
        if (type == LIVE_TYPE && TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast(this, "昵称不能为空");
            return;
        }

        // The live platform's login; the setting qizx.liveLoginUrl points it at the stand-in server.
        String siteUrl = System.getProperty("qizx.liveLoginUrl", "http://127.0.0.1:8080/live/mobile/login_v2.php");

        String params = "";
        Log.e("login", "id:" + id + "nickname:" + nickname);
        // Live logins add the nickname. For example, id "123", password "k", nickname "Ann" and
        // type 4 produce "id=123&password=k&nickname=Ann&type=4", and playback drops the nickname
        // part.
        if (type == LIVE_TYPE) {
            params = String.format("id=%s&password=%s&nickname=%s&type=%s", id, password, nickname, type);
        } else {
            params = String.format("id=%s&password=%s&type=%s", id, password, type);
        }
        Log.e("login", "type:" + type);
        HttpRequest httpRequest = new HttpRequest(LiveNativeActivity.this);
        httpRequest.sendRequestWithPost(siteUrl, params, new HttpRequest.IHttpRequestListener() {
            @Override
            public void onRequestCompleted(String responseStr) {
                try {
                    JSONObject data = new JSONObject(responseStr);
                    int code = data.optInt("code");
                    // Only code 0 moves on to the next screen; if that response has no "data"
                    // object, nothing happens and the activity stays open.
                    if (code == 0) {
                        Log.e("login", "responseStr received");
                        JSONObject dataJson = data.optJSONObject("data");
                        if (dataJson != null) {
                            String token = dataJson.optString("access_token");
                            String logo = dataJson.optString("logo");
                            String title = dataJson.optString("title");
                            String playbackUrl = dataJson.optString("playbackUrl");
                            // Stores the logo in shared preferences as well as passing it in the
                            // bundle, so it can be read later from storage.
                            SharedPreferencesUtil.saveString(context, SharedPreferencesUtil.SP_LOGIN_LOGO_URL, logo);
                            Bundle bundle = new Bundle();
                            bundle.putString("token", token);
                            bundle.putString("logo", logo);
                            bundle.putString("title", title);
                            bundle.putInt("type", type);
                            bundle.putString("id", id);
                            // Hands the session to LoginJumpActivity; finishing afterwards keeps
                            // this screen out of the back stack.
                            ActivityUtil.jump(context, LoginJumpActivity.class, bundle);
                            finish();
                        }

                    } else {

                        Log.e("JSONException", "" + data.optString("msg"));
                        // The server's "msg" text is shown to the user before the activity closes.
                        ToastUtil.showToast(context, data.optString("msg"));
                        finish();
                    }

                } catch (JSONException e) {

                    Log.e("JSONException", "" + e.getLocalizedMessage());
                    finish();
                    e.printStackTrace();
                }
            }

            @Override
            public void onIOError(String errorMessage) {
                Log.e("login", "" + errorMessage);
                // Network failures show the error text and close the activity.
                ToastUtil.showToast(context, errorMessage);
                finish();
            }
        });

        /**
         * 自定义未开始布局
         */
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, so these views carry no layout parameters until the SDK
        // places them.
        View live_wait = inflater.inflate(R.layout.live_wait_layout, null);
        View live_over = inflater.inflate(R.layout.live_over_layout, null);
        View loading_view = inflater.inflate(R.layout.loading_layout, null);
        View loadFail_view = inflater.inflate(R.layout.load_fail_layout, null);

        // These views are set after sendRequestWithPost returns, so they are in place for whatever
        // the response handler starts next.
        mHtSdk = HtSdk.getInstance();
        mHtSdk.setLiveWaitView(live_wait);
        mHtSdk.setLiveOverView(live_over);
        mHtSdk.setLoadingView(loading_view);
        mHtSdk.setLoadFailView(loadFail_view);

        // Only the start and stop events have behaviour, a short toast each; the other callbacks
        // are left empty.
        HtSdk.getInstance().setOnVideoChangeListener(new OnVideoChangeListener() {
            @Override
            public void onVideoModeChanged() {

            }

            @Override
            public void onVideoModeChanging(int i, int i1) {

            }

            @Override
            public void onVideoStart(int changedMode) {
                ToastUtil.showToast(context,"开始");
            }

            @Override
            public void onVideoStop(int changedMode) {
                ToastUtil.showToast(context,"停止");
            }

            @Override
            public void onCameraShow() {

            }

            @Override
            public void onCameraHide() {

            }
        });
    }

    /**
     * 从 idList、checkIdList 中删除该 id，将两个列表截断到 listMaxSize 后保存。
     */
    private void insertListValueUniq(String id) {

        // List.remove(Object) drops only the first equal entry, so the contains checks only avoid
        // a no-op call.
        if (idList.contains(id)) {
            idList.remove(id);
        }
        if (checkIdList.contains(id)) {
            checkIdList.remove(id);
        }
        // Trims from the end, so the oldest entries at the tail are discarded first; at size 7 it
        // removes index 6 and then index 5.
        while (checkIdList.size() > listMaxSize) {
            checkIdList.remove(checkIdList.size() - 1);
        }
        while (idList.size() > listMaxSize) {
            idList.remove(idList.size() - 1);
        }

        // Both lists are saved under separate preference keys after trimming, so the stored lists
        // never hold more than listMaxSize entries.
        SharedPreferencesUtil.saveStringList(LiveNativeActivity.this, SharedPreferencesUtil.SP_LOGIN_ID_LIST, idList);
        SharedPreferencesUtil.saveStringList(LiveNativeActivity.this, SharedPreferencesUtil.SP_LOGIN_ID_LIST_CHECK, checkIdList);
    }


    @Override
    protected void onPause() {
        // Pauses the SDK before the superclass pause, and skips it when onset never created the
        // instance.
        if (mHtSdk != null) {
            mHtSdk.onPause();
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Releases the SDK's resources before the activity is torn down; the guard covers runs
        // that ended before onset.
        if (mHtSdk != null) {
            mHtSdk.release();
        }
        super.onDestroy();
    }


}
