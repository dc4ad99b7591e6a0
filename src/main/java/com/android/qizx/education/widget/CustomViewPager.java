package com.android.qizx.education.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager that sits inside a scroll view and takes the height of the page it shows. A plain
 * ViewPager with wrap_content measures to nothing there; this one measures the current page with
 * an unbounded height and uses that. The tabbed screens call resetHeight from onTabSelected, so
 * the pager grows or shrinks to the newly selected page.
 */
public class CustomViewPager extends ViewPager {

    private int current;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height fixed by the parent (match_parent outside a scroll view, or a size in dp) is
        // kept as it is.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = 0;
        View page = findPage(current);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = page.getMeasuredHeight();
        } else {
            // The page is not known yet (first pass, or an adapter that builds new fragments in
            // getItem): the tallest page that exists is used.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sizes the pager to the page at position on the next layout pass.
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    /**
     * The page's root view, found through the fragment that the adapter keeps for position; null
     * when the adapter is not a fragment adapter or the fragment has no view among the children.
     */
    private View findPage(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        Object item = null;
        if (adapter instanceof FragmentStatePagerAdapter) {
            item = ((FragmentStatePagerAdapter) adapter).getItem(position);
        } else if (adapter instanceof FragmentPagerAdapter) {
            item = ((FragmentPagerAdapter) adapter).getItem(position);
        }
        if (!(item instanceof Fragment)) {
            return null;
        }
        View view = ((Fragment) item).getView();
        if (view == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == view) {
                return view;
            }
        }
        return null;
    }
}
