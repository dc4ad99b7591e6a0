package com.android.qizx.education.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a chosen picture for the avatar. The picture arrives as the intent's data Uri
 * (PersonalActivity sends the camera file or the gallery path); the user moves and zooms it under
 * the round frame. "OK" writes the clipped square as a JPEG into the cache directory and returns
 * RESULT_OK with that file's Uri as the result intent's data; "cancel" or back returns
 * RESULT_CANCELED.
 */
public class ClipImageActivity extends AppCompatActivity {

    @BindView(R.id.clipViewLayout1)
    ClipViewLayout clipViewLayout1;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.bt_ok)
    TextView btOk;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        unbinder = ButterKnife.bind(this);
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        clipViewLayout1.setImageSrc(uri);
    }

    @OnClick({R.id.btn_cancel, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.bt_ok:
                generateUriAndReturn();
                break;
        }
    }

    /**
     * Saves the clipped picture and returns its file Uri; a picture that could not be loaded or
     * saved leaves the screen open with a toast.
     */
    private void generateUriAndReturn() {
        Bitmap bitmap = clipViewLayout1.clip();
        if (bitmap == null) {
            ToastUtil.showToast(this, "图片加载失败");
            return;
        }
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(this, "图片保存失败");
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            bitmap.recycle();
        }
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(file));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
