package com.android.qizx.education.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.util.PopwindowUtils.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list under a field: the screens add one ActionItem per choice, show it below the
 * field, and get the tapped item and its position back. Tapping an item or outside closes it.
 */
public class PullDownPopup extends PopupWindow {

    private final Context context;
    private final List<ActionItem> actionItems = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    private OnItemOnClickListener itemOnClickListener;

    /**
     * width in pixels, or ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public PullDownPopup(Context context, int width) {
        this(context, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected PullDownPopup(Context context, int width, int height) {
        super(context);
        this.context = context;
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A background is what lets a touch outside the list close the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_pull_down, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_pull_down);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (itemOnClickListener != null) {
                    itemOnClickListener.onItemClick(actionItems.get(position), position);
                }
            }
        });
        setContentView(contentView);
    }

    /**
     * Appends a choice; positions reported to the listener follow the order of the calls.
     */
    public void addAction(ActionItem action) {
        if (action != null) {
            actionItems.add(action);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes every choice, so the list can be filled again from the start.
     */
    public void cleanAction() {
        actionItems.clear();
        adapter.notifyDataSetChanged();
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.itemOnClickListener = onItemOnClickListener;
    }

    /**
     * Shows the list right under the anchor, left edges aligned.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /**
     * Shows the list under the anchor, moved xoff pixels to the right.
     */
    public void show(View anchor, int xoff) {
        showAsDropDown(anchor, xoff, 0);
    }

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return actionItems.size();
        }

        @Override
        public Object getItem(int position) {
            return actionItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_pull_down, parent, false);
            }
            TextView title = (TextView) convertView.findViewById(R.id.tv_pull_down_title);
            CharSequence text = actionItems.get(position).mTitle;
            title.setText(text);
            return convertView;
        }
    }
}
