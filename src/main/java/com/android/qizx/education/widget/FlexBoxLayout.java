/*
 * Lays children out in rows and wraps to a new row when the next one would overflow. onMeasure and
 * onLayout walk the children with the same wrapping test, so the measured size and the placed
 * positions agree. Children that are GONE are skipped in both passes and take no gap.
 */
package com.android.qizx.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when the next child does not fit,
 * like a row of tags. The gaps between children and between lines are set in dp with
 * setHorizontalSpace and setVerticalSpace.
 */
public class FlexBoxLayout extends ViewGroup {

    /**
     * Stored in pixels, converted by the setters. It is 0 until a setter is called, so children
     * touch by default.
     */
    private int horizontalSpace;
    private int verticalSpace;

    public FlexBoxLayout(Context context) {
        this(context, null);
    }

    public FlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gap between two children on the same line, in dp.
     */
    public void setHorizontalSpace(int dp) {
        horizontalSpace = dp2px(dp);
        requestLayout();
    }

    /**
     * Gap between two lines, in dp.
     */
    public void setVerticalSpace(int dp) {
        verticalSpace = dp2px(dp);
        requestLayout();
    }

    private int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit everything goes on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The first child of a row never wraps, so a child wider than the row still gets a row
            // of its own. For example, with a 300 px row, 200 px used, a 20 px gap and a 100 px
            // child, 320 > 300 and the child wraps.
            if (!first && lineWidth + horizontalSpace + w > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                // The vertical gap is only added between rows. The last row is added after the
                // loop, without a gap.
                usedHeight += lineHeight + verticalSpace;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (first ? 0 : horizontalSpace) + w;
                lineHeight = Math.max(lineHeight, h);
            }
            first = false;
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;

        // resolveSize keeps an exact width or height from the parent and caps this content size at
        // an AT_MOST limit.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The right edge is the laid-out width minus right padding. When that width is the
            // measured one, this test wraps at the same children as onMeasure.
            if (!first && x + horizontalSpace + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpace;
                lineHeight = 0;
            } else if (!first) {
                x += horizontalSpace;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
            first = false;
        }
    }
}
