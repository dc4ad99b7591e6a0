/*
 * Plays a video address from the caller and keeps the playback point across pause and resume.
 * initView installs the controls and listeners that hide the spinner once the stream is prepared
 * or fails. getData starts playback. onPause records whether playback was running and where,
 * onResume seeks back there, and onDestroy stops playback before unbinding.
 */
package com.android.qizx.education.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.util.ToastUtil;

/**
 * 视频流页面: plays the address given as the "videoPath" extra in a VideoView with the system
 * media controls, showing a spinner until the stream is prepared.
 */
public class PLVideoTextureActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    Unbinder unbinder;

    /**
     * Where playback stood when the screen was left, so it resumes there.
     */
    private int position;

    /**
     * Whether playback was running when the screen was left.
     */
    private boolean wasPlaying;

    @Override
    public int getContentView() {
        return R.layout.activity_plvideo_texture;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("视频");
        // Adds the system play, pause and seek controls.
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                pbLoading.setVisibility(View.GONE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                pbLoading.setVisibility(View.GONE);
                ToastUtil.showToast(context, "视频播放失败");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own beside the toast.
                return true;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reset so a finished video is not sought back to its end on resume.
                position = 0;
            }
        });
    }

    @Override
    public void getData() {
        String videoPath = getIntent().getStringExtra("videoPath");
        // A missing or empty address stops here, and the spinner is hidden so it does not spin
        // forever.
        if (TextUtils.isEmpty(videoPath)) {
            pbLoading.setVisibility(View.GONE);
            ToastUtil.showToast(context, "视频地址为空");
            return;
        }
        pbLoading.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(videoPath));
        // start may come before the stream is prepared; VideoView begins playing once it is ready.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // Both values are read before pausing, because pausing would make isPlaying false.
            wasPlaying = videoView.isPlaying();
            position = videoView.getCurrentPosition();
            if (wasPlaying) {
                videoView.pause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A position of 0 means there is nothing to restore, so the seek and restart are skipped.
        if (videoView != null && position > 0) {
            videoView.seekTo(position);
            // A video the user had paused before leaving stays paused.
            if (wasPlaying) {
                videoView.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Playback stops before the base class and the unbind run, while videoView is still
            // set.
            videoView.stopPlayback();
        }
        super.onDestroy();
        unbinder.unbind();
    }
}
