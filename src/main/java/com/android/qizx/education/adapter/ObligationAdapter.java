/*
 * Drives an expandable list of orders: each AllBean is a group showing seller name and state, and
 * each of its goods is a child row with picture, prices and quantity. The last child of every
 * group also shows a pay and a cancel button. Pay opens ImmediatelyActivity with the order's total
 * and id; cancel calls the cancelOrder endpoint and, on success, removes the order from the held
 * list and refreshes. Tapping a goods row opens the order detail screen. The list given to the
 * constructor is kept and changed in place by setData and the cancel callback.
 */
package com.android.qizx.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.ImmediatelyActivity;
import com.android.qizx.education.activity.OrderDetailActivity;
import com.android.qizx.education.bean.AllBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CancelOrderBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部
 */
public class ObligationAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so a caller holding the same list sees removals and setData
     * changes.
     */
    private List<AllBean> data;
    private LinearLayout lnlayout;

    public ObligationAdapter(Context context, List<AllBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        // Read without a null check, so data must be set before the list asks for groups.
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Equals the number of goods in that order; an order with an empty goods list has no child
        // rows and therefore no pay or cancel buttons.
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
        // Ids are plain positions; hasStableIds returns false, so the list does not rely on them
        // across data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AllBean allBean = data.get(groupPosition);
        ALLHolder allHolder;
        // A row is inflated only when no recycled view is offered; its views are looked up once
        // and kept in the tag for later binds.
        if (convertView == null) {
            allHolder = new ALLHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all, parent, false);
            allHolder.tvstore = (TextView) convertView.findViewById(R.id.tv_store);
            allHolder.tvpayment = (TextView) convertView.findViewById(R.id.tv_payment);
            convertView.setTag(allHolder);
        } else {
            allHolder = (ALLHolder) convertView.getTag();
        }
        allHolder.tvstore.setText(allBean.getSeller_title());
        allHolder.tvpayment.setText(allBean.getState_name());

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view;
        GoodsHolder holder;

        // The goods item is read before the view is prepared, so childPosition must lie within
        // this order's goods list.
        AllBean.GoodsBean bean = data.get(groupPosition).getGoods().get(childPosition);
        if (convertView == null) {
            holder = new GoodsHolder();

            view = LayoutInflater.from(mContext).inflate(R.layout.item_obligation, parent, false);
            holder.tvgoods_attr = (TextView) view.findViewById(R.id.tv_goods_attr);
            holder.tvgoods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            holder.imgoods_pic = (ImageView) view.findViewById(R.id.im_goods_pic);
            holder.tvgoods_old_price = (TextView) view.findViewById(R.id.tv_goods_old_price);
            holder.tvgoods_num = (TextView) view.findViewById(R.id.tv_goods_num);
            holder.tvgoods = (TextView) view.findViewById(R.id.tv_goods);
            holder.tvmoney = (TextView) view.findViewById(R.id.tv_money);
            holder.lnlayout = (LinearLayout) view.findViewById(R.id.ln_layout);
            holder.butpayment = (Button) view.findViewById(R.id.but_payment);
            holder.butcans = (Button) view.findViewById(R.id.but_cans);

            view.setTag(holder);
            // The strike-through flag is added once at inflation and stays on the paint when the
            // row is recycled, so the old price is crossed out on every bind.
            holder.tvgoods_old_price.getPaint().setFlags(holder.tvgoods_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            view = convertView;
            holder = (GoodsHolder) convertView.getTag();
        }
        // only the last child of a group shows the pay / cancel buttons
        if (childPosition == data.get(groupPosition).getGoods().size() - 1) {
            holder.lnlayout.setVisibility(View.VISIBLE);
            // The listener captures groupPosition, so the button acts on whichever order sits at
            // that position when it is tapped.
            holder.butpayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImmediatelyActivity.class);
                    // The total travels as a string under MONY, together with type 2 and the order
                    // id boxed as an Integer under attached_id.
                    intent.putExtra("MONY", "" + data.get(groupPosition).getTotal_price());
                    intent.putExtra("type", 2);
                    intent.putExtra("attached_id",new Integer(data.get(groupPosition).getOrder_id()));
                    mContext.startActivity(intent);
                }
            });
            holder.butcans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final AllBean order = data.get(groupPosition);
                    final Integer order_id = new Integer(data.get(groupPosition).getOrder_id());
                    // Cancellation is requested only when the order has a seller id; otherwise the
                    // tap does nothing.
                    if (data.get(groupPosition).getSeller_id() != null) {
                        // The request runs on the io scheduler and its result is handled on the
                        // main thread, so toasts and list updates happen on the UI thread.
                        HttpHelp.getInstance().create(RemoteApi.class).cancelOrder(
                                UserModel.getUser().getToken(),order_id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean<CancelOrderBean>>(mContext, null) {

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onNext(BaseBean<CancelOrderBean> response) {
                                        super.onNext(response);
                                        // Code 0 means the call went through; the order is removed
                                        // only when the returned status is "1", any other status
                                        // shows a failure toast, and a non-zero code shows the
                                        // server's message.
                                        if (response.getCode() == 0) {
                                            if (response.data.getStatus().equals("1")) {
                                                ToastUtil.showToast(mContext,"取消成功");
                                                // Removes the order that was tapped, wherever it
                                                // now sits in the list.
                                                data.remove(order);
                                                notifyDataSetChanged();
                                            } else {
                                                ToastUtil.showToast(mContext,"取消失败");
                                            }
                                        } else {
                                            ToastUtil.showToast(mContext,response.message);
                                        }
                                    }
                                });
                    }
                }
            });
        } else {
            // Set on every bind because a recycled row may come from a last child and still show
            // its buttons.
            holder.lnlayout.setVisibility(View.GONE);
        }
        holder.tvgoods_attr.setText(bean.getGoods_title());
        holder.tvgoods_price.setText("￥" + bean.getGoods_price());
        holder.tvgoods_old_price.setText(bean.getGoods_old_price());
        // Item count and total are order-level values, repeated on every child row of the group.
        holder.tvgoods.setText("共" + data.get(groupPosition).getNum() + "件商品");
        holder.tvmoney.setText("￥" + data.get(groupPosition).getTotal_price());
        holder.tvgoods_num.setText("X" + bean.getGoods_num());
        GlideUtil.display(mContext, "http://www.edu-images.example" + bean.getGoods_pic(), holder.imgoods_pic);
        // Set on every bind, so a recycled row always opens the detail of the order it now shows.
        view.findViewById(R.id.goodsid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.startActivityWithParmeter(mContext, data.get(groupPosition).getOrder_id());
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps are handled by the explicit click listeners instead.
        return false;
    }

    public List<AllBean> getData() {
        return data;
    }

    /**
     * Replaces the contents of the held list rather than the reference, then refreshes; null
     * empties the list.
     */
    public void setData(List<AllBean> data) {
        if (data != null) {
            this.data.clear();

            this.data.addAll(data);

            notifyDataSetChanged();
        } else {
            this.data.clear();

            notifyDataSetChanged();
        }
    }

    /**
     * Cached views of a group header row: seller name and order state.
     */
    class ALLHolder {
        //子项供应商
        TextView tvstore, tvpayment;

    }


    //加载每一组的子项
    class GoodsHolder {
        /**
         * Text views of one goods row; tvgoods and tvmoney hold the order-level count and total.
         */
        TextView tvgoods_attr, tvgoods_price, tvgoods_old_price,tvgoods_num,
                tvgoods, tvmoney;
        ImageView imgoods_pic; //子项图片
        /**
         * Container for the pay and cancel buttons, shown only on a group's last child.
         */
        LinearLayout lnlayout;
        Button butpayment, butcans;
    }
}
