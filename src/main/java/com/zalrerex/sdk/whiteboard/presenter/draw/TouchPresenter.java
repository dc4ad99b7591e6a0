/*
 * Turns touches on a WhiteboardView into focus changes, clicks and text entry, and sizes the
 * page's image and fabric views. ACTION_DOWN saves the touch point and claims the gesture unless
 * WhiteboardConfig.touchLocked is set. ACTION_UP then either opens or commits a floating EditText
 * when the fabric view's draw type is 5, or performs a click when the finger barely moved.
 * scheduleLayout posts a LayoutTask that reads the view size and calls applyLayout, which writes
 * page size and offsets into static WhiteboardConfig fields read elsewhere.
 */
package com.zalrerex.sdk.whiteboard.presenter.draw;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.view.FabricListener;
import com.zalrerex.sdk.whiteboard.view.FabricView;
import com.zalrerex.sdk.whiteboard.view.WhiteboardView;

import java.util.List;

/**
 * 处理触摸事件
 */
public final class TouchPresenter {

    private Context context;
    private InputMethodManager inputMethodManager;
    WhiteboardView whiteboardView;
    ImageView imageView;
    FabricView drawFabricView;
    private FabricCache cache;
    private final EditText editText;
    private boolean editing;
    /**
     * Static and shared by all instances; each constructor replaces the 10 default with the
     * device's scaled touch slop.
     */
    private static float touchSlop = 10.0F;
    /**
     * Set by applyLayout and passed to setCmdScaleRatio; in landscape it ends as viewWidth / 800.
     */
    float scale;
    private boolean isLocked;

    /**
     * The tap point minus the fabric view's centering gap, used both as the EditText margins and
     * as the addText position.
     */
    private int textLeft;
    private int textTop;
    int viewWidth;
    int viewHeight;
    int contentHeight;
    int previewHeight;
    float scaledHeight;
    boolean landscape;

    int pendingOffset;
    int baseline;

    public TouchPresenter(WhiteboardView view) {
        this.isLocked = false;
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.landscape = false;
        this.pendingOffset = 0;
        this.baseline = 0;
        this.editing = false;

        this.whiteboardView = view;
        this.context = this.whiteboardView.getContext();
        this.imageView = this.whiteboardView.getImageView();
        this.drawFabricView = this.whiteboardView.getDrawFabricView();
        this.editText = this.whiteboardView.getEditText();

        cache = new FabricCache(this);

        this.inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
    }

    // Sizes the image and fabric views for a page of the given size and updates the shared offsets
    void applyLayout(int width, int height, boolean landscape) {
        FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        imageLayoutParams.gravity = 17;
        FrameLayout.LayoutParams fabricLayoutParams = (FrameLayout.LayoutParams) drawFabricView.getLayoutParams();
        fabricLayoutParams.gravity = 17;
        // Defaults: previewHeight is the 4:3 width LayoutTask derives from the view height, and
        // contentHeight is the view height; each branch rescales one of them.
        float scaledWidth = previewHeight;
        scaledHeight = contentHeight;
        this.landscape = landscape;
        // A page no wider than tall, shown in landscape, is fitted to the view height and centered
        // horizontally: viewHeight 600, page 450x600 and viewWidth 1000 give scale 1, width 450
        // and offsetX 275 before the landscape step below.
        if (width <= height && landscape) {
            float pageHeight = height;
            scale = (float) viewHeight / pageHeight;
            scaledWidth = scale * width;
            drawFabricView.setCmdPPTRatio(600.0F / pageHeight);
            WhiteboardConfig.offsetX = (viewWidth - scaledWidth) / 2.0F;
            WhiteboardConfig.offsetY = 0.0F;
        } else {
            // For LayoutTask's 800x600 from a 600-pixel-high view, scale is 1, scaledHeight 600
            // and offsetY 0.
            float pageWidth = width;
            // A zero width would make this division produce infinity or NaN.
            scale = scaledWidth / pageWidth;
            scaledHeight = scale * height;
            drawFabricView.setCmdPPTRatio(800.0F / pageWidth);
            if (width < height) {
                // Gravity 48 is TOP, replacing the CENTER (17) set above; this path leaves the
                // WhiteboardConfig offsets as they were.
                imageLayoutParams.gravity = 48;
                fabricLayoutParams.gravity = 48;
            } else {
                WhiteboardConfig.offsetX = 0.0F;
                WhiteboardConfig.offsetY = (viewHeight - scaledHeight) / 2.0F;
            }
        }
        // Offsets end up in page units. Landscape first replaces the scale with viewWidth / 800;
        // otherwise the scaled pair must be computed before offsetX and offsetY are zeroed, or it
        // would store zeros.
        if (landscape) {
            scale = viewWidth / 800.0F;
            WhiteboardConfig.offsetY /= scale;
            WhiteboardConfig.offsetX /= scale;
            WhiteboardConfig.scaledOffsetY = WhiteboardConfig.offsetY;
            WhiteboardConfig.scaledOffsetX = WhiteboardConfig.offsetX;
        } else {
            WhiteboardConfig.scaledOffsetY = WhiteboardConfig.offsetY / scale;
            WhiteboardConfig.scaledOffsetX = WhiteboardConfig.offsetX / scale;
            WhiteboardConfig.offsetX = 0.0F;
            WhiteboardConfig.offsetY = 0.0F;
        }
        // Adding 0.5 before the int cast rounds to nearest, so 449.6 becomes 450.
        int roundedWidth = (int) (scaledWidth + 0.5F);
        WhiteboardConfig.pageWidth = roundedWidth;
        WhiteboardConfig.pageHeight = (int) (scaledHeight + 0.5F);
        drawFabricView.setCmdScaleRatio(scale);
        imageLayoutParams.width = roundedWidth;
        imageLayoutParams.height = (int) (scaledHeight + 0.5F);
        imageView.setLayoutParams(imageLayoutParams);
        fabricLayoutParams.width = roundedWidth;
        fabricLayoutParams.height = (int) (scaledHeight + 0.5F);
        drawFabricView.setLayoutParams(fabricLayoutParams);
    }

