package com.zalrerex.sdk.whiteboard.config;

/**
 * State shared by the tools, the fabric view and the touch presenter.
 */
public final class WhiteboardConfig {
    /** The board's size in tool coordinates; touch points are clamped to 0..maxWidth, 0..maxHeight. FabricView sets them from its size. */
    public static float maxWidth;
    public static float maxHeight;
    /** The id of the next committed shape, shared by every tool. */
    public static int idSeed = 1;
    /** The page's offsets in the view, raw and in scaled units, as TouchPresenter lays it out. */
    public static float offsetX;
    public static float offsetY;
    public static float scaledOffsetX;
    public static float scaledOffsetY;
    /** The page's size in pixels. */
    public static int pageWidth;
    public static int pageHeight;
    /** While true, touches on the board are ignored. */
    public static boolean touchLocked;

    private WhiteboardConfig() {
    }
}
