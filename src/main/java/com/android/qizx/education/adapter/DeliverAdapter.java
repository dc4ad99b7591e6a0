/*
 * Feeds an ExpandableListView of orders. Each AllBean is a group row showing the seller title and
 * the order state. Each entry of its getGoods() list is a child row with a title, price,
 * struck-through old price, quantity and picture. Tapping a child's goodsid view opens
 * OrderDetailActivity for the enclosing order's id. The adapter keeps the list passed to its
 * constructor, and setData clears and refills that same list in place, so the list must be mutable
 * and non-null.
 */
package com.android.qizx.education.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.OrderDetailActivity;
import com.android.qizx.education.bean.AllBean;
import com.qlzx.mylibrary.util.GlideUtil;

import java.util.List;

/**
 * 功能：全部订单
 */


public class DeliverAdapter extends BaseExpandableListAdapter {

    /**
     * This list is shared with the caller, because setData changes it in place instead of
     * replacing the reference.
     */
    private List<AllBean> data;
    private Context mContext;
    private LinearLayout lnlayout;


    public DeliverAdapter(Context mContext, List<AllBean> data) {
        this.mContext = mContext;
        this.data = data;

    }
    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each order's goods list must be non-null, since its size is the number of child rows
        // under that group.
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
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ALLHolder holder=null;
        AllBean items = (AllBean) getGroup(groupPosition);
        // Holder pattern: a new row is inflated and its views are looked up once and cached in the
        // tag, and recycled rows reuse that holder.
        if (convertView==null){
            holder=new ALLHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_all,parent,false);
            holder.tvstore= (TextView) convertView.findViewById(R.id.tv_store);
            holder.tvpayment= (TextView) convertView.findViewById(R.id.tv_payment);
            convertView.setTag(holder);
        }else {
            holder= (ALLHolder) convertView.getTag();
        }
        // Texts are rebound on every call, because a recycled row still shows its previous order.
        holder.tvstore.setText(items.getSeller_title());
        holder.tvpayment.setText(items.getState_name());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GoodsHolder holder=null;
         AllBean.GoodsBean items = (AllBean.GoodsBean) getChild(groupPosition, childPosition);
          if (convertView==null){
              holder=new GoodsHolder();
              convertView=LayoutInflater.from(mContext).inflate(R.layout.item_obligation,parent,false);
              holder.tvgoods_attr= (TextView) convertView.findViewById(R.id.tv_goods_attr);
              holder.tvgoods_price= (TextView) convertView.findViewById(R.id.tv_goods_price);
              holder.imgoods_pic= (ImageView) convertView.findViewById(R.id.im_goods_pic);
              holder.tvgoods_old_price= (TextView) convertView.findViewById(R.id.tv_goods_old_price);
              holder.tvgoods_num= (TextView) convertView.findViewById(R.id.tv_goods_num);
              holder.lnlayout=(LinearLayout)convertView.findViewById(R.id.ln_layout);
              convertView.setTag(holder);
              // The strike-through is added only when the row is inflated, and it stays on the
              // TextView's paint when the row is recycled.
              holder.tvgoods_old_price.getPaint().setFlags(holder.tvgoods_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
          }else {
              holder= (GoodsHolder) convertView.getTag();
          }
          holder.tvgoods_attr.setText(items.getGoods_title());
          // The price gets a yuan sign in front, and the quantity gets X in front, so a goods_num
          // of 2 shows as X2.
          holder.tvgoods_price.setText("￥"+items.getGoods_price());
          holder.tvgoods_old_price.setText(items.getGoods_old_price());
          holder.tvgoods_num.setText("X"+items.getGoods_num());
        // The image address is the fixed host prefix followed by the goods picture path.
        GlideUtil.display(mContext, "http://www.course-portal.example"+items.getGoods_pic(),holder.imgoods_pic);
        // A new listener replaces the old one on every bind and captures groupPosition, so each
        // child of an order opens the same order's detail screen.
        convertView.findViewById(R.id.goodsid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            OrderDetailActivity.startActivityWithParmeter(mContext,data.get(groupPosition).getOrder_id());
            }
        });

        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps reach only the goodsid listener set in getChildView.
        return false;
    }

    public List<AllBean> getData() {
        return data;
    }

    /**
     * A null argument just empties the list. In both cases the list view is told to redraw.
     */
    public void setData(List<AllBean> data) {
        if (data!=null){
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }else {
            this.data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the two group-row text views so that findViewById runs only when a row is inflated.
     */
    class ALLHolder{
        TextView tvstore,tvpayment;

    }
    /**
     * Caches the child-row views that are looked up when a goods row is first inflated.
     */
    class GoodsHolder{
        TextView tvgoods_attr,tvgoods_price,tvgoods_old_price,tvgoods_num;
        ImageView imgoods_pic;
        LinearLayout lnlayout;
    }
}
