package com.android.qizx.education.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.qizx.education.R;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * The pay-password panel of the payment and receipt popups: a close button, a six-cell password
 * grid and a number pad. The grid takes its digits only from the pad (the screens make its cells
 * unfocusable so the system keyboard stays away); every key press updates the grid, which then
 * tells its OnPasswordChangedListener.
 */
public class PasswordEditView extends LinearLayout {

    private static final int MAX_LENGTH = 6;

    private final StringBuilder password = new StringBuilder();
    private GridPasswordView pswView;
    private ImageView closeImageView;

    public PasswordEditView(Context context) {
        this(context, null);
    }

    public PasswordEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_password_edit, this, true);
        pswView = (GridPasswordView) findViewById(R.id.gpv_password);
        closeImageView = (ImageView) findViewById(R.id.iv_password_close);
        bindKeys((ViewGroup) findViewById(R.id.ll_password_keypad));
    }

    private void bindKeys(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                bindKeys((ViewGroup) child);
            } else if (child.getTag() instanceof String) {
                final String key = (String) child.getTag();
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
        }
    }

    private void onKey(String key) {
        if ("del".equals(key)) {
            if (password.length() == 0) {
                return;
            }
            password.deleteCharAt(password.length() - 1);
        } else {
            if (password.length() >= MAX_LENGTH) {
                return;
            }
            password.append(key);
        }
        // The kept text is updated first, so a listener that reads getPassword() while the grid
        // reports the change sees the new value.
        pswView.setPassword(password.toString());
    }

    public GridPasswordView getPswView() {
        return pswView;
    }

    public ImageView getCloseImageView() {
        return closeImageView;
    }

    /**
     * The digits typed so far (up to six).
     */
    public String getPassword() {
        return password.toString();
    }
}
