/*
 * Keeps the drawn path and a list of text points in step; moving shifts both by the same offset.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Path;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A pen stroke smoothed with quadratic curves. Besides the path it keeps the stroke as text points
 * ("x,y" or "cx,cy,x,y", one decimal), which the selection tool reads.
 */
public final class SmoothPenShape extends FabricElement {
    private final Path path = new Path();
    private List<String> drawList = new ArrayList<>();

    public SmoothPenShape() {
        super(0);
    }

    public void setStart(float x, float y) {
        path.moveTo(x, y);
        bounds.set(x, y, x, y);
    }

    public void addPoint(float x, float y) {
        path.lineTo(x, y);
        bounds.union(x, y);
    }

    /**
     * The control point widens the bounds too; the curve lies inside the triangle of its ends and
     * control point, so the bounds hold it, though they may be larger.
     */
    public void quadTo(float controlX, float controlY, float x, float y) {
        path.quadTo(controlX, controlY, x, y);
        bounds.union(controlX, controlY);
        bounds.union(x, y);
    }

    public List<String> getDrawList() {
        return drawList;
    }

    public void setDrawList(List<String> drawList) {
        this.drawList = drawList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void move(int dx, int dy) {
        super.move(dx, dy);
        path.offset(dx, dy);
        // US symbols keep '.' as the decimal point, which a locale comma would clash with the
        // separator; "#.0" writes one decimal and no leading zero (0.5 becomes .5), which
        // parseFloat still reads.
        DecimalFormat formatter = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        for (int i = 0; i < drawList.size(); i++) {
            String[] values = drawList.get(i).split(",");
            StringBuilder moved = new StringBuilder();
            for (int k = 0; k < values.length; k++) {
                if (k > 0) {
                    moved.append(',');
                }
                // Even positions are x values and odd ones y: with dx 3 and dy -2, "10.5,20.0"
                // becomes "13.5,18.0".
                moved.append(formatter.format(Float.parseFloat(values[k]) + (k % 2 == 0 ? dx : dy)));
            }
            drawList.set(i, moved.toString());
        }
    }
}
