/*
 * Each display method first runs canLoad, then builds a Glide request from the context; the two
 * rounded variants add a RoundTransformation, which centre-crops into a bitmap taken from Glide's
 * pool and paints it through a shader into a rounded rectangle. The avatar variant passes radius
 * -1, which selects the circle path.
 */
package com.qlzx.mylibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Image loading with Glide: plain (scaled as the ImageView's scale type says), round avatars and rounded corners. Loads for
 * an activity that is already destroyed are skipped.
 */
public class GlideUtil {

    public static void display(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * Shows the image cropped to a circle.
     */
    public static void displayAvatar(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).bitmapTransform(new RoundTransformation(context, -1)).into(imageView);
        }
    }

    /**
     * Shows the image centre-cropped with corners rounded by the given radius in dp.
     */
    public static void displayGlideRound(Context context, String url, ImageView imageView, int radiusDp) {
        if (canLoad(context)) {
            // The radius is turned into pixels first: 8 dp at density 2 gives 16 px, and 0 gives
            // square corners.
            Transformation<Bitmap> round = new RoundTransformation(context, DensityUtil.dp2px(context, radiusDp));
            Glide.with(context).load(url).bitmapTransform(round).into(imageView);
        }
    }

    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        // Non-activity contexts, such as the application context, always pass.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so older devices always load.
            return !(Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
        }
        return true;
    }

    /**
     * Centre-crops to the target size and rounds the corners; a negative radius makes a circle.
     */
    private static class RoundTransformation extends BitmapTransformation {
        private final float radius;

        RoundTransformation(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = outWidth;
            int height = outHeight;
            if (radius < 0) {
                // A circle uses the shorter side for both: 200 by 100 gives a 100 by 100 bitmap
                // and a radius of 50.
                width = height = Math.min(outWidth, outHeight);
            }
            Bitmap cropped = TransformationUtils.centerCrop(null, toTransform, width, height);
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            // A pooled bitmap may hold old pixels; clearing it leaves the area outside the rounded
            // rectangle transparent.
            result.eraseColor(Color.TRANSPARENT);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP suffices because cropped already matches width by height, so the shader maps
            // it one to one onto the rectangle.
            paint.setShader(new BitmapShader(cropped, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            float r = radius < 0 ? width / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            // The intermediate crop goes back to the pool, or is recycled if the pool refuses it;
            // when centerCrop returned the input itself it is left to Glide.
            if (cropped != toTransform && !pool.put(cropped)) {
                cropped.recycle();
            }
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id so results with different radii are cached apart.
            return "GlideUtil.RoundTransformation(" + radius + ")";
        }
    }
}
