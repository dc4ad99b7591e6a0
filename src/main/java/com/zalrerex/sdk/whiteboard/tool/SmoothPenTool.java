/*
 * Records a pen stroke both as a drawable shape and as a list of text points. ACTION_DOWN starts a
 * fresh shape and list. ACTION_MOVE past the slop adds a straight first point and then quadratic
 * segments through the midpoints. ACTION_UP appends the lift point and adds the shape to the
 * history list. Once a later move leaves the board, one clamped edge point is added and nothing
 * more until the next press.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.shape.SmoothPenShape;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SmoothPenTool implements DrawTool {
	private Paint paint;
	public static float TOUCH_SLOP = 10;
	private float downX, downY;
	private float upX, upY;
	/**
	 * Restored on each ACTION_DOWN, so every stroke of this tool starts with a straight
	 * addPoint.
	 */
	private boolean firstMove = true;
	private final DecimalFormat formatter;
	private boolean outOfRange;
	private ArrayList<String> drawList;
	private SmoothPenShape currentShape;
	private float startX, startY;

	public SmoothPenTool(Paint mPaint) {
		paint = mPaint;
		// A US locale and one decimal place keep a '.' decimal separator, so the comma-joined
		// entries split cleanly; 12.345 becomes "12.3".
		formatter = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
	}

	@Override
	public boolean onTouch(List<FabricElement> currentShapes, List<FabricElement> historyElements, List<List<FabricElement>> selectedShapes, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				outOfRange = false;
				firstMove = true;
				currentShape = new SmoothPenShape();
				currentShape.setPaint(new Paint(paint));
				downX = event.getX();
				downY = event.getY();
				startX = event.getX();
				startY = event.getY();
				currentShape.setStart(startX, startY);
				drawList = new ArrayList<>();
				String point = formatter.format(startX) + "," + formatter.format(startY);
				drawList.add(point);
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(downX - event.getX()) > TOUCH_SLOP || Math.abs(downY - event.getY()) > TOUCH_SLOP) {
					if (!currentShapes.contains(currentShape)) {
						currentShapes.add(currentShape);
					}
					float x = event.getX();
					float y = event.getY();
					float mX = startX;
					float mY = startY;
					if (firstMove) {
						currentShape.addPoint(x, y);
						drawList.add(formatter.format(x) + "," + formatter.format(y));
						startX = x;
						startY = y;
						firstMove = false;
						return true;
					}
					float dx = Math.abs(x - mX);
					float dy = Math.abs(y - mY);
					// Moves under 3 px on both axes add no segment and leave startX and startY
					// at the last recorded point.
					if (dx >= 3 || dy >= 3) {
						// The midpoint of the last recorded point and the finger is the control
						// point; going from (100,100) to (110,104) adds the entry
						// "105.0,102.0,110.0,104.0".
						float cX = (mX + x) / 2;
						float cY = (mY + y) / 2;
						// The lower bounds are strict, so a point exactly on the left or top edge
						// counts as outside, while y equal to maxHeight is inside.
						if (x > 0 && x < WhiteboardConfig.maxWidth && y > 0 && y <= WhiteboardConfig.maxHeight) {
							if (!outOfRange) {
								currentShape.quadTo(cX, cY, x, y);
								drawList.add(formatter.format(cX) + "," + formatter.format(cY) + "," + formatter.format(x) + "," + formatter.format(y));
							}
						} else {
							if (!outOfRange) {
								if (x < 0) {
									x = 0;
								}
								if (x > WhiteboardConfig.maxWidth) {
									x = WhiteboardConfig.maxWidth;
								}
								if (y < 0) {
									y = 0;
								}
								if (y > WhiteboardConfig.maxHeight) {
									y = WhiteboardConfig.maxHeight;
								}
								point = formatter.format(x) + "," + formatter.format(y);
								drawList.add(point);
								currentShape.addPoint(x, y);
							}
							// The flag is only cleared on ACTION_DOWN, so a stroke that returns
							// onto the board adds no further points or segments.
							outOfRange = true;
						}
						startX = x;
						startY = y;
					}
					currentShape.setDrawList(drawList);
				}else {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				upX = event.getX();
				upY = event.getY();
				// Like the move test, this compares the raw up position with the press point; the
				// final point is only recorded if the stroke never left the board.
				if(Math.abs(downX - upX) > TOUCH_SLOP || Math.abs(downY - upY) > TOUCH_SLOP){
					if (!outOfRange) {
						drawList.add(formatter.format(upX) + "," + formatter.format(upY));
						currentShape.addPoint(upX, upY);
					}
					// draw type 0: smooth pen stroke
					currentShape.setDrawType(0);
					currentShape.setId(String.valueOf(WhiteboardConfig.idSeed++));
					historyElements.add(currentShape);
				}else{
					return false;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				return false;
			default:
				return true;
		}
		return true;
	}
}
