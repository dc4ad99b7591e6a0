/*
 * Builds an axis-aligned rectangle from a drag. The shape joins the draw list at ACTION_DOWN, and
 * each ACTION_MOVE recomputes its bounds from the press point and the finger. ACTION_UP saves its
 * two corners and adds it to the history list.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.shape.RectShape;

import java.util.ArrayList;
import java.util.List;

public final class RectangleTool implements DrawTool {
	private static float TOUCH_SLOP = 10;
	private Paint paint;

	private ArrayList<Point> points;
	private RectShape currentShape;

	private float downX, downY;
	private float left, top, right, bottom;

	public RectangleTool(Paint mPaint) {
		paint = mPaint;
	}

	@Override
	public boolean onTouch(List<FabricElement> drawList, List<FabricElement> historyElements, List<List<FabricElement>> selectedShapes, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				currentShape = new RectShape();
				currentShape.setPaint(new Paint(paint));
				points = new ArrayList<>();
				downX = event.getX();
				downY = event.getY();
				left = right = downX;
				top = bottom = downY;
				drawList.add(currentShape);
				break;
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();
				float y = event.getY();
				// Ordering the edges makes left <= right and top <= bottom for any drag direction;
				// pressing at (200,150) and moving to (120,180) gives left 120, top 150, right
				// 200, bottom 180.
				if (downX > x) {
					left = x;
					right = downX;
				} else {
					left = downX;
					right = x;
				}
				if (downY > y) {
					top = y;
					bottom = downY;
				} else {
					top = downY;
					bottom = y;
				}
				currentShape.setBounds(left,top,right,bottom);
				break;
			// A rectangle within TOUCH_SLOP of the press point on both axes is not kept.
			case MotionEvent.ACTION_UP:
				if (right - left <= TOUCH_SLOP && bottom - top <= TOUCH_SLOP) {
					return false;
				}
				// The corners come from the last move, not the up event, and are truncated to
				// ints.
				points.add(new Point((int) left, (int) top));
				points.add(new Point((int) right, (int) bottom));
				currentShape.setPointList(points);
				currentShape.setId(String.valueOf(WhiteboardConfig.idSeed++));
				historyElements.add(currentShape);
				break;
		}
		return true;
	}


}
