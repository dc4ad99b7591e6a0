/*
 * Draws a straight line that follows the finger. ACTION_DOWN fixes the anchor, and each
 * ACTION_MOVE past the slop rebuilds the shape from the anchor to the current position. ACTION_UP
 * records both ends and adds the shape to the history list. A gesture that never leaves the slop
 * square returns false on UP, while CANCEL falls through to default and returns true.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.shape.LineShape;

import java.util.ArrayList;
import java.util.List;

public final class LineTool implements DrawTool {
	private static float TOUCH_SLOP = 10;
	private Paint paint;

	private ArrayList<Point> points;
	private LineShape currentShape;
	private float downX,downY;
	private float lastX,lastY;
	private float anchorX,anchorY;

	public LineTool(Paint mPaint) {
		paint = mPaint;
	}

	@Override
	public boolean onTouch(List<FabricElement> drawList, List<FabricElement> historyElements,List<List<FabricElement>> selectedShapes, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				currentShape = new LineShape();
				currentShape.setPaint(new Paint(paint));
				downX = event.getX();
				downY = event.getY();
				anchorX = event.getX();
				anchorY = event.getY();
				currentShape.setStart(anchorX, anchorY);
				points = new ArrayList<>();
				Point point = new Point((int)anchorX,(int)anchorY);
				points.add(point);
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(downX - event.getX()) > TOUCH_SLOP ||
						Math.abs(downY - event.getY()) > TOUCH_SLOP) {
					if(!drawList.contains(currentShape)){
						drawList.add(currentShape);
					}
					// Resetting before setting start and end keeps only the latest segment, so
					// dragging from (0,0) through (50,50) to (80,20) leaves one line from (0,0) to
					// (80,20).
					currentShape.reset();
					currentShape.setStart(anchorX,anchorY);
					currentShape.setEnd(event.getX(),event.getY());
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				// Unlike the other tools' move handling, the end point is the raw up position and
				// is not clamped to the board size.
				lastX = event.getX();
				lastY = event.getY();
				if(Math.abs(downX - lastX) > TOUCH_SLOP || Math.abs(downY - lastY) > TOUCH_SLOP){
					Point shapePoint = new Point((int)lastX,(int)lastY);
					points.add(shapePoint);
					// draw type 1: straight line
					currentShape.setDrawType(1);
					currentShape.setId(String.valueOf(WhiteboardConfig.idSeed++));
					currentShape.setPointList(points);
					historyElements.add(currentShape);
				}else{
					return false;
				}
				break;
			default:
				break;
		}
		return true;
	}
}
