/*
 * Holds the items and the four listener fields that each ViewHolderHelper reads at event time.
 * onCreateViewHolder inflates the item layout, wraps it in a helper tied to this adapter and the
 * RecyclerView, and calls setItemChildListener once per created row; onBindViewHolder passes the
 * row's item to fillData on every bind. Each data method pairs its list change with the matching
 * notify call, so the RecyclerView animates only what changed.
 */
package com.qlzx.mylibrary.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one item layout: subclasses fill each row in
 * {@link #fillData(ViewHolderHelper, int, Object)}. The list given to setData is kept as it is, so
 * the caller and the adapter share it.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {

    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected int mItemLayoutId;
    protected List<T> mData = new ArrayList<>();

    /**
     * Package-private so ViewHolderHelper can read them when an event fires; a listener set after
     * rows exist still takes effect, and a null one means the event is ignored.
     */
    OnRVItemClickListener onRVItemClickListener;
    OnRVItemLongClickListener onRVItemLongClickListener;
    OnItemChildClickListener onItemChildClickListener;
    OnItemChildCheckedChangeListener onItemChildCheckedChangeListener;

    public RecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(ViewHolderHelper helper, int position, T model);

    /**
     * Hook to register child listeners once per created row.
     */
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderHelper helper = new ViewHolderHelper(this, mRecyclerView,
                LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false));
        // Runs before any bind, so child listeners are registered once per row rather than on each
        // rebind.
        setItemChildListener(helper);
        return helper;
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper helper, int position) {
        fillData(helper, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException.
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addMoreData(List<T> data) {
        // A null or empty list adds nothing and sends no notification.
        if (data != null && !data.isEmpty()) {
            // start is read before addAll so the inserted range begins at the old size: 10 items
            // plus 5 new ones notify positions 10 to 14.
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Later items shift down, so they are rebound to get their new position in fillData: with
        // 5 items, removing 1 leaves 4 and rebinds positions 1 to 3.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(OnRVItemClickListener listener) {
        onRVItemClickListener = listener;
    }

    public void setOnRVItemLongClickListener(OnRVItemLongClickListener listener) {
        onRVItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemChildCheckedChangeListener(OnItemChildCheckedChangeListener listener) {
        onItemChildCheckedChangeListener = listener;
    }
}
