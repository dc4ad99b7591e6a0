package com.qlzx.mylibrary.base;

import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * A checked change of a child registered with
 * {@link ViewHolderHelper#setItemChildCheckedChangeListener(int)}.
 */
public interface OnItemChildCheckedChangeListener {
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked);
}
