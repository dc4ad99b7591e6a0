/*
 * Builds the example whiteboard activity, takes the board and its drawing fabric, and drives each
 * drawing tool and the selection tool with synthetic drags. drag turns fabric coordinates into
 * board coordinates and dispatches DOWN, MOVEs and UP through the board, so the events go through
 * the board's own dispatch. pixel renders the fabric into a bitmap to check what was really drawn,
 * and only asserts that exactly one element exists. The tests check element type, bounds and
 * points, stroke colour, that tiny drags add nothing, and that rectangle selection takes shapes
 * out of the element list, moves them and puts them back.
 */
package com.zalrerex.sdk.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.example.WhiteboardExample;
import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.shape.FreehandShape;
import com.zalrerex.sdk.whiteboard.shape.LineShape;
import com.zalrerex.sdk.whiteboard.shape.RectShape;
import com.zalrerex.sdk.whiteboard.shape.SmoothPenShape;
import com.zalrerex.sdk.whiteboard.tool.DrawTool;
import com.zalrerex.sdk.whiteboard.tool.FreehandTool;
import com.zalrerex.sdk.whiteboard.tool.LineTool;
import com.zalrerex.sdk.whiteboard.tool.RectangleTool;
import com.zalrerex.sdk.whiteboard.tool.SelectionTool;
import com.zalrerex.sdk.whiteboard.tool.SmoothPenTool;
import com.zalrerex.sdk.whiteboard.view.FabricView;
import com.zalrerex.sdk.whiteboard.view.WhiteboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteboardToolsTest {
    private WhiteboardView board;
    private FabricView fabric;
    /**
     * Red, stroke style and width 6. All tools share it, so pixel checks look for opaque red, and
     * an unfilled rectangle stays transparent inside.
     */
    private Paint paint;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the board is attached
        // and measured.
        WhiteboardExample activity = Robolectric.buildActivity(WhiteboardExample.class).setup().get();
        // The board is the first child of the activity's content view.
        board = (WhiteboardView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // TouchPresenter lays the page out 100 ms after the board is sized
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The fabric is read only after the idle above, once the page has been laid out.
        fabric = board.getDrawFabricView();
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    // DOWN at the first point, MOVE through the others, UP at the last, in fabric coordinates
    private void drag(int... xy) {
        // Every event shares one down time, so DOWN through UP form a single gesture.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // Coordinates come in x, y pairs. For example, drag(40,100,80,100,200,100) sends DOWN
            // at 40,100, then MOVE at 80,100 and at 200,100. The last point is sent again as UP.
            touch(time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(time, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    private void touch(long downTime, int action, int x, int y) {
        // The board receives events in its own coordinates, so the fabric's left and top are added
        // to reach fabric point x, y.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                fabric.getLeft() + x, fabric.getTop() + y, 0);
        board.dispatchTouchEvent(event);
        // The event is recycled back to the pool once dispatched.
        event.recycle();
    }

    private int pixel(int x, int y) {
        // A fresh ARGB_8888 bitmap each call, so pixels with nothing drawn read 0.
        Bitmap bitmap = Bitmap.createBitmap(fabric.getWidth(), fabric.getHeight(), Bitmap.Config.ARGB_8888);
        fabric.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private FabricElement only() {
        // Fails unless the fabric holds exactly one element.
        assertEquals(1, fabric.getElements().size());
        return fabric.getElements().get(0);
    }

    @Test
    public void freehandToolDrawsAStroke() {
        fabric.setDrawTool(new FreehandTool(paint));
        // A horizontal stroke at y = 100, so its bounds have zero height: RectF(40, 100, 200,
        // 100).
        drag(40, 100, 80, 100, 120, 100, 200, 100);
        FabricElement stroke = only();
        assertTrue(stroke instanceof FreehandShape);
        assertEquals(new RectF(40, 100, 200, 100), stroke.getBounds());
        assertEquals(Color.RED, pixel(120, 100));
    }

    @Test
    public void smoothPenToolDrawsAStroke() {
        fabric.setDrawTool(new SmoothPenTool(paint));
        drag(40, 100, 80, 100, 120, 100, 160, 100, 200, 100);
        FabricElement stroke = only();
        assertEquals(0, stroke.getDrawType());
        // The draw list holds points as "x,y" text with float values, and the last point must
        // appear as "200.0,100.0".
        assertTrue(((SmoothPenShape) stroke).getDrawList().contains("200.0,100.0"));
        // x = 140 lies between the sampled points 120 and 160, so the stroke is drawn between
        // samples too.
        assertEquals(Color.RED, pixel(140, 100));
    }

    @Test
    public void lineToolDrawsALine() {
        fabric.setDrawTool(new LineTool(paint));
        // Only the DOWN and UP points are kept. The middle point lies on that line anyway: the
        // slope is 60/160 = 0.375, so at x = 120, y = 100 + 80 × 0.375 = 130.
        drag(40, 100, 120, 130, 200, 160);
        FabricElement line = only();
        assertTrue(line instanceof LineShape);
        assertEquals(Arrays.asList(new Point(40, 100), new Point(200, 160)), line.getPointList());
        assertEquals(Color.RED, pixel(120, 130));
    }

    @Test
    public void rectangleToolDrawsARectangle() {
        fabric.setDrawTool(new RectangleTool(paint));
        // The drag runs from bottom-right to top-left, yet the bounds come out ordered as 40, 40,
        // 200, 160.
        drag(200, 160, 120, 90, 40, 40);
        FabricElement rect = only();
        assertTrue(rect instanceof RectShape);
        assertEquals(new RectF(40, 40, 200, 160), rect.getBounds());
        // (120, 40) is on the top edge and is red. (120, 100) is inside the outline and stays 0,
        // because the paint strokes without filling.
        assertEquals(Color.RED, pixel(120, 40));
        assertEquals(0, pixel(120, 100));
    }

    @Test
    public void strokeInsideTheTouchSlopAddsNothing() {
        List<DrawTool> tools = Arrays.<DrawTool>asList(new FreehandTool(paint), new SmoothPenTool(paint),
                new LineTool(paint), new RectangleTool(paint));
        for (DrawTool tool : tools) {
            // The count of one after each round relies on redraw leaving the fabric empty before
            // the next tool.
            fabric.redraw();
            fabric.setDrawTool(tool);
            // This drag goes well past the touch slop and adds one element.
            drag(40, 40, 120, 90, 200, 160);
            // Read after the first stroke, so an element added by the next drag would show as a
            // change here.
            int nextId = WhiteboardConfig.idSeed;
            // It moves at most 5 px across and 4 px down from DOWN, which is inside the touch
            // slop.
            drag(100, 100, 104, 103, 105, 104);
            assertEquals(tool.getClass().getSimpleName(), 1, fabric.getElements().size());
            // The seed is unchanged, so the small drag did not even take an id.
            assertEquals(tool.getClass().getSimpleName(), nextId, WhiteboardConfig.idSeed);
        }
    }

    @Test
    public void selectionToolSelectsShapesByRectangleAndMovesThem() {
        fabric.setDrawTool(new RectangleTool(paint));
        // A rectangle from 40,40 to 100,100.
        drag(40, 40, 70, 70, 100, 100);
        FabricElement rect = only();
        fabric.setDrawTool(new LineTool(paint));
        // A line at y = 150 from x = 150 to 250.
        drag(150, 150, 200, 150, 250, 150);
        FabricElement line = fabric.getElements().get(1);

        fabric.setDrawTool(new SelectionTool(paint, true));
        // The box from 30,30 to 110,110 encloses the rectangle but not the line. The selected
        // rectangle leaves the element list while selected.
        drag(30, 30, 80, 80, 110, 110);
        assertEquals(Arrays.asList(line), fabric.getElements());

        // a drag that starts on the selection moves it
        drag(70, 70, 80, 75, 90, 80);
        assertEquals(new RectF(60, 50, 120, 110), rect.getBounds());
        assertEquals(Arrays.asList(new Point(60, 50), new Point(120, 110)), rect.getPointList());
        assertEquals(new RectF(150, 150, 250, 150), line.getBounds());

        // a touch elsewhere puts it back on the board
        drag(250, 30, 251, 31, 252, 32);
        // The released rectangle goes back at the end of the list, after the line.
        assertEquals(Arrays.asList(line, rect), fabric.getElements());
    }

    @Test
    public void selectionRectangleThatMissesSelectsNothing() {
        fabric.setDrawTool(new RectangleTool(paint));
        drag(40, 40, 70, 70, 100, 100);
        fabric.setDrawTool(new LineTool(paint));
        drag(20, 180, 120, 180, 220, 180);
        // A copy of the list as it stood, to compare order and content after the selection
        // attempt.
        List<FabricElement> before = Arrays.asList(fabric.getElements().toArray(new FabricElement[0]));

        fabric.setDrawTool(new SelectionTool(paint, true));
        // The box spans x 150..220 and y 30..120. That misses the rectangle (x up to 100) and the
        // line at y = 180, so the list is unchanged.
        drag(150, 30, 180, 80, 220, 120);
        assertEquals(before, fabric.getElements());
    }

    @Test
    public void selectionRectangleThatHitsALineSelectsIt() {
        fabric.setDrawTool(new RectangleTool(paint));
        drag(40, 40, 70, 70, 100, 100);
        FabricElement rect = only();
        fabric.setDrawTool(new LineTool(paint));
        drag(20, 180, 120, 180, 220, 180);

        // both ends of the line lie outside the box, but it crosses the box's edges
        fabric.setDrawTool(new SelectionTool(paint, true));
        // The box spans x 100..140 and y 160..200. The line's ends at x = 20 and x = 220 lie
        // outside it, but y = 180 passes through it. The line is selected and leaves the list, and
        // only the rectangle remains.
        drag(100, 160, 120, 180, 140, 200);
        assertEquals(Arrays.asList(rect), fabric.getElements());
    }
}
