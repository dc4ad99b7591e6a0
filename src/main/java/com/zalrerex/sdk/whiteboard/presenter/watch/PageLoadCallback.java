/*
 * Applies the result of one showPage image load to the owning WatchImagePresenter's package
 * fields. Both outcomes clear pendingTarget and the loading flag. Failure shows an error image and
 * reports failure, while success sizes the page from the bitmap, restores cached fabrics for
 * pageIndex and reports success.
 */
package com.zalrerex.sdk.whiteboard.presenter.watch;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.view.WhiteboardView;

import java.util.concurrent.CopyOnWriteArrayList;

final class PageLoadCallback implements ImageLoader.OnImageLoaderListener {
    private WatchImagePresenter owner;
    private boolean isNewPage;
    private int pageIndex;
    private WhiteboardView.LoadCallback callback;

    PageLoadCallback(WatchImagePresenter owner, boolean isNewPage, int pageIndex, WhiteboardView.LoadCallback callback) {
        this.owner = owner;
        this.isNewPage = isNewPage;
        this.pageIndex = pageIndex;
        this.callback = callback;
    }

    @Override
    public final void onLoad(Target target) {
        // Stored so that showPage and resetView can cancel this request with Glide.
        owner.pendingTarget = target;
    }

    @Override
    public final void onLoadFail(int errorCode, String message, String url, Drawable drawable) {
        ZalreRexLogger.e(message);
        owner.pendingTarget = null;
        owner.loading.set(false);
        if (isNewPage) {
            owner.clearFabricViews();
        }

        owner.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Prefers Glide's drawable, then the owner's placeholder; with neither, the image view
        // keeps its old content. CENTER_INSIDE keeps the image from being enlarged.
        if (drawable != null) {
            owner.imageView.setImageDrawable(drawable);
        } else if (owner.placeholder != null) {
            owner.imageView.setImageDrawable(owner.placeholder);
        }

        if (callback != null) {
            callback.failure(url, message);
        }
    }


    @Override
    public final void onLoadSuccess(Bitmap bitmap) {
        owner.pendingTarget = null;

        // The bitmap size becomes the source size for layoutPage and stays in posX and posY for
        // later SizeCheckTask layouts.
        owner.posY = bitmap.getHeight();
        owner.posX = bitmap.getWidth();
        owner.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        owner.imageView.setImageBitmap(bitmap);
        owner.layoutPage(owner.posX, owner.posY);
        if(isNewPage) {
            owner.clearFabricViews();
        }


        // Cleared before the cache is read. While loading was set, addFabricItem stored elements
        // in pageCache instead of drawing them, so this restore shows them; empty lists leave the
        // views as they are.
        owner.loading.set(false);
        if(owner.pageCache != null) {
            CopyOnWriteArrayList<FabricElement> fabrics = owner.pageCache.getFabrics(this.pageIndex);
            if(fabrics != null && !fabrics.isEmpty()) {
                owner.setDrawFabricData(fabrics);
            }

            fabrics = owner.pageCache.getImageFabrics(this.pageIndex);
            if(fabrics != null && !fabrics.isEmpty()) {
                owner.setImageFabricData(fabrics);
            }

            if(!owner.isReadOnly) {
                owner.pageCache.setCurrentPage(this.pageIndex);
            }
        }

        if(callback != null) {
            callback.success();
        }
    }
}
