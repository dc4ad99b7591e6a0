package com.zalrerex.sdk.whiteboard.presenter.draw;

final class LayoutTask implements Runnable {
    private TouchPresenter owner;

    LayoutTask(TouchPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.viewWidth = owner.whiteboardView.getWidth();
        owner.viewHeight = owner.whiteboardView.getHeight();
        if(owner.viewWidth > 0 && owner.viewHeight > 0) {
            owner.contentHeight = owner.viewHeight;
            // previewHeight is 4/3 of the height. Example: a height of 900 gives 1200.
            owner.previewHeight = (owner.viewHeight << 2) / 3;
            // It passes the preview size as the page size, so applyLayout takes its width-based branch.
            owner.applyLayout(owner.previewHeight, owner.contentHeight, owner.landscape);
            owner.whiteboardView.invalidate();
        }
    }
}
