package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;

/**
 * An axis-aligned rectangle drawn over its bounds with the paint as given.
 */
public class RectShape extends FabricElement {

    public RectShape() {
        super(2);
    }

    RectShape(int drawType) {
        super(drawType);
    }

    public void setBounds(float left, float top, float right, float bottom) {
        bounds.set(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(bounds, paint);
    }
}
