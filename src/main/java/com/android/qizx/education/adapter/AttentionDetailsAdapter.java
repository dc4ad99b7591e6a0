/*
 * Binds AttentionDetailsBean.ListBean items into item_attentiondetails rows of a RecyclerView,
 * where each row shows only one image.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.AttentionDetailsBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class AttentionDetailsAdapter extends RecyclerViewAdapter<AttentionDetailsBean.ListBean> {
    public AttentionDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_attentiondetails);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, AttentionDetailsBean.ListBean listBean) {
        // Image URL is the fixed image host prefix joined with the item's picture path.
        GlideUtil.display(mContext, "http://www.shop.example" + listBean.getPic(), viewHolderHelper.getImageView(R.id.im_pic));
    }
}
