/*
 * Adds one status view of its own in front of whatever children the layout file gives it.
 * setStatus shows or hides all the other children together, and sets the status view, its spinner
 * and its message.
 */
package com.qlzx.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.qizx.education.R;

/**
 * Hosts a screen's content and lays a status view over it. Status 0 shows the content; 1 (empty)
 * and 2 (error) hide it behind a message that calls the reload listener when tapped; 4 (loading)
 * shows a spinner over the content without blocking it.
 */
public class LoadingLayout extends FrameLayout {

    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int LOADING = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final View statusView;
    private final View progress;
    private final TextView message;
    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated unattached and then added as the first child; children from the layout file are
        // added after the constructor and so sit above it until setStatus brings it to the front.
        statusView = LayoutInflater.from(context).inflate(R.layout.lib_loading_status, this, false);
        progress = statusView.findViewById(R.id.lib_loading_progress);
        message = statusView.findViewById(R.id.lib_loading_text);
        statusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        statusView.setVisibility(GONE);
        addView(statusView);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    public void setStatus(int status) {
        // Any value other than SUCCESS or LOADING, such as 3, hides the content just as ERROR
        // does.
        boolean showContent = status == SUCCESS || status == LOADING;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView) {
                child.setVisibility(showContent ? VISIBLE : GONE);
            }
        }
        statusView.bringToFront();
        statusView.setVisibility(status == SUCCESS ? GONE : VISIBLE);
        // Not clickable while the spinner shows, so touches reach the content beneath it.
        statusView.setClickable(!showContent);
        progress.setVisibility(status == LOADING ? VISIBLE : GONE);
        message.setVisibility(showContent ? GONE : VISIBLE);
        // Only EMPTY gets the empty text; every other status gets the failure text, which stays
        // hidden under SUCCESS and LOADING.
        message.setText(status == EMPTY ? "暂无数据，点击刷新" : "加载失败，点击重试");
    }
}
