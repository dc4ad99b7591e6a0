package com.android.qizx.education.widget;

import android.content.Context;

/**
 * The drop-down list of the address forms (province, city, district). It behaves like
 * PullDownPopup and also takes the height of the list, so a long list of regions can be given
 * a fixed height and scroll inside it.
 */
public class PullDownPopAddress extends PullDownPopup {

    /**
     * width and height in pixels, or ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public PullDownPopAddress(Context context, int width, int height) {
        super(context, width, height);
    }
}
