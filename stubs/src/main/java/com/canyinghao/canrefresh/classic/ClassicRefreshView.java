/* Stand-in for the unserved com.canyinghao.canrefresh library: the header or footer of a
   CanRefreshLayout, a line of text that reads the string set for the current stage of a pull. */
package com.canyinghao.canrefresh.classic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ClassicRefreshView extends FrameLayout {

    /** Stages of a pull, as CanRefreshLayout reports them through {@link #setState(int)}. */
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_COMPLETE = 3;

    private final TextView textView;
    private final String[] texts = {"", "", "", ""};
    private int state = STATE_PULL;

    public ClassicRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Text while pulling, before the pull is far enough. */
    public void setPullStr(String str) {
        setText(STATE_PULL, str);
    }

    /** Text once letting go would start the refresh or load. */
    public void setReleaseStr(String str) {
        setText(STATE_RELEASE, str);
    }

    /** Text while the refresh or load runs. */
    public void setRefreshingStr(String str) {
        setText(STATE_REFRESHING, str);
    }

    /** Text when the refresh or load has finished. */
    public void setCompleteStr(String str) {
        setText(STATE_COMPLETE, str);
    }

    /** Shows the text of {@code state} (one of the STATE_ constants). */
    public void setState(int state) {
        this.state = state;
        textView.setText(texts[state]);
    }

    private void setText(int forState, String str) {
        texts[forState] = str == null ? "" : str;
        if (state == forState) {
            textView.setText(texts[forState]);
        }
    }
}
