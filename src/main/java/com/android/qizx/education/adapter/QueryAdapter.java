/*
 * Rows in this list show only a picture: each item's pic path is joined to the image host prefix
 * and loaded into im_picture through GlideUtil, and no text fields are bound.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.QueryListBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class QueryAdapter extends RecyclerViewAdapter<QueryListBean> {

    public QueryAdapter(RecyclerView rec) {
        super(rec, R.layout.item_query);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, QueryListBean model) {
        GlideUtil.display(mContext,"http://www.edu-images.example"+model.getPic(),helper.getImageView(R.id.im_picture));
    }
}
