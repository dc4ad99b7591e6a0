package com.android.qizx.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.widget.NestedScrollView;

/**
 * A NestedScrollView that reports every scroll position change to a listener; the list screens use
 * it to tell when the bottom is reached and load the next page. Lists inside it are laid out whole.
 */
public class MyScrollView extends NestedScrollView {

    private ScrollViewListenner scrollViewListenner;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListenner(ScrollViewListenner scrollViewListenner) {
        this.scrollViewListenner = scrollViewListenner;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListenner != null) {
            scrollViewListenner.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListenner {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
