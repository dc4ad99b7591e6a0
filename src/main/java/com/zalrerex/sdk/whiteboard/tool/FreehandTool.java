/*
 * Turns one touch sequence into a freehand stroke. ACTION_DOWN creates the shape and its start
 * point, and each ACTION_MOVE past the slop appends a clamped point to the shape. ACTION_UP gives
 * the shape a fresh id and adds it to the history list. The shape joins the draw list only once
 * the finger has left the slop square, so a tap draws nothing. UP returns false when the stroke
 * stayed inside that square, and CANCEL always returns false.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.shape.FreehandShape;

import java.util.ArrayList;
import java.util.List;

public final class FreehandTool implements DrawTool{

	private Paint paint;
	private FreehandShape currentShape;

	/**
	 * Holds only the press point and the final point, so a committed stroke's point list has two
	 * entries while the full path lives in the shape.
	 */
	private ArrayList<Point> points;
	private static float TOUCH_SLOP = 10;
	private float startX,startY;
	private float lastX,lastY;

	public FreehandTool(Paint mPaint) {
		paint = mPaint;
	}

	@Override
	public boolean onTouch(List<FabricElement> drawList, List<FabricElement> historyElements,List<List<FabricElement>> selectedShapes, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				currentShape = new FreehandShape();
				currentShape.setPaint(new Paint(paint));
				startX = event.getX();
				startY = event.getY();
				lastX = startX;
				lastY = startY;
				currentShape.setStart(startX, startY);
				points = new ArrayList<>();
				Point point = new Point((int)startX,(int)startY);
				points.add(point);
				break;
			case MotionEvent.ACTION_MOVE:
				// Pressing at (100,100) and moving to (105,108) stays within the slop of 10 on
				// both axes and adds nothing, while moving to (115,100) passes it; a later x of -5
				// is stored as 0.
				if(Math.abs(startX - event.getX()) > TOUCH_SLOP || Math.abs(startY - event.getY()) > TOUCH_SLOP) {
					if(!drawList.contains(currentShape)) {
						drawList.add(currentShape);
					}
					lastX = event.getX() < 0 ? 0 : event.getX();
					lastX = lastX > WhiteboardConfig.maxWidth ? WhiteboardConfig.maxWidth : lastX;
					lastY = event.getY() < 0 ? 0 : event.getY();
					lastY = lastY > WhiteboardConfig.maxHeight ? WhiteboardConfig.maxHeight : lastY;
					currentShape.addPoint(lastX,lastY);
				}else {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				// Compares the last clamped move point with the press point, not the up event's
				// position.
				if(Math.abs(startX - lastX) > TOUCH_SLOP || Math.abs(startY - lastY) > TOUCH_SLOP){
					Point shapePoint = new Point((int)lastX,(int)lastY);
					points.add(shapePoint);
					currentShape.setId(String.valueOf(WhiteboardConfig.idSeed++));
					currentShape.setPointList(points);
					historyElements.add(currentShape);
				}else{
					return false;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				return false;
			default:
				break;
		}
		return true;
	}
}
