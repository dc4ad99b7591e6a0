/* Stand-in for the live SDK's entry (com.zalrerex.sdk.HtSdk, not served): a live video platform
   isn't rebuilt. It takes the views and the listener it is given; init shows the "load failed"
   view in the video container and reports through the listener that no video plays
   (onVideoStop). */
package com.zalrerex.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.event.OnVideoChangeListener;

public class HtSdk {

    /** The video mode reported with onVideoStop: no video. */
    private static final int VIDEO_MODE_NONE = 0;

    private static HtSdk instance;

    private View liveWaitView;
    private View liveOverView;
    private View loadingView;
    private View loadFailView;
    private OnVideoChangeListener onVideoChangeListener;
    private ViewGroup videoContainer;

    private HtSdk() {
    }

    public static synchronized HtSdk getInstance() {
        if (instance == null) {
            instance = new HtSdk();
        }
        return instance;
    }

    /** Shown before a live class begins (never, here: no class begins). */
    public void setLiveWaitView(View liveWaitView) {
        this.liveWaitView = liveWaitView;
    }

    /** Shown after a live class ends (never, here). */
    public void setLiveOverView(View liveOverView) {
        this.liveOverView = liveOverView;
    }

    /** Shown while the video loads (never, here: nothing loads). */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    /** Shown when the video can't be loaded: always, here. */
    public void setLoadFailView(View loadFailView) {
        this.loadFailView = loadFailView;
    }

    public void setOnVideoChangeListener(OnVideoChangeListener onVideoChangeListener) {
        this.onVideoChangeListener = onVideoChangeListener;
    }

    /**
     * Would join the live class or playback that {@code token} opens and play it in
     * {@code videoContainer}. No platform answers here: the container shows the load-failed view
     * and the listener hears that no video plays.
     */
    public void init(Context context, ViewGroup videoContainer, String token) {
        this.videoContainer = videoContainer;
        videoContainer.removeAllViews();
        if (loadFailView != null) {
            if (loadFailView.getParent() instanceof ViewGroup) {
                ((ViewGroup) loadFailView.getParent()).removeView(loadFailView);
            }
            videoContainer.addView(loadFailView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (onVideoChangeListener != null) {
            onVideoChangeListener.onVideoStop(VIDEO_MODE_NONE);
        }
    }

    /** Would pause the video; none plays. */
    public void onPause() {
    }

    /** Would resume the paused video; none plays. */
    public void onResume() {
    }

    /** Lets go of the views, the container and the listener it was given. */
    public void release() {
        if (videoContainer != null) {
            videoContainer.removeAllViews();
            videoContainer = null;
        }
        liveWaitView = null;
        liveOverView = null;
        loadingView = null;
        loadFailView = null;
        onVideoChangeListener = null;
    }
}
