/*
 * Groups distinct elements under bounds that cover all of theirs. Drawing and moving pass through
 * to the members, and the group adds only its dashed frame.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements picked together by a selection: drawn with a dashed frame round them and moved as one.
 */
public final class SelectionGroup extends FabricElement {
    private final List<FabricElement> members = new ArrayList<>();

    public SelectionGroup(List<FabricElement> elements) {
        super(6);
        for (FabricElement element : elements) {
            // the selection tool may list one element twice
            if (members.contains(element)) {
                continue;
            }
            RectF box = element.getBounds();
            // The first member's box is copied as the starting bounds, so an empty list leaves the
            // bounds at RectF's initial zeros.
            if (members.isEmpty()) {
                bounds.set(box);
            } else {
                // Each later box widens the union: 0,0,10,10 and then 5,-2,20,8 give 0,-2,20,10.
                bounds.set(Math.min(bounds.left, box.left), Math.min(bounds.top, box.top),
                        Math.max(bounds.right, box.right), Math.max(bounds.bottom, box.bottom));
            }
            members.add(element);
        }
        Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.GRAY);
        // Dashes of 8 units drawn and 6 skipped, starting at phase 0.
        frame.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
        setPaint(frame);
    }

    public List<FabricElement> getMembers() {
        return members;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Members go through draw, so hidden ones stay hidden, and the frame is drawn on top of
        // them.
        for (FabricElement member : members) {
            member.draw(canvas);
        }
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void move(int dx, int dy) {
        super.move(dx, dy);
        for (FabricElement member : members) {
            member.move(dx, dy);
        }
    }
}
