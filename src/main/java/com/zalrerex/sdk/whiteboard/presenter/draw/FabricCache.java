/*
 * Keeps whiteboard drawing state for a TouchPresenter: per-page element lists, pending lists,
 * per-page scale values, a history list and selected ids, plus a listener set from outside.
 * getHistorySize supplies the presenter's fabric count. clearAll empties every collection and then
 * asks the owning presenter to redraw.
 */
package com.zalrerex.sdk.whiteboard.presenter.draw;

import android.graphics.Color;
import android.support.v4.util.SparseArrayCompat;

import com.zalrerex.sdk.whiteboard.shape.FabricElement;
import com.zalrerex.sdk.whiteboard.view.FabricListener;

import java.util.ArrayList;
import java.util.List;

public final class FabricCache {
    private TouchPresenter owner;
    private SparseArrayCompat<ArrayList<FabricElement>> pageFabrics;
    private SparseArrayCompat<ArrayList<FabricElement>> pendingFabrics;
    private SparseArrayCompat<Float> scales;
    private FabricListener listener;
    /**
     * Reset to 0 by clearAll along with the collections.
     */
    private int index = 0;

    private ArrayList<Object> history;

    private ArrayList<Integer> selectedIds;

    public FabricCache(TouchPresenter owner) {
        Color.parseColor("#024e5c");
        this.owner = owner;
        this.pageFabrics = new SparseArrayCompat();
        this.pendingFabrics = new SparseArrayCompat();
        this.scales = new SparseArrayCompat();
        this.history = new ArrayList();
        this.selectedIds = new ArrayList();
    }

    public final int getHistorySize() {
        // A null history counts as empty.
        return this.history != null ? this.history.size() : 0;
    }

    public final void setListener(FabricListener listener) {
        this.listener = listener;
    }

    public final void addFabrics(List<FabricElement> fabrics, FabricElement fabric) {
        if(history.size() == 0) return;
        history.get(0);
        if (fabric != null){
            history.size();
        }
    }

    public final void trimHistory() {
        if(history != null && history.isEmpty()){
            return;
        }
    }

    public final void clearAll() {
        // Everything is emptied before owner.redraw(), so that redraw, which repaints the owner's
        // drawFabricView, runs with no cached elements left.
        index = 0;
        this.history.clear();
        this.pageFabrics.clear();
        this.pendingFabrics.clear();
        this.selectedIds.clear();
        this.scales.clear();
        this.owner.redraw();
    }
}
