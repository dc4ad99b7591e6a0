/*
 * Listener with two no-argument callbacks, one per named state.
 */
package com.android.qizx.education.adapter;

public interface OnStatelistener {
    void onStateEducation();
    void onStateHappy();
}
