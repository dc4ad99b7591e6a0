/*
 * Grows one path and its bounds point by point; setStart must come first, because it resets the
 * bounds to the start point.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * A freehand stroke: straight segments through every touch point.
 */
public final class FreehandShape extends FabricElement {
    private final Path path = new Path();

    public FreehandShape() {
        super(4);
    }

    public void setStart(float x, float y) {
        path.moveTo(x, y);
        bounds.set(x, y, x, y);
    }

    public void addPoint(float x, float y) {
        path.lineTo(x, y);
        bounds.union(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void move(int dx, int dy) {
        super.move(dx, dy);
        // The path keeps its own coordinates, so it is shifted as well as what the base class
        // moves.
        path.offset(dx, dy);
    }
}
