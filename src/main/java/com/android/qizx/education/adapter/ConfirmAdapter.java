/*
 * Binds one row per seller on an order confirmation list. Each row shows the seller's logo and
 * name, a radio choice that opens BillActivity, and a nested list of that seller's goods filled by
 * ConfirmSubclassAdapter.
 */
package com.android.qizx.education.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.BillActivity;
import com.android.qizx.education.bean.ConfirmBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.widget.NoScrollListView;

public class ConfirmAdapter extends RecyclerViewAdapter<ConfirmBean.SellerBean> {
    public ConfirmAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_confirm);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, ConfirmBean.SellerBean sellerBean) {
        // Logo URL is the fixed image host prefix plus the seller's logo path.
        GlideUtil.displayAvatar(mContext, "http://www.shop.example" + sellerBean.getSeller_logo(), viewHolderHelper.getImageView(R.id.im_seller_logo));
        viewHolderHelper.setText(R.id.tv_store, sellerBean.getSeller_name());
        // Every bind checks ra_no, so a rebound row always starts on that choice.
        viewHolderHelper.setChecked(R.id.ra_no, true);
        ((RadioButton) viewHolderHelper.getView(R.id.rayes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens BillActivity with no extras; nothing about the seller is passed along.
                Intent intent = new Intent(mContext, BillActivity.class);
                mContext.startActivity(intent);
            }
        });
        NoScrollListView listView = (NoScrollListView) viewHolderHelper.getView(R.id.nslv_goods);
        // A new child adapter is created and attached on every bind, then filled with this
        // seller's goods list.
        ConfirmSubclassAdapter adapter = new ConfirmSubclassAdapter(listView);
        listView.setAdapter(adapter);
        adapter.setData(sellerBean.getGoods());
    }
}
