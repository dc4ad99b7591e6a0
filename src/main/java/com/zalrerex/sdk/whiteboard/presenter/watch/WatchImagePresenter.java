/*
 * Shows one whiteboard page at a time in an image view with two fabric views over it. showPage
 * either loads a page image through ImageLoader, finishing in a PageLoadCallback, or, for an empty
 * URL or a page number above 10000, fills the image view with bgColor and lays the page out at
 * once. layoutPage sizes the views from the source size and the box set by SizeCheckTask, and the
 * scale it sets also drives setScroll. Fabric elements are stored in a PageDataStore while
 * read-only or loading, and drawn directly when their page is current and no load is running.
 */
package com.zalrerex.sdk.whiteboard.presenter.watch;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zalrerex.sdk.whiteboard.cache.PageDataStore;
import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.view.FabricView;
import com.zalrerex.sdk.whiteboard.view.WhiteboardView;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WatchImagePresenter {
    /**
     * View pixels per source pixel, set by layoutPage and multiplied into scroll offsets.
     */
    private float scaleRatio = 1.0F;
    WhiteboardView mainView;
    ImageView imageView;
    private FabricView drawFabricView;
    private FabricView imageFabricView;
    PageDataStore pageCache;
    /**
     * The 4:3 box from SizeCheckTask; both stay 0 until it has run, so layouts that use them as
     * the source size do nothing.
     */
    int imageHeight;
    int imageWidth;
    /**
     * Source size of the page last shown: the bitmap size after a load, or the box for colour
     * pages.
     */
    int posX = 0;
    int posY = 0;
    int viewWidth = 0;
    int viewHeight = 0;
    boolean useTopGravity = false;
    private float scrollOffset = 0.0F;
    private int currentPage = -1;

    /**
     * True while an image load is in flight; PageLoadCallback clears it on either outcome.
     */
    AtomicBoolean loading = new AtomicBoolean(false);

    boolean isReadOnly = false;

    Drawable placeholder = null;
    Target pendingTarget = null;
    private boolean scrollable = false;

    public WatchImagePresenter(boolean isReadOnly, WhiteboardView mainView) {

        this.mainView = mainView;
        this.imageView = this.mainView.getImageView();
        this.drawFabricView = this.mainView.getDrawFabricView();
        this.imageFabricView = this.mainView.getImageFabricView();
        this.isReadOnly = isReadOnly;
        this.pageCache = new PageDataStore();

    }

    public final void scheduleSizeCheck() {
        this.mainView.postDelayed(new SizeCheckTask(this), 100L);
    }

    public final void setScroll(float xOffset, float yOffset) {
        this.scrollOffset = yOffset;
        // The post is queued only when the scroll would change.
        int scaledYOffset = (int) (this.scrollOffset * this.scaleRatio);
        if (mainView.getScrollY() != scaledYOffset) {
            mainView.post(new ScrollTask(this, xOffset, scaledYOffset));
        }
    }

    public final void onPageSwitch(int pageNum) {
        if (this.pageCache != null) {
            this.pageCache.setCurrentPage(pageNum);
        }

        // Redraws only when the switch targets the page already shown and its image has finished
        // loading.
        if (this.currentPage == pageNum && !this.loading.get()) {
            this.drawFabricView.redraw();
        }

    }

    public final void layoutPage(int srcWidth, int srcHeight) {

        // A zero width or height leaves the layout unchanged. Gravity 17 is CENTER and 49 is TOP
        // combined with CENTER_HORIZONTAL.
        if (srcWidth != 0 && srcHeight != 0) {
            FrameLayout.LayoutParams imgLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            imgLayoutParams.gravity = 17;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) drawFabricView.getLayoutParams();
            layoutParams.gravity = 17;
            float destWidth = imageWidth;
            float destHeight = imageHeight;

            scrollable = false;
            if (useTopGravity) {
                // Keeps the box size and scales against a fixed 800-unit width, so a 1200-pixel
                // box gives 1.5.
                scaleRatio = destWidth / 800.0F;
                imgLayoutParams.gravity = 49;
                layoutParams.gravity = 49;
            } else {
                float pW;
                float pH;
                if (srcWidth >= srcHeight) {
                    // When the box is narrower than the view, it is widened to the view width, or
                    // scaled to the view height if that would overflow. Example: view 1400x900,
                    // box 1200x900 and source 1600x900 give pH 675 and targetScale 1.1667; 787.5
                    // fits, so destWidth is 1400 and scaleRatio 0.875.
                    if (imageWidth < viewWidth) {
                        pW = (float) imageWidth;
                        pH = (float) srcHeight * (pW / (float) srcWidth);
                        float targetScale = (float) viewWidth / pW;
                        if (pH * targetScale > (float) viewHeight) {
                            float vHScale = viewHeight / pH;
                            destHeight = vHScale * (float) imageHeight;
                            destWidth = vHScale * (float) imageWidth;
                        } else {
                            destHeight *= targetScale;
                            destWidth = viewWidth;
                        }
                    }

                    scaleRatio = destWidth / (float) srcWidth;
                    // Only wide or square sources with a non-zero offset scroll the fabric views
                    // themselves.
                    if (scrollOffset != 0.0F) {
                        scrollable = true;
                    }
                } else {
                    // Tall sources take the box width less 2.5% of the view width and keep their
                    // aspect: box 800, view 1000 and source 750x1000 give width 775 and height
                    // about 1033.
                    destWidth = imageWidth - viewWidth * 0.025F;
                    scaleRatio = destWidth / (float) srcWidth;
                    destHeight = scaleRatio * (float) srcHeight;
                    imgLayoutParams.gravity = 49;
                    layoutParams.gravity = 49;
                }
            }

            // Only the draw fabric view gets the layout params; both fabric views get the scale.
            int viewWith = Math.round(destWidth);
            int viewHeightT = Math.round(destHeight);
            imgLayoutParams.width = viewWith;
            imgLayoutParams.height = viewHeightT;
            imageView.setLayoutParams(imgLayoutParams);
            layoutParams.width = viewWith;
            layoutParams.height = viewHeightT;
            drawFabricView.setLayoutParams(layoutParams);
            drawFabricView.setScaleRatio(scaleRatio);
            imageFabricView.setScaleRatio(scaleRatio);
            // A scrollable page scrolls its fabric views and holds mainView at 0; otherwise the
            // fabric views are reset and setScroll scrolls mainView.
            if (scrollable) {
                drawFabricView.setScrollY((int) (scrollOffset * scaleRatio));
                imageFabricView.setScrollY((int) (scrollOffset * scaleRatio));
                mainView.setScrollY(0);
            } else {
                if (drawFabricView.getScrollY() != 0) {
                    drawFabricView.setScrollY(0);
                }

                if (imageFabricView.getScrollY() != 0) {
                    imageFabricView.setScrollY(0);
                }

                setScroll(0.0F, scrollOffset);
            }

        }
    }

    public final void addFabricItem(int pageNum, FabricElement fabric) {
        // A read-only current page both stores and draws the element, while an editable page that
        // is neither current nor loading does neither.
        if (this.pageCache != null && (this.isReadOnly || this.loading.get())) {
            this.pageCache.addFabric(pageNum, fabric);
        }

        if (this.currentPage == pageNum && !this.loading.get()) {
            this.imageFabricView.drawElement(fabric);
        }

    }

    public final void showPage(Context context, int pageNum, String url, int bgColor, float offset, WhiteboardView.LoadCallback callback) {
        if (context != null && this.imageView != null) {

            boolean isNewPage;
            // Reopening the current page read-only keeps the fabric views; other calls clear them
            // once the page is shown.
            if (this.currentPage == pageNum && this.isReadOnly) {
                isNewPage = false;
            } else {
                isNewPage = true;
            }

            this.currentPage = pageNum;
            this.scrollOffset = offset;
            // An earlier pending request is cancelled only when the context is alive, but its
            // reference is dropped in both cases.
            if (this.pendingTarget != null) {
                Target target = this.pendingTarget;
                boolean canClear = target != null && ImageLoader.isContextAlive(context);
                if (canClear) {
                    Glide.with(context).clear(target);
                }

                this.pendingTarget = null;
            }

            if (!this.isReadOnly) {
                this.pageCache.setCurrentPage(pageNum);
            }

            // Uses the page number just stored, so pages above 10000 take the colour path below.
            this.useTopGravity = this.currentPage > 10000;

            if (!TextUtils.isEmpty(url) && !this.useTopGravity) {
                // Set before the request so that fabric changes arriving during the load go to
                // pageCache.
                this.loading.set(true);
                ImageLoader.loadImage(context, url, WhiteboardConfig.backupUrls, new PageLoadCallback(this, isNewPage, pageNum, callback));
            } else {
                this.loading.set(false);
                // The box doubles as the source size here, so nothing is laid out before
                // SizeCheckTask has run; success is reported synchronously.
                this.posY = this.imageHeight;
                this.posX = this.imageWidth;
                this.imageView.setImageDrawable(new ColorDrawable(bgColor));
                this.layoutPage(this.imageWidth,this.imageHeight);
                if (isNewPage) {
                    this.clearFabricViews();
                }

                if (this.pageCache != null) {
                    CopyOnWriteArrayList<FabricElement> fabrics = this.pageCache.getFabrics(pageNum);
                    this.setDrawFabricData(fabrics);
                    fabrics = this.pageCache.getImageFabrics(pageNum);
                    this.setImageFabricData(fabrics);
                }

                if (callback != null) {
                    callback.success();
                }
            }

        } else if (callback != null) {
            // A null context or image view reports failure without touching any state.
            callback.failure(url, "context is null");
        }
    }

    public final void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    public final void setDrawFabricData(CopyOnWriteArrayList<FabricElement> fabrics) {
        drawFabricView.setFabricViewData(fabrics);
    }

    public final void clearFabricViews() {
        imageFabricView.redraw();
        drawFabricView.redraw();
    }

    public final void removeFabricItem(int pageNum, FabricElement fabric) {
        if (this.pageCache != null && (this.isReadOnly || this.loading.get())) {
            this.pageCache.removeFabric(pageNum, fabric);
        }

        if (this.currentPage == pageNum && !this.loading.get()) {
            this.drawFabricView.drawElement(fabric);
        }

    }

    public final void setImageFabricData(CopyOnWriteArrayList<FabricElement> fabrics) {
        imageFabricView.setFabricViewData(fabrics);
    }

    public final boolean hasPageData(int pageNum) {
        return this.pageCache != null ? this.pageCache.hasPage(pageNum) : false;
    }

    public final void clearPageData() {
        if (this.pageCache != null) {
            this.pageCache.clearPages();
        }

        this.clearFabricViews();
    }

    public final void resetView() {
        // Cancels any pending load, empties the cache and resets the source size to 0, so later
        // non-top-gravity size checks lay out nothing.
        if (this.pendingTarget != null && ImageLoader.isContextAlive(this.imageView.getContext())) {
            Glide.with(this.imageView.getContext()).clear(this.pendingTarget);
        }
        this.pendingTarget = null;
        this.clearFabricViews();
        this.pageCache.clearAll();
        this.posY = 0;
        this.posX = 0;
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        // -1 is MATCH_PARENT.
        layoutParams.width = -1;
        layoutParams.height = -1;
    }
}
