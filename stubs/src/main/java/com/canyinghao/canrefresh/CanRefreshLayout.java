/* Stand-in for the unserved com.canyinghao.canrefresh library: a layout that hosts a content view
   between a header and a footer (its children with the app's ids can_refresh_header,
   can_content_view and can_refresh_footer). Pulling down when the content is at its top shows the
   header and, let go far enough, calls the OnRefreshListener; pulling up at the content's end does
   the same with the footer and the OnLoadMoreListener. refreshComplete / loadMoreComplete hide
   them again. */
package com.canyinghao.canrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.canyinghao.canrefresh.classic.ClassicRefreshView;

public class CanRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final int touchSlop;
    private View headerView;
    private View footerView;
    private View contentView;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    /** The farthest the footer can be pulled, in pixels; 0 leaves it to the layout's height. */
    private int maxFooterHeight;
    /** How far the content is moved: down (> 0) to show the header, up (< 0) to show the footer. */
    private int offset;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private boolean pullingHeader;
    private float downY;

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findChild("can_refresh_header");
        footerView = findChild("can_refresh_footer");
        contentView = findChild("can_content_view");
        for (int i = 0; contentView == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                contentView = child;
            }
        }
    }

    /** The direct child with the app's id of that name (looked up by name: no R of its own). */
    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        for (int i = 0; id != 0 && i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Chooses how the header and the footer move. Only the style the app asks for (0 and 0: both
     * slide in with the content) exists here, so there is nothing to change.
     */
    public void setStyle(int headerStyle, int footerStyle) {
    }

    public void setMaxFooterHeight(int maxFooterHeight) {
        this.maxFooterHeight = maxFooterHeight;
    }

    /** Ends a refresh: the header hides. */
    public void refreshComplete() {
        if (refreshing) {
            refreshing = false;
            showState(headerView, ClassicRefreshView.STATE_COMPLETE);
            setOffset(0);
        }
    }

    /** Ends a load-more: the footer hides. */
    public void loadMoreComplete() {
        if (loadingMore) {
            loadingMore = false;
            showState(footerView, ClassicRefreshView.STATE_COMPLETE);
            setOffset(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            width = contentView.getMeasuredWidth();
            height = contentView.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + horizontalPadding, widthMeasureSpec),
                resolveSize(height + verticalPadding, heightMeasureSpec));
        int innerWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - horizontalPadding, MeasureSpec.EXACTLY);
        int innerHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - verticalPadding, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child == footerView) {
                child.measure(innerWidth, getChildMeasureSpec(unspecified, 0, child.getLayoutParams().height));
            } else {
                child.measure(innerWidth, innerHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom() + offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) {
                child.layout(left, top - child.getMeasuredHeight(), right, top);
            } else if (child == footerView) {
                child.layout(left, bottom, right, bottom + child.getMeasuredHeight());
            } else {
                child.layout(left, top, right, bottom);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY());
                }
                if (dragging) {
                    pull(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Starts a drag when the finger has moved past the slop towards an end the content is at. */
    private void startDragIfPulled(float y) {
        if (refreshing || loadingMore || contentView == null) {
            return;
        }
        float dy = y - downY;
        if (dy > touchSlop && headerView != null && onRefreshListener != null
                && !contentView.canScrollVertically(-1)) {
            pullingHeader = true;
        } else if (dy < -touchSlop && footerView != null && onLoadMoreListener != null
                && !contentView.canScrollVertically(1)) {
            pullingHeader = false;
        } else {
            return;
        }
        dragging = true;
        downY = y;
        showState(pullingHeader ? headerView : footerView, ClassicRefreshView.STATE_PULL);
    }

    /** Moves the content by half the finger's way, showing whether letting go would start. */
    private void pull(float dy) {
        int distance = (int) (dy / 2);
        if (pullingHeader) {
            setOffset(Math.max(0, Math.min(distance, getHeight())));
            showState(headerView, offset > 0 && offset >= headerView.getHeight()
                    ? ClassicRefreshView.STATE_RELEASE : ClassicRefreshView.STATE_PULL);
        } else {
            int limit = maxFooterHeight > 0 ? Math.max(maxFooterHeight, footerView.getHeight()) : getHeight();
            setOffset(Math.min(0, Math.max(distance, -limit)));
            showState(footerView, offset < 0 && -offset >= footerView.getHeight()
                    ? ClassicRefreshView.STATE_RELEASE : ClassicRefreshView.STATE_PULL);
        }
    }

    private void release() {
        if (pullingHeader && offset > 0 && offset >= headerView.getHeight()) {
            refreshing = true;
            showState(headerView, ClassicRefreshView.STATE_REFRESHING);
            setOffset(headerView.getHeight());
            onRefreshListener.onRefresh();
        } else if (!pullingHeader && offset < 0 && -offset >= footerView.getHeight()) {
            loadingMore = true;
            showState(footerView, ClassicRefreshView.STATE_REFRESHING);
            setOffset(-footerView.getHeight());
            onLoadMoreListener.onLoadMore();
        } else {
            setOffset(0);
        }
    }

    private void setOffset(int offset) {
        if (this.offset != offset) {
            this.offset = offset;
            requestLayout();
        }
    }

    private static void showState(View view, int state) {
        if (view instanceof ClassicRefreshView) {
            ((ClassicRefreshView) view).setState(state);
        }
    }
}
