/*
 * Reads mainView's size after scheduleSizeCheck's delay and derives a 4:3 box from the height, so
 * 600 high gives 800 wide. A zero size does nothing and is not retried.
 */
package com.zalrerex.sdk.whiteboard.presenter.watch;

final class SizeCheckTask implements Runnable {
    private WatchImagePresenter owner;

    SizeCheckTask(WatchImagePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.viewWidth = owner.mainView.getWidth();
        owner.viewHeight = owner.mainView.getHeight();
        if(owner.viewWidth > 0 && owner.viewHeight > 0) {

            owner.imageHeight = owner.viewHeight;
            owner.imageWidth = (owner.viewHeight << 2) / 3;

            // Top-gravity pages use the box as their source size.
            if(owner.useTopGravity) {
                owner.posY = owner.imageHeight;
                owner.posX = owner.imageWidth;
            }
            owner.layoutPage(owner.posX, owner.posY);
            owner.mainView.invalidate();
        }
    }
}
