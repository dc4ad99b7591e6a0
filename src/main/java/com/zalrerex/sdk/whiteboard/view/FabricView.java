package com.zalrerex.sdk.whiteboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.shape.SelectionGroup;
import com.zalrerex.sdk.whiteboard.tool.DrawTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws the board's elements and hands each touch to the current DrawTool. Elements are kept in
 * command units; the command scale ratio turns them into pixels. While a selection is held, a drag
 * that starts on it moves it, and a touch elsewhere puts it back on the board.
 */
public class FabricView extends View {
    /** draw type 5: text input, which TouchPresenter handles */
    private static final int TEXT = 5;

    private final List<FabricElement> drawList = new ArrayList<>();
    private final List<FabricElement> historyElements = new ArrayList<>();
    private final List<List<FabricElement>> selectedShapes = new ArrayList<>();
    private DrawTool drawTool;
    private int drawType = -1;
    private float textSize = 16;
    // the page-to-command ratio of the current page, as TouchPresenter lays it out
    private float cmdPPTRatio = 1;
    private float cmdScaleRatio = 1;

    private SelectionGroup selection;
    private boolean dragging;
    private int lastX, lastY;
    private int gestureStart;

    public FabricView(Context context) {
        super(context);
    }

    public void setDrawTool(DrawTool drawTool) {
        releaseSelection();
        this.drawTool = drawTool;
    }

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    /** The text size in sp. */
    public float getTextSize() {
        return textSize;
    }

    /** The elements on the board; selected ones are held apart until the selection is let go. */
    public List<FabricElement> getElements() {
        return Collections.unmodifiableList(drawList);
    }

    public void setCmdPPTRatio(float cmdPPTRatio) {
        this.cmdPPTRatio = cmdPPTRatio;
    }

    public void setCmdScaleRatio(float cmdScaleRatio) {
        if (cmdScaleRatio > 0 && !Float.isInfinite(cmdScaleRatio)) {
            this.cmdScaleRatio = cmdScaleRatio;
            updateBoardSize();
            invalidate();
        }
    }

    /** Writes text with its top-left corner at left, top (pixels in this view). */
    public void addText(Context context, String text, int left, int top) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                context.getResources().getDisplayMetrics()) / cmdScaleRatio);
        TextElement element = new TextElement(text, left / cmdScaleRatio, top / cmdScaleRatio);
        element.setPaint(paint);
        element.setId(String.valueOf(WhiteboardConfig.idSeed++));
        drawList.add(element);
        historyElements.add(element);
        invalidate();
    }

    /** Clears the board: every element, the history and the selection go. */
    public void redraw() {
        drawList.clear();
        historyElements.clear();
        selectedShapes.clear();
        selection = null;
        dragging = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBoardSize();
    }

    private void updateBoardSize() {
        WhiteboardConfig.maxWidth = getWidth() / cmdScaleRatio;
        WhiteboardConfig.maxHeight = getHeight() / cmdScaleRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.scale(cmdScaleRatio, cmdScaleRatio);
        for (FabricElement element : drawList) {
            element.draw(canvas);
        }
        if (selection != null) {
            selection.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawTool == null || drawType == TEXT || WhiteboardConfig.touchLocked) {
            return false;
        }
        MotionEvent local = MotionEvent.obtain(event);
        local.setLocation(event.getX() / cmdScaleRatio, event.getY() / cmdScaleRatio);
        try {
            handleTouch(local);
        } finally {
            local.recycle();
        }
        invalidate();
        return true;
    }

    private void handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        if (action == MotionEvent.ACTION_DOWN) {
            if (selection != null && onSelection(x, y)) {
                dragging = true;
                lastX = x;
                lastY = y;
                return;
            }
            releaseSelection();
            gestureStart = drawList.size();
        } else if (dragging) {
            if (action == MotionEvent.ACTION_MOVE) {
                selection.move(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
            }
            return;
        }
        int selections = selectedShapes.size();
        boolean kept = drawTool.onTouch(drawList, historyElements, selectedShapes, event);
        // a stroke the tool did not keep leaves nothing on the board
        if (action == MotionEvent.ACTION_CANCEL || (action == MotionEvent.ACTION_UP && !kept)) {
            while (drawList.size() > gestureStart) {
                drawList.remove(drawList.size() - 1);
            }
        }
        if (selectedShapes.size() > selections) {
            selection = new SelectionGroup(selectedShapes.get(selectedShapes.size() - 1));
        }
    }

    // whether x, y falls on the selection, within the touch slop
    private boolean onSelection(int x, int y) {
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() / cmdScaleRatio;
        RectF box = selection.getBounds();
        return x >= box.left - slop && x <= box.right + slop && y >= box.top - slop && y <= box.bottom + slop;
    }

    private void releaseSelection() {
        if (selection != null) {
            drawList.addAll(selection.getMembers());
        }
        selection = null;
        dragging = false;
        selectedShapes.clear();
    }

    /** Typed text placed on the board (draw type 5). */
    private static final class TextElement extends FabricElement {
        private final String text;
        private final float left, top;

        TextElement(String text, float left, float top) {
            super(TEXT);
            this.text = text;
            this.left = left;
            this.top = top;
        }

        @Override
        public void setPaint(Paint paint) {
            super.setPaint(paint);
            bounds.set(left, top, left + paint.measureText(text), top + paint.descent() - paint.ascent());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawText(text, bounds.left, bounds.top - paint.ascent(), paint);
        }
    }
}
