package com.zalrerex.sdk.whiteboard.util;

import android.graphics.Point;

/**
 * Geometry used to pick elements with a selection rectangle. Edges count as inside.
 */
public final class HitTestUtil {

    private HitTestUtil() {
    }

    public static boolean isPointInRect(Point point, float left, float top, float right, float bottom) {
        return point.x >= left && point.x <= right && point.y >= top && point.y <= bottom;
    }

    /**
     * Whether segment p1-p2 and segment p3-p4 share a point, touching and collinear overlap included.
     */
    public static boolean segmentsIntersect(Point p1, Point p2, Point p3, Point p4) {
        long d1 = cross(p3, p4, p1);
        long d2 = cross(p3, p4, p2);
        long d3 = cross(p1, p2, p3);
        long d4 = cross(p1, p2, p4);
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true;
        }
        return (d1 == 0 && onSegment(p3, p4, p1)) || (d2 == 0 && onSegment(p3, p4, p2))
                || (d3 == 0 && onSegment(p1, p2, p3)) || (d4 == 0 && onSegment(p1, p2, p4));
    }

    /**
     * Whether two rectangles, each given as left, top, width, height, overlap or touch.
     */
    public static boolean rectsOverlap(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        return x1 <= x2 + w2 && x2 <= x1 + w1 && y1 <= y2 + h2 && y2 <= y1 + h1;
    }

    // > 0 when c lies left of a->b, < 0 when right, 0 when on its line
    private static long cross(Point a, Point b, Point c) {
        return (long) (b.x - a.x) * (c.y - a.y) - (long) (b.y - a.y) * (c.x - a.x);
    }

    // for c on the line a-b: whether it lies between them
    private static boolean onSegment(Point a, Point b, Point c) {
        return Math.min(a.x, b.x) <= c.x && c.x <= Math.max(a.x, b.x)
                && Math.min(a.y, b.y) <= c.y && c.y <= Math.max(a.y, b.y);
    }
}
