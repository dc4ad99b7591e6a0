package com.qlzx.mylibrary.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * A tap on a child view registered with {@link ViewHolderHelper#setItemChildClickListener(int)}.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
