/*
 * Hides the title bar and shows a dialog that tapping outside cannot close, with the text of the
 * 'message' extra. Confirming it finishes every tracked activity and reopens MainActivity. For
 * 'code' 4 or 6 it also logs the user out as soon as the dialog appears.
 */
package com.android.qizx.education.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.login.UserModel;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.collector.ActivityCollector;

public class LoginOutDialogActivity extends BaseActivity {

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        AlertDialog dialog = new AlertDialog.Builder(context, 3).setMessage(getIntent().getStringExtra("message")).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCollector.finishAll();
                startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

            }
        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Registered after show() but still in time, since dismissal only happens later; closing
        // the dialog by any route also finishes this host activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        // A missing 'code' defaults to -1 and never triggers logout; the logout runs before the
        // user presses the button, not on confirmation.
        if (getIntent().getIntExtra("code", -1) == 4 || getIntent().getIntExtra("code", -1) == 6) {
            if (UserModel.isLogin()) {
                UserModel.loginOut();
            }
        }

    }

    @Override
    public void getData() {
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login_out_dialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back-key presses that reach the activity, so it cannot be left without
        // answering the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
