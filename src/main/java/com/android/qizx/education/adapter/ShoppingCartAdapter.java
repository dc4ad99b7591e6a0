/*
 * Feeds an ExpandableListView with a two-level shopping cart where each ShoppingCartBean is a shop
 * group and its goods list supplies the children. setData copies a caller's list into the
 * adapter's own list and refreshes, and the view methods then read that list by position. Taps on
 * a shop's check mark, a goods row or its check mark go to one click listener with group and child
 * positions. Long presses on a goods row go to a separate listener, and the caller sets both.
 */
package com.android.qizx.education.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.ShoppingCartBean;
import com.qlzx.mylibrary.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseExpandableListAdapter {


    /**
     * Created once and never replaced; setData clears and refills it, and getData hands out this
     * same list.
     */
    private List<ShoppingCartBean> data = new ArrayList<>();
    private Context mContext;

    /**
     * Either listener may stay null, and every callback checks before calling it.
     */
    private OnItemChildClickListener onItemChildClickListener;

    private OnItemChildLongClickListener onItemChildLongClickListener;


    public ShoppingCartAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's goods list must be non-null because its size is read directly; an empty
        // list gives a shop with no children.
        return data.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are only positions, so they change when data shifts and cannot be reported as
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false leaves clicks on goods rows to the listeners attached to their inner
        // views.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ShopHolder holder;
        View view = null;
        ShoppingCartBean shopItemModel = data.get(groupPosition);
        // A recycled view already carries its ShopHolder as a tag, so id lookups happen only when
        // a new row is inflated.
        if (convertView == null) {
            holder = new ShopHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart_shop, parent, false);
            holder.checkTag = view.findViewById(R.id.iv_shop_status);
            holder.tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ShopHolder) view.getTag();
        }
        holder.tvShopName.setText(shopItemModel.getSeller_name());
        // The check view is selected whenever isChoosed is anything other than "1", including
        // null; for example "0" gives selected and "1" gives not selected.
        holder.checkTag.setSelected(!"1".equals(shopItemModel.getIsChoosed()));
        // Replaced on each bind because a recycled view may have shown another group, and the
        // captured groupPosition must match the shop now shown.
        holder.checkTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener!=null){
                    // A shop tap reports 0 as the child position, so a listener tells it from a
                    // tap on the first goods item by the view it receives.
                    onItemChildClickListener.onItemChildClick(v,groupPosition,0);
                }
            }
        });
        return view;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final GoodsHolder holder;
        View view = null;
        ShoppingCartBean.GoodsBean goodsBean = data.get(groupPosition).getGoods().get(childPosition);
        if (convertView == null) {
            holder = new GoodsHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart_goods, parent, false);
            holder.tvCount = (TextView) view.findViewById(R.id.tv_count);
            holder.itemView = view.findViewById(R.id.item_view);
            holder.checkTag = view.findViewById(R.id.iv_status);
            holder.tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.ivGoods = (ImageView) view.findViewById(R.id.iv_goods);
            view.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
            view = convertView;
        }
        holder.tvGoodsName.setText(goodsBean.getGoods_title());
        // Same rule as the shop check mark: selected unless this item's isChoosed equals "1".
        holder.checkTag.setSelected(!"1".equals(goodsBean.getIsChoosed()));
        holder.tvPrice.setText(goodsBean.getGoods_price());
        // The quantity gets an "X" prefix, so a goods_num of 3 reads "X3".
        holder.tvCount.setText("X" +goodsBean.getGoods_num());
        GlideUtil.display(mContext,"http://www.edu-portal.example" + goodsBean.getGoods_pic(),holder.ivGoods);

        // The row and its check mark share one click path, rebound on every call so positions stay
        // current for recycled views.
        setClick(holder.itemView, groupPosition, childPosition);
        setClick(holder.checkTag, groupPosition, childPosition);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemChildLongClickListener != null) {
                    onItemChildLongClickListener.onItemLongChildClick(v, groupPosition, childPosition);
                }
                // Returning true consumes the long press even with no listener set, so a regular
                // click does not fire on release.
                return true;
            }
        });
        return view;
    }



    public List<ShoppingCartBean> getData() {
        return data;
    }

    /**
     * A null argument empties the cart instead of failing; otherwise the elements are copied, so
     * later changes to the caller's list are not seen until setData runs again.
     */
    public void setData(List<ShoppingCartBean> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }else {
            this.data.clear();
            notifyDataSetChanged();
        }
    }

    private void setClick(View v, final int groupPosition, final int childPosition) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener!=null){
                    onItemChildClickListener.onItemChildClick(v,groupPosition,childPosition);
                }
            }
        });
    }


    class GoodsHolder {
        View checkTag;
        ImageView ivGoods;
        TextView tvGoodsName;
        TextView tvPrice;
        TextView tvCount;
        View itemView;

    }

    class ShopHolder {
        View checkTag;
        TextView tvShopName;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View v, int groupPosition, int childPosition);
    }

    public interface OnItemChildLongClickListener {
        void onItemLongChildClick(View v, int groupPosition, int childPosition);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener onItemChildLongClickListener) {
        this.onItemChildLongClickListener = onItemChildLongClickListener;
    }

}
