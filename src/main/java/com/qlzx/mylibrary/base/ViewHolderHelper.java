/*
 * One helper is made per created row; it registers itself as click and long-click listener on the
 * whole row and, on request, on child views, and on every event reads the adapter's current
 * listener fields, passing the RecyclerView as parent. Views looked up by id are cached in a
 * SparseArray, so fillData can call the setters on every bind without searching the row again.
 */
package com.qlzx.mylibrary.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of a {@link RecyclerViewAdapter}: finds the row's views once and passes row and
 * child events to the adapter's listeners.
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener {

    private final SparseArray<View> views = new SparseArray<>();
    private final RecyclerViewAdapter<?> adapter;
    private final RecyclerView recyclerView;

    ViewHolderHelper(RecyclerViewAdapter<?> adapter, RecyclerView recyclerView, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        // Set for every row, even before any row listener is given, since the listener is looked
        // up only when the event fires.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null result is cached too, but get cannot tell it from absent, so the search repeats
        // next time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public ViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public ViewHolderHelper setChecked(int viewId, boolean checked) {
        ((CompoundButton) getView(viewId)).setChecked(checked);
        return this;
    }

    /**
     * Taps on this child go to the adapter's {@link OnItemChildClickListener}.
     */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(this);
    }

    /**
     * Checked changes of this child go to the adapter's {@link OnItemChildCheckedChangeListener}.
     */
    public void setItemChildCheckedChangeListener(int viewId) {
        ((CompoundButton) getView(viewId)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION occurs while the row is being removed or before layout catches up, so the
        // event is dropped rather than reported with a wrong index.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The same onClick serves the row and every registered child; comparing with itemView
        // tells them apart.
        if (v == itemView) {
            if (adapter.onRVItemClickListener != null) {
                adapter.onRVItemClickListener.onRVItemClick(recyclerView, v, position);
            }
        } else if (adapter.onItemChildClickListener != null) {
            adapter.onItemChildClickListener.onItemChildClick(recyclerView, v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = getAdapterPosition();
        // Returns false, leaving the long press unconsumed, when there is no position or no
        // listener; the short-circuit order keeps the listener from being called in those cases.
        return position != RecyclerView.NO_POSITION && adapter.onRVItemLongClickListener != null
                && adapter.onRVItemLongClickListener.onRVItemLongClick(recyclerView, v, position);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = getAdapterPosition();
        // Same position check as onClick, so a toggle during removal reaches no listener.
        if (position != RecyclerView.NO_POSITION && adapter.onItemChildCheckedChangeListener != null) {
            adapter.onItemChildCheckedChangeListener.onItemChildCheckedChanged(recyclerView, buttonView, position, isChecked);
        }
    }
}
