/* Stand-in for the live SDK's entry (com.zalrerex.sdk.event, not served): told when the live
   video starts, stops or changes mode and when the presenter's camera shows or hides. */
package com.zalrerex.sdk.event;

public interface OnVideoChangeListener {

    void onVideoModeChanged();

    void onVideoModeChanging(int fromMode, int toMode);

    void onVideoStart(int changedMode);

    void onVideoStop(int changedMode);

    void onCameraShow();

    void onCameraHide();
}
