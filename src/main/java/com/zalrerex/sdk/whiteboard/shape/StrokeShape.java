package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Paint;

/**
 * A rectangle drawn as an outline whatever the paint's style: the selection tool's rectangle.
 */
public final class StrokeShape extends RectShape {

    public StrokeShape() {
        super(3);
    }

    @Override
    public void setPaint(Paint paint) {
        super.setPaint(paint);
        paint.setStyle(Paint.Style.STROKE);
    }
}
