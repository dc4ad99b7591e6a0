package com.zalrerex.sdk.whiteboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrerex.sdk.whiteboard.presenter.draw.TouchPresenter;

/**
 * The whiteboard: the page image with the drawing fabric view over it. Touches the fabric view does
 * not take, and the layout of both views, go to a TouchPresenter.
 */
public class WhiteboardView extends FrameLayout {
    private final ImageView imageView;
    private final FabricView drawFabricView;
    // attached by TouchPresenter only while text is typed
    private final EditText editText;
    private final TouchPresenter touchPresenter;

    public WhiteboardView(Context context) {
        this(context, null);
    }

    public WhiteboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawFabricView = new FabricView(context);
        addView(drawFabricView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        touchPresenter = new TouchPresenter(this);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public FabricView getDrawFabricView() {
        return drawFabricView;
    }

    public EditText getEditText() {
        return editText;
    }

    public FrameLayout getFrameLayout() {
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        touchPresenter.scheduleLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchPresenter.onTouchEvent(event);
    }
}
