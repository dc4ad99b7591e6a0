/*
 * Lists the goods of one order detail in a row layout chosen by the caller: the picture path is
 * joined to the image host prefix and loaded with Glide, and status, title, attribute and price
 * are copied into text views.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.OrderDetailBean;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class OrderRecyclerAdapter extends RecyclerViewAdapter<OrderDetailBean.GoodsBean> {


    public OrderRecyclerAdapter(RecyclerView rec, int id) {
        super(rec, id);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, OrderDetailBean.GoodsBean model) {
        Glide.with(mContext)
                .load("http://www.edu-images.example"+model.getGoods_pic())
                .into(helper.getImageView(R.id.img));

        // View ids do not match the fields: ed_nickname gets the status, ed_names the title,
        // ed_gender the attribute and tv_calendar the price.
        helper.getTextView(R.id.ed_nickname).setText(model.getGoods_status());
        helper.getTextView(R.id.ed_names).setText(model.getGoods_title());
        helper.getTextView(R.id.ed_gender).setText(model.getGoods_attr());
        helper.getTextView(R.id.tv_calendar).setText(model.getGoods_price());
    }
}
