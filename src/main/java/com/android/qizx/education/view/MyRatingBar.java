/*
 * Each of the five stars is drawn as a star path twice: first in grey, then in the "on" colour
 * clipped to the part of its width the rating covers. Touch maps the finger's x position to a
 * half-star value and passes it through setRating, which clamps the value and redraws. The wanted
 * size comes from density-scaled star size and spacing plus padding.
 */
package com.android.qizx.education.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars that the user taps or drags across to rate, in half-star steps from 0.5 to 5
 * (EvaluateActivity reads getRating() for each of its four marks). A new bar shows 5.
 */
public class MyRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int starSpace;
    private float rating = STAR_COUNT;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp, rounded to whole pixels; at density 3 a star is 60 px and the gap 18
        // px.
        starSize = (int) (20 * density + 0.5f);
        starSpace = (int) (6 * density + 0.5f);
        paint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Clamped to 0..5; a value set in code such as 3.3 is drawn as 30% of the fourth star.
        this.rating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 this asks for 5*60 + 4*18 = 372 px plus padding; resolveSize lets the
        // parent's limit win.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the stars vertically when the view is taller than one star.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            buildStar(left, top);
            paint.setColor(COLOR_OFF);
            canvas.drawPath(star, paint);
            // How much of star i is lit; rating 3.5 gives 0.5 for i=3 and 0 for i=4.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                // A half star is the left half of the star drawn in the "on" colour.
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(COLOR_ON);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        star.reset();
        float r = starSize / 2f;
        float cx = left + r;
        float cy = top + r;
        float inner = r * 0.4f;
        // Ten points alternate between outer and inner radius, 36 degrees apart, starting at -90
        // degrees so the first tip points straight up.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                float step = starSize + starSpace;
                // At density 3 the step is 78; x=100 gives index 1 and inStar 22, which is within
                // the left half (30), so the value is 1.5.
                int index = (int) (x / step);
                float inStar = x - index * step;
                float value;
                // Past the last star the value is 5, and a touch in a gap counts as the full star
                // before it.
                if (index >= STAR_COUNT) {
                    value = STAR_COUNT;
                } else {
                    value = index + (inStar <= starSize / 2f ? 0.5f : 1f);
                }
                // Touch never gives less than half a star.
                setRating(Math.max(0.5f, value));
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
