package com.qlzx.mylibrary.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * A tap on a row of a {@link RecyclerViewAdapter}; parent is the RecyclerView.
 */
public interface OnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
