package com.qlzx.mylibrary.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * A long press on a row of a {@link RecyclerViewAdapter}; returns whether it was consumed.
 */
public interface OnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
