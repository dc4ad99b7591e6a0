/*
 * Shows a bottom-styled dialog whose single button sends the user to LoginActivity and then closes
 * the calling screen. The static entry point needs an Activity as its context, because both the
 * click handler's Intent and its finish() call cast the context to Activity.
 */
package com.android.qizx.education.baseagain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.LoginActivity;

/**
 * 用途: 用于app已退出状态重新登录
 */

public class AgainLogin extends AppCompatActivity{



    /**
     * Builds and shows the dialog at once; nothing happens until the user taps the button, so a
     * non-Activity context fails only at click time.
     */
    public static void getAfainLogin(Context context){
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.againlogin, null);

        Button but_coms = (Button) contentView.findViewById(R.id.but_coms);
        but_coms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent((Activity) context, LoginActivity.class);
                context.startActivity(intent);
                // Dismissing before finishing keeps the dialog from outliving the window of the
                // activity being closed.
                bottomDialog.dismiss();
                ((Activity) context).finish();
            }
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        contentView.setLayoutParams(layoutParams);
        bottomDialog.show();

    }

    /**
     * Finishes this activity instance, not the one passed to the static method.
     */
    public void closeAgainLogin() {
        this.finish();
    }

}
