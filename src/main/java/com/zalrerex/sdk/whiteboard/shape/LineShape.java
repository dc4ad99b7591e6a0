package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;

/**
 * A straight line from a start point to an end point; nothing is drawn until it has an end.
 */
public final class LineShape extends FabricElement {
    private float startX, startY, endX, endY;
    private boolean hasEnd;

    public LineShape() {
        super(1);
    }

    public void setStart(float x, float y) {
        startX = x;
        startY = y;
        bounds.set(x, y, x, y);
    }

    public void setEnd(float x, float y) {
        endX = x;
        endY = y;
        hasEnd = true;
        bounds.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
    }

    /** Drops the end point, so the line can be given a new one. */
    public void reset() {
        hasEnd = false;
        bounds.set(startX, startY, startX, startY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasEnd) {
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }

    @Override
    public void move(int dx, int dy) {
        super.move(dx, dy);
        startX += dx;
        startY += dy;
        endX += dx;
        endY += dy;
    }
}
