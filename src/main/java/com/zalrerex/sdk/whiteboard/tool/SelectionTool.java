/*
 * Draws a drag rectangle that either becomes a stored shape or, in select mode, picks the existing
 * elements it touches. Moves past the slop add the rectangle to the draw list once and update its
 * clamped, ordered bounds. On ACTION_UP outside select mode its corners go to the history list. In
 * select mode the rectangle is taken off the draw list again and every remaining element is
 * hit-tested by draw type. The hits become a hidden SelectionGroup in the history and a list in
 * selectedShapes, and they are removed from the draw list.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.shape.SelectionGroup;
import com.zalrerex.sdk.whiteboard.shape.SmoothPenShape;
import com.zalrerex.sdk.whiteboard.shape.StrokeShape;
import com.zalrerex.sdk.whiteboard.util.HitTestUtil;

import java.util.ArrayList;
import java.util.List;

public final class SelectionTool implements DrawTool {
	private Paint paint;
	private boolean selectMode = false;//是否是选择模式
	private StrokeShape currentShape;
	private ArrayList<Point> points;
	private static float TOUCH_SLOP = 10;
	private float downX, downY;
	private Point startPoint,endPoint;
	private float lastX, lastY;
	private float left, top, right, bottom;

	public SelectionTool(Paint mPaint, boolean isSelect) {
		paint = mPaint;
		selectMode = isSelect;
	}

	@Override
	public boolean onTouch(List<FabricElement> drawList, List<FabricElement> historyElements,List<List<FabricElement>> selectedShapes, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				lastX = downX;
				lastY = downY;
				if(!selectMode) {
					// The point list is only needed when the rectangle is kept as a shape, so
					// select mode leaves it untouched.
					points = new ArrayList<>();
				}
				currentShape = new StrokeShape();
				currentShape.setPaint(new Paint(paint));
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(downX - event.getX()) > TOUCH_SLOP ||
						Math.abs(downY - event.getY()) > TOUCH_SLOP) {
					if(!drawList.contains(currentShape)) {
						drawList.add(currentShape);
					}
					lastX = event.getX() < 0 ? 0 : event.getX();
					lastX = lastX > WhiteboardConfig.maxWidth ? WhiteboardConfig.maxWidth : lastX;
					lastY = event.getY() < 0 ? 0 : event.getY();
					lastY = lastY > WhiteboardConfig.maxHeight ? WhiteboardConfig.maxHeight : lastY;
					if (downX > lastX) {
						left = lastX;
						right = downX;
					} else {
						left = downX;
						right = lastX;
					}

					if (downY > lastY) {
						top = lastY;
						bottom = downY;
					} else {
						top = downY;
						bottom = lastY;
					}
					currentShape.setBounds(left,top,right,bottom);
				}else {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (Math.abs(lastX - downX) > TOUCH_SLOP ||
						Math.abs(lastY - downY) > TOUCH_SLOP) {
					startPoint = new Point((int) left, (int) top);
					endPoint = new Point((int) right, (int) bottom);
					// Both sizes equal right - left and bottom - top before truncation, because
					// the bounds come from the same clamped last point and the press point.
					int areaWidth = (int) Math.abs(lastX - downX);
					int areaHeight = (int) Math.abs(lastY - downY);
					if(!selectMode) {
						points.add(startPoint);
						points.add(endPoint);
						currentShape.setPointList(points);
						currentShape.setId(String.valueOf(WhiteboardConfig.idSeed++));
						historyElements.add(currentShape);
					}else{//选择模式的逻辑处理
						// Assumes the selection rectangle added during ACTION_MOVE is the last
						// entry of the draw list; removing it first keeps it out of the hit test.
						drawList.remove(drawList.size()-1);
						ArrayList<FabricElement> multipleSelect = new ArrayList<>();
						Log.e("被清除的对象",drawList.size()+"");
						for(int k =0;k<drawList.size();k++){
							FabricElement dataItem = drawList.get(k);
							// Draw types without a case here are skipped and never selected.
							switch(dataItem.getDrawType()) {
								case 0: // smooth pen strokes
									// Each entry is "x,y" or, for curve segments, "cX,cY,x,y", so
									// only the first pair is tested, which for a curve entry is
									// its control point; the break adds the stroke at most once.
									List<String> penPoints = ((SmoothPenShape) dataItem).getDrawList();
									for(int i=0;i<penPoints.size();i++){
										String dragPoint = penPoints.get(i);
										String[] xy = dragPoint.split(",");
										Point point = new Point((int) Float.parseFloat(xy[0]), (int) Float.parseFloat(xy[1]));
										if (HitTestUtil.isPointInRect(point, left, top, right, bottom)){
											multipleSelect.add(dataItem);
											break;
										}
									}
									break;
								case 2:
								case 3: // shapes given by two corner points
									List<Point> pointList = dataItem.getPointList();
									Point p1 = pointList.get(0);
									Point p2 = pointList.get(1);
									// Normalises the two corners into a top-left origin and a
									// size, so corners (50,80) and (10,20) give x 10, y 20, width
									// 40, height 60.
									int x = p1.x < p2.x ? p1.x : p2.x;
									int y = p1.y < p2.y ? p1.y : p2.y;
									int width = Math.abs(p1.x - p2.x);
									int height = Math.abs(p1.y - p2.y );
									// The overlap test and the corner test can both match, so the
									// corner tests only run when there is no overlap.
									if(HitTestUtil.rectsOverlap((int) left,(int) top, areaWidth,areaHeight,x,y,width,height)){
										multipleSelect.add(dataItem);
									}else if(HitTestUtil.isPointInRect(p1, left, top, right, bottom)){
										multipleSelect.add(dataItem);
									}else if(HitTestUtil.isPointInRect(p2, left, top, right, bottom)){
										multipleSelect.add(dataItem);
									}
									break;
								case 1: // straight lines
									List<Point> lineList = dataItem.getPointList();
									Point lp1 = lineList.get(0);
									Point lp2 = lineList.get(1);
									if(HitTestUtil.isPointInRect(lp1, left, top, right, bottom)){
										multipleSelect.add(dataItem);
									}else if(HitTestUtil.isPointInRect(lp2, left, top, right, bottom)){
										multipleSelect.add(dataItem);
									}
									else if(HitTestUtil.segmentsIntersect(lp1,lp2,new Point(startPoint.x,endPoint.y),endPoint)) {
										multipleSelect.add(dataItem);
									}else if(HitTestUtil.segmentsIntersect(lp1,lp2,startPoint,new Point(startPoint.x,endPoint.y))) {
										multipleSelect.add(dataItem);
									}else if(HitTestUtil.segmentsIntersect(lp1,lp2,startPoint,new Point(endPoint.x,startPoint.y))) {
										multipleSelect.add(dataItem);
									}else if(HitTestUtil.segmentsIntersect(lp1,lp2,new Point(endPoint.x,startPoint.y),endPoint)) {
										multipleSelect.add(dataItem);
									}
									break;
							}
						}
						if(multipleSelect.size() > 0){
							SelectionGroup selectionGroup = new SelectionGroup(multipleSelect);
							selectionGroup.setIsShow(false);
							historyElements.add(selectionGroup);
							selectedShapes.add(multipleSelect);
							// Removal happens after the scan so the indices used by the loop over
							// the draw list do not shift.
							for(FabricElement item :multipleSelect){
								drawList.remove(item);
							}
						}
					}
				}else{
					return false;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				break;
			default:
				break;
		}
		return true;
	}
}
