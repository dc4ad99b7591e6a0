/*
 * Keeps the items in a list and, for each row the AbsListView asks for, inflates the item layout
 * only when no recycled row is offered, stores a ViewHolder as the row's tag, and passes holder,
 * position and item to fillData. setData swaps the list and refreshes; getData returns the live
 * list, so edits made through it show only after notifyDataSetChanged.
 */
package com.qlzx.mylibrary.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a ListView or GridView with one item layout: subclasses fill each row in
 * {@link #fillData(ViewHolder, int, Object)}.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected int mItemLayoutId;
    protected List<T> mData = new ArrayList<>();

    public BaseListAdapter(AbsListView listView, int itemLayoutId) {
        mContext = listView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    public abstract void fillData(ViewHolder holder, int position, T model);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false: parent only supplies layout params, and the list view adds
            // the row itself.
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder made when it was inflated, so its views
            // are not searched for again.
            holder = (ViewHolder) convertView.getTag();
        }
        fillData(holder, position, getItem(position));
        return convertView;
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one so getCount and getItem keep working.
        mData = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * Finds a row's views once and keeps them.
     */
    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            // A missing id is stored as null, which get cannot tell from absent, so findViewById
            // runs again on the next call.
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        public TextView getTextView(int viewId) {
            return getView(viewId);
        }

        public ImageView getImageView(int viewId) {
            return getView(viewId);
        }

        public ViewHolder setText(int viewId, CharSequence text) {
            getTextView(viewId).setText(text);
            return this;
        }
    }
}
