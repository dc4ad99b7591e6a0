/*
 * Inflates its own layout into itself and wires the back control at construction; the title and
 * the right-hand action are set by callers afterwards.
 */
package com.qlzx.mylibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qizx.education.R;

/**
 * The title bar of the base screens: a back control that finishes the hosting activity, a centred
 * title and an optional right-hand text action.
 */
public class TitleBar extends RelativeLayout {

    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.lib_title_bar, this);
        tvLeft = findViewById(R.id.lib_title_left);
        tvTitle = findViewById(R.id.lib_title_text);
        tvRight = findViewById(R.id.lib_title_right);
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context may wrap the activity, as a themed context does, so the chain
                // of base contexts is followed until an activity turns up; if none does, the tap
                // does nothing.
                Context c = getContext();
                while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setLeftGone() {
        tvLeft.setVisibility(GONE);
    }

    /**
     * Shows the right-hand action with this text.
     */
    public void setRightTextRes(String text) {
        tvRight.setText(text);
        // The action becomes visible only once text is set here; until then it keeps whatever
        // visibility its layout gives it.
        tvRight.setVisibility(VISIBLE);
    }

    public String getRightTextRes() {
        return tvRight.getText().toString();
    }

    /**
     * Only replaces the listener; showing the action is left to setRightTextRes.
     */
    public void setRightTextClick(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
