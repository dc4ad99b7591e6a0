/*
 * Shows plain strings, one per row, in the item view of the search_item layout.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class SearchAdapter extends RecyclerViewAdapter<String> {


    private int i;

    public SearchAdapter(RecyclerView rec, int i) {
        super(rec, R.layout.search_item);
        this.i = i;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, String model) {
        // The row text is the model string itself, with no formatting added.
        helper.setText(R.id.item, model);
    }
}