    private void hideEditText() {
        // Acts only while the editor is shown; the window token is read before removeView detaches
        // the EditText.
        if(editing && editText != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            whiteboardView.getFrameLayout().removeView(editText);
            editing = false;
        }
    }

    public final void scheduleLayout() {
        // Runs once after 100 ms; if the view still has zero size then, LayoutTask skips the
        // layout and nothing retries it.
        whiteboardView.postDelayed(new LayoutTask(this), 100L);
    }

    public final void setFabricListener(FabricListener listener) {
        cache.setListener(listener);
    }

    public final void loadFabricData(List<FabricElement> fabrics, List<FabricElement> otherFabrics, List<FabricElement> extraFabrics, List<List<FabricElement>> fabricPages, FabricElement fabric) {
        cache.addFabrics(fabrics, fabric);
    }

    private float downX = 0.0F;
    private float downY = 0.0F;
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if(event.getEdgeFlags() != 0) {
                    return false;
                }

                // The down point serves ACTION_UP both as the movement origin and as the text
                // position; returning true claims the gesture, and false is returned while
                // touchLocked is set.
                downX = event.getX();
                downY = event.getY();
                if(!WhiteboardConfig.touchLocked) {
                    if(whiteboardView.isFocusable() && whiteboardView.isFocusableInTouchMode() && !whiteboardView.isFocused()) {
                        whiteboardView.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }
            case MotionEvent.ACTION_UP:
                float xDiff = Math.abs(this.downX - event.getX());
                float yDiff = Math.abs(this.downY - event.getY());
                // Draw type 5 toggles a text editor whatever the movement: a first tap opens it at
                // the down point, and the next tap commits any text and closes it.
                if(this.drawFabricView.getDrawType() == 5) {
                    int eventX = (int)this.downX;
                    int eventY = (int)this.downY;
                    ViewGroup.LayoutParams layoutParams;
                    int parentHeight;
                    if(this.editing) {
                        String text = this.editText.getText().toString();
                        // Empty text is dropped; other text is cleared from the field and drawn
                        // where the editor was opened.
                        if(!TextUtils.isEmpty(text)) {
                            this.editText.setText("");
                            this.drawFabricView.addText(this.context, text, textLeft, textTop);
                        }

                        this.hideEditText();
                    } else {
                        this.editText.setTextSize(this.drawFabricView.getTextSize());
                        layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Vertical centering gap of the fabric view, floored at 0: viewHeight
                        // 1000, fabric height 600 and a tap at y 350 give a gap of 200 and textTop
                        // 150.
                        parentHeight = (this.viewHeight - this.drawFabricView.getHeight()) / 2;
                        this.textTop = eventY - (parentHeight > 0 ? parentHeight : 0);
                        this.textLeft = eventX - (this.viewWidth - this.drawFabricView.getWidth()) / 2;
                        ((FrameLayout.LayoutParams)layoutParams).topMargin = this.textTop;
                        ((FrameLayout.LayoutParams)layoutParams).leftMargin = this.textLeft;
                        this.editText.setLayoutParams(layoutParams);
                        // hideEditText removes the view again; adding it while it still had a
                        // parent would throw IllegalStateException.
                        this.whiteboardView.getFrameLayout().addView(this.editText, layoutParams);
                        this.editText.setFocusable(true);
                        this.editText.requestFocus();
                        this.inputMethodManager.showSoftInput(this.editText, InputMethodManager.SHOW_FORCED);
                        this.editing = true;
                    }
                    return true;
                } else {
                    // Other draw types close any open editor and count a click only if the view is
                    // clickable and each axis moved at most touchSlop, so a move of 8 by 12 pixels
                    // with slop 10 is not a click.
                    this.hideEditText();
                    if(this.whiteboardView.isClickable() && xDiff <= touchSlop
                            && yDiff <= touchSlop) {
                        if(this.whiteboardView.isFocusable() && this.whiteboardView
                                .isFocusableInTouchMode() &&
                                !this.whiteboardView.isFocused()) {
                            this.whiteboardView.requestFocus();
                        }

                        this.whiteboardView.performClick();
                        return true;
                    } else {
                        return false;
                    }
                }
            default:
                return false;
        }
    }


    public final int getCachedCount() {
        return 0;
    }

    public final int getFabricCount() {
        return this.cache.getHistorySize();
    }

    public final void clearFabric() {
        this.cache.trimHistory();
        this.drawFabricView.redraw();
    }

    public final void redraw() {
        this.drawFabricView.redraw();
    }

    public final void clearCache() {
        // clearAll empties the cache and then calls redraw on this presenter.
        this.cache.clearAll();
    }
}
