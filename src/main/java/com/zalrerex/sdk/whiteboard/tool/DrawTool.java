package com.zalrerex.sdk.whiteboard.tool;

import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.shape.FabricElement;

import java.util.List;

/**
 * A drawing tool: FabricView hands it each touch event with the elements on the board.
 */
public interface DrawTool {

	/**
	 * @param drawList        the elements being drawn; a tool adds its shape here while it is dragged
	 * @param historyElements the committed elements; a tool adds its shape here once it is kept
	 * @param selectedShapes  the groups of elements picked by a selection
	 * @return false on ACTION_UP or ACTION_CANCEL when the stroke is not kept
	 */
	boolean onTouch(List<FabricElement> drawList, List<FabricElement> historyElements, List<List<FabricElement>> selectedShapes, MotionEvent event);
}
