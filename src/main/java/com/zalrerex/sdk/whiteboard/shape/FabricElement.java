package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import java.util.List;

/**
 * An element on the board: its id, draw type, paint, key points and bounds. Draw types: 0 smooth
 * pen, 1 line, 2 rectangle, 3 stroked rectangle, 4 freehand, 5 text, 6 selection group.
 */
public abstract class FabricElement {
    private String id;
    private int drawType;
    private boolean isShow = true;
    protected Paint paint;
    private List<Point> pointList;
    protected final RectF bounds = new RectF();

    protected FabricElement(int drawType) {
        this.drawType = drawType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    /** A hidden element is not drawn. */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public List<Point> getPointList() {
        return pointList;
    }

    public void setPointList(List<Point> pointList) {
        this.pointList = pointList;
    }

    public RectF getBounds() {
        return bounds;
    }

    public final void draw(Canvas canvas) {
        if (isShow && paint != null) {
            onDraw(canvas);
        }
    }

    protected abstract void onDraw(Canvas canvas);

    /** Moves the element, its key points and its bounds by dx, dy. */
    public void move(int dx, int dy) {
        bounds.offset(dx, dy);
        if (pointList != null) {
            for (Point point : pointList) {
                point.offset(dx, dy);
            }
        }
    }
}
