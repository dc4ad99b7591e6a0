/*
 * Plays one course video in a full-screen video view and offers a bottom-sheet dialog for entering
 * text. initView binds the views, reads the path from the launching intent and hands it to
 * onVideoView. onVideoView starts playback and wires tap-to-pause. The "courses_text" row reaches
 * the dialog through onClick. The dialog is built once and kept in mDialog. Pausing releases the
 * players, closes the dialog and finishes the activity, so each visit starts a new instance.
 */
package com.android.qizx.education.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.view.CustomVideoView;
import com.qlzx.mylibrary.base.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * 课件
 */
public class CoursesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.courses_finish)
    ImageView coursesFinish;
    @BindView(R.id.courses_recyclerView)
    RecyclerView coursesRecyclerView;
    @BindView(R.id.courses_linear)
    LinearLayout coursesLinear;
    @BindView(R.id.courses_share)
    LinearLayout coursesShare;
    @BindView(R.id.courses_collection)
    LinearLayout coursesCollection;
    @BindView(R.id.courses_text)
    LinearLayout coursesText;
    @BindView(R.id.VideoViews)
    CustomVideoView videoView;
    /**
     * Stays null until the text row is first clicked; after that the same dialog is reused.
     */
    Dialog mDialog;
    String  videoPath;
    /**
     * Starts this screen with the value stored under the "mp4" extra. initView reads that extra
     * and plays it, using the path set there only when none was passed.
     */
    public static void getInten(Context context, String mp4) {
        Intent intent = new Intent(context, CoursesActivity.class);
        intent.putExtra("mp4", mp4);
        context.startActivity(intent);
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_courses;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // Binding must come first, because every annotated field is null until this call and
        // onVideoView reads coursesFinish and videoView.
        ButterKnife.bind(this);
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        coursesText.setOnClickListener(this);
        // The passed path is played; this fixed address is used only when none was given.
        videoPath = getIntent().getStringExtra("mp4");
        if (videoPath == null) {
            videoPath = "http://video.learnhub.example/sample/course.mp4";
        }
        onVideoView();
    }

    /**
     * 打开视频流页面
     */
    private void onPlVideo() {
        startActivity(new Intent(context, PLVideoTextureActivity.class));
    }


    /**
     * 调用系统视频
     */
    private void onVideoView() {
        coursesFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both views are looked up by id instead of bound, so the layout must contain them for the
        // listener setup below.
        View view = findViewById(R.id.top_view);
        View playImageBtn = findViewById(R.id.play_image_btn);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.start();
        // The play button's visibility is the only record of play state: GONE means playing. A tap
        // while it is GONE pauses and shows it, and the next tap resumes and hides it. The first
        // tap therefore pauses only if the layout starts the button as GONE.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playImageBtn.getVisibility() == View.GONE) {
                    videoView.pause();
                    playImageBtn.setVisibility(View.VISIBLE);
                } else {
                    videoView.start();
                    playImageBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the text row is routed to the dialog; clicks on any other id do nothing here.
        if (v.getId() == R.id.courses_text) {
          uploadHeadImage(v);
        }
    }

    private void uploadHeadImage(View v) {
        // An existing dialog is shown again unchanged, so its content view and close listener are
        // set up only once.
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        // 底部弹出对话框
        mDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_courses_dialog, null);

        mDialog.setContentView(inflate);

        Window window = mDialog.getWindow();
        // Bottom gravity, full width and the slide-in style together make the dialog appear as a
        // sheet from the lower edge.
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = R.style.PopUpBottomAnimation;

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

        // The edited attributes take effect only once they are written back to the window.
        window.setAttributes(attributes);

        mDialog.show();
        EditText coursesTexts = inflate.findViewById(R.id.courses_texts);
        TextView tvClose = inflate.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing keeps the dialog and its inflated view, so the next show reuses them
                // with any text still in place.
                mDialog.dismiss();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // When the player library handles back itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Finishing on every pause means leaving the screen even briefly ends it; the dialog is
        // dismissed first so no window stays attached to a finishing activity.
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    private void onStarts() {

    }

    /**
     * Its public, single-View signature lets a layout's onClick attribute call it; it closes the
     * screen like the finish button.
     */
    public void onClose(View view) {
        finish();

    }

    /*** 跑马灯 */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            // Parsing always yields an empty collection, so anything fed by this parser has no
            // items.
            return new Danmakus();
        }
    };
}
