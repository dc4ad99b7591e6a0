/* Stand-in for the unserved com.jungly.gridpasswordview library: a row of six boxed cells showing
   one dot per digit of a pay password. The password is given to it (setPassword, from the app's
   own number pad); it reports every change and, once six digits are there, the finished password
   to its OnPasswordChangedListener. */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {

    public interface OnPasswordChangedListener {
        /** The digits typed so far changed. */
        void onTextChanged(String psw);

        /** All cells are filled. */
        void onInputFinish(String psw);
    }

    private static final int PASSWORD_LENGTH = 6;

    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int line = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(line, Color.LTGRAY);
            TextView cell = new TextView(context);
            cell.setBackground(border);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            cells[i] = cell;
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /** Shows {@code password} (its first six characters) and reports the change. */
    public void setPassword(String password) {
        String value = password == null ? "" : password;
        if (value.length() > PASSWORD_LENGTH) {
            value = value.substring(0, PASSWORD_LENGTH);
        }
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            cells[i].setText(i < value.length() ? "●" : "");
        }
        if (listener != null) {
            listener.onTextChanged(value);
            if (value.length() == PASSWORD_LENGTH) {
                listener.onInputFinish(value);
            }
        }
    }
}
