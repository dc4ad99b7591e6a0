/*
 * Plays one live room. onCreate reads the token and title from the intent and ends with a toast
 * when the token is empty. Otherwise it hands four state views and a video listener to the shared
 * HtSdk instance, then starts it on the video container. onResume, onPause and onDestroy pass the
 * lifecycle on to the SDK, each behind a null check because the early exit leaves mHtSdk unset.
 */
package com.android.qizx.education.demo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.util.ToastUtil;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.OnVideoChangeListener;

/**
 * The live room that LiveNativeActivity opens once the live platform has answered its login: the
 * extras ("token", "title", "logo", "type", "id") come in one bundle. The title goes to the top bar
 * and the live SDK plays into the video container with the access token, showing the wait, over,
 * loading and failure views that LiveNativeActivity's layouts provide.
 */
public class LoginJumpActivity extends AppCompatActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    private Unbinder unbinder;

    /**
     * Stays null when onCreate exits on a missing token; the lifecycle methods rely on that to
     * skip the SDK.
     */
    private HtSdk mHtSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_jump_live);
        unbinder = ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // Both reads cope with a missing bundle: the title falls back to an empty string, while a
        // null or empty token ends the screen below.
        String token = extras == null ? null : extras.getString("token");
        String title = extras == null ? null : extras.getString("title");
        tvTitle.setText(title == null ? "" : title);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checked before any SDK call, so the SDK is never started without an access token. The
        // return skips the setup, and onDestroy still runs, which is why it checks mHtSdk.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showToast(this, "直播信息有误");
            finish();
            return;
        }

        // All four state views are registered before init starts playback.
        LayoutInflater inflater = LayoutInflater.from(this);
        mHtSdk = HtSdk.getInstance();
        mHtSdk.setLiveWaitView(inflater.inflate(R.layout.live_wait_layout, null));
        mHtSdk.setLiveOverView(inflater.inflate(R.layout.live_over_layout, null));
        mHtSdk.setLoadingView(inflater.inflate(R.layout.loading_layout, null));
        mHtSdk.setLoadFailView(inflater.inflate(R.layout.load_fail_layout, null));
        mHtSdk.setOnVideoChangeListener(new OnVideoChangeListener() {
            @Override
            public void onVideoModeChanged() {

            }

            @Override
            public void onVideoModeChanging(int i, int i1) {

            }

            // Only start and stop give feedback, as short toasts; the mode and camera callbacks
            // are left empty.
            @Override
            public void onVideoStart(int changedMode) {
                ToastUtil.showToast(LoginJumpActivity.this, "开始");
            }

            @Override
            public void onVideoStop(int changedMode) {
                ToastUtil.showToast(LoginJumpActivity.this, "停止");
            }

            @Override
            public void onCameraShow() {

            }

            @Override
            public void onCameraHide() {

            }
        });
        // init comes last, once the views and listener are in place, and plays into flVideo.
        mHtSdk.init(this, flVideo, token);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHtSdk != null) {
            mHtSdk.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The SDK is paused before super.onPause and released before super.onDestroy, the reverse
        // of onResume, which resumes it after super.onResume.
        if (mHtSdk != null) {
            mHtSdk.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mHtSdk != null) {
            mHtSdk.release();
        }
        super.onDestroy();
        // Unbinding clears the ButterKnife view references. It also runs on the early-exit path,
        // since bind happened before the token check.
        unbinder.unbind();
    }
}
