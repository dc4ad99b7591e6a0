/*
 * Binds AttentionBean items into item_attention rows of a RecyclerView; the base
 * RecyclerViewAdapter calls fillData once per bound row, with its position and item.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.AttentionBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class AttentionAdapter extends RecyclerViewAdapter<AttentionBean> {
    public AttentionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_attention);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, AttentionBean attentionBean) {
        // Avatar URL is the fixed image host prefix plus the bean's picture path, loaded through
        // GlideUtil's avatar display.
        GlideUtil.displayAvatar(mContext, "http://www.shop.example" + attentionBean.getPic(), viewHolderHelper.getImageView(R.id.im_head));
        viewHolderHelper.setText(R.id.tv_names, attentionBean.getName());
        viewHolderHelper.setText(R.id.tv_contents, attentionBean.getContent());

    }
}
