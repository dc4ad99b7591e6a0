package com.android.qizx.education.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.qizx.education.R;

/**
 * A notice that the user closes with its close button (CourseDetailActivity shows it when the
 * vouchers do not cover a purchase, and makes it not cancelable otherwise). The content is set in
 * onCreate, so the caller can still request window features between the constructor and show();
 * onGetView() gives the message view once it is shown.
 */
public class MyCloseDialog extends Dialog {

    private TextView messageView;

    public MyCloseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_close);
        messageView = (TextView) findViewById(R.id.tv_close_message);
        findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The message text view; null before the dialog has been shown.
     */
    public TextView onGetView() {
        return messageView;
    }
}
