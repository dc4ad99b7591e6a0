/*
 * Builds a whiteboard view in code, gives its fabric view a smooth pen with a red paint, and makes
 * it the activity's whole content.
 */
package com.zalrerex.sdk.whiteboard.example;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import com.zalrerex.sdk.whiteboard.tool.SmoothPenTool;
import com.zalrerex.sdk.whiteboard.view.WhiteboardView;

/**
 * Example: a whiteboard filling the screen, drawn on with the smooth pen.
 */
public class WhiteboardExample extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        // STROKE, so the pen path is outlined rather than filled; FabricView scales the width by
        // its command scale ratio.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        WhiteboardView whiteboardView = new WhiteboardView(this);
        whiteboardView.getDrawFabricView().setDrawTool(new SmoothPenTool(paint));
        setContentView(whiteboardView);
    }
}
