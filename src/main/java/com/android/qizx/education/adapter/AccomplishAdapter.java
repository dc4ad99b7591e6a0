/*
 * Shows orders in an expandable list: each group is one AllBean order showing its seller title and
 * state name, and each child is one of that order's goods. Group and child views keep their
 * looked-up widgets in holder objects stored as the view tag, so findViewById runs only when a row
 * is first inflated. The footer block, with the order's item count and total price, shows only
 * under the last child of each group. Each child's evaluate button fetches an evaluation record
 * from the server before opening EvaluateActivity, and tapping a goods row opens the order detail
 * screen.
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
import com.android.qizx.education.activity.EvaluateActivity;
import com.android.qizx.education.activity.OrderDetailActivity;
import com.android.qizx.education.bean.AllBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.ToEvaluateBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccomplishAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Shared by reference with the caller and changed in place by setData; groups index into it,
     * and each group's getGoods() supplies its children, so that list must be non-null for every
     * group.
     */
    private List<AllBean> data;
    private LinearLayout lnlayout;

    public AccomplishAdapter(Context me, List<AllBean> dataes) {
        this.mContext = me;
        this.data = dataes;
    }


    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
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
        // Ids are plain positions; because hasStableIds returns false, the list view does not rely
        // on them staying the same across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // 一般情况下，groupId、childId 只要保证同一个BaseExpandableListAdapter 里唯一就可以。
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its ALLHolder as the tag, so only a newly
        // inflated row looks up the two text views.
        ALLHolder allHolder = null;
        final AllBean allBean = data.get(groupPosition);
        if (convertView != null) {
            allHolder = (ALLHolder) convertView.getTag();
        } else {
            allHolder = new ALLHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all, parent, false);
            allHolder.tvstore = convertView.findViewById(R.id.tv_store);
            allHolder.tvpayment = convertView.findViewById(R.id.tv_payment);
            convertView.setTag(allHolder);
        }
        allHolder.tvstore.setText(allBean.getSeller_title());
        allHolder.tvpayment.setText(allBean.getState_name());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GoodsHolder goodsHolder = null;
        // The goods bean is read fresh on every bind, so a recycled row always shows the item at
        // its current position.
        final AllBean.GoodsBean goodsBean = data.get(groupPosition).getGoods().get(childPosition);
            if (convertView == null) {
                goodsHolder = new GoodsHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_accomplish, parent, false);
                goodsHolder.tvgoods_attr = convertView.findViewById(R.id.tv_goods_attr);
                goodsHolder.tvgoods_price = convertView.findViewById(R.id.tv_goods_price);
                goodsHolder.imgoods_pic = convertView.findViewById(R.id.im_goods_pic);
                goodsHolder.tvgoods_old_price = convertView.findViewById(R.id.tv_goods_old_price);
                goodsHolder.tvgoods_num = convertView.findViewById(R.id.tv_goods_num);
                goodsHolder.tvgoods = convertView.findViewById(R.id.tv_goods);
                goodsHolder.tvmoney = convertView.findViewById(R.id.tv_money);
                goodsHolder.lnlayout = convertView.findViewById(R.id.ln_layout);
                goodsHolder.but_evaluate = convertView.findViewById(R.id.but_evaluate);
                convertView.setTag(goodsHolder);
                // The strike-through is set only when the row is inflated; the flag stays on the
                // view's Paint, so recycled rows keep it without setting it again.
                goodsHolder.tvgoods_old_price.getPaint().setFlags(goodsHolder.tvgoods_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                goodsHolder = (GoodsHolder) convertView.getTag();
            }
        // The listener is replaced on every bind, so a recycled row always sends the order id of
        // the group it now shows, which it reads through the final groupPosition.
        goodsHolder.but_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server for the evaluation record of this order, then opens
                // EvaluateActivity on the main thread with the returned picture and record id.
                HttpHelp.getInstance().create(RemoteApi.class).toEvaluate(UserModel.getUser().getToken(), new Integer(data.get(groupPosition).getOrder_id()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<ToEvaluateBean>>(mContext, null) {
                            @Override
                            public void onNext(BaseBean<ToEvaluateBean> toEvaluateBeanBaseBean) {
                                super.onNext(toEvaluateBeanBaseBean);
                                Intent intent = new Intent(mContext, EvaluateActivity.class);
                                // EvaluateActivity receives the "pic" and "id" extras from the
                                // response's data object, after the base subscriber's own onNext
                                // handling has run.
                                intent.putExtra("pic", toEvaluateBeanBaseBean.data.getGoods_pic());
                                intent.putExtra("id", toEvaluateBeanBaseBean.data.getRecord_id());
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        });
            // Only the last child shows the footer: with 3 goods, child 2 equals size-1 and shows
            // it, while children 0 and 1 hide it. Both branches are needed because a recycled view
            // keeps the visibility from its earlier position.
            if (childPosition==data.get(groupPosition).getGoods().size()-1){
                goodsHolder.lnlayout.setVisibility(View.VISIBLE);
            }else {
                goodsHolder.lnlayout.setVisibility(View.GONE);
            }
            goodsHolder.tvgoods_attr.setText(goodsBean.getGoods_title());
            // Prices get a yuan sign prefix; the count line wraps the order's num, so a num of 3
            // reads "共3件商品".
            goodsHolder.tvgoods_price.setText("￥"+goodsBean.getGoods_price());
            goodsHolder.tvgoods_old_price.setText(goodsBean.getGoods_old_price());
            goodsHolder.tvgoods.setText("共"+data.get(groupPosition).getNum()+"件商品");
            goodsHolder.tvmoney.setText("￥"+data.get(groupPosition).getTotal_price());
            goodsHolder.tvgoods_num.setText("X"+goodsBean.getGoods_num());
            // The image address joins a fixed host prefix with the goods' relative picture path.
            GlideUtil.display(mContext, "http://www.shop.example" + goodsBean.getGoods_pic(), goodsHolder.imgoods_pic);
            // The goodsid view is looked up on every bind instead of through the holder; its click
            // opens the detail screen for the order of the current group.
            convertView.findViewById(R.id.goodsid).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailActivity.startActivityWithParmeter(mContext, data.get(groupPosition).getOrder_id());
                }
            });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps on them are handled only by the listeners set in
        // getChildView.
        return false;
    }

    public List<AllBean> getData() {
        return data;
    }

    /**
     * Copies into the existing list instead of swapping the reference, so the list returned by
     * getData stays the one the adapter uses. A null argument just empties it, and both branches
     * refresh the view.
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

    class GoodsHolder {
        TextView tvgoods_attr, tvgoods_price, tvgoods_old_price, tvgoods_num, tvgoods, tvmoney;
        ImageView imgoods_pic;
        LinearLayout lnlayout;
        Button but_evaluate;
    }

    class ALLHolder {
        TextView tvstore, tvpayment;
    }
}
