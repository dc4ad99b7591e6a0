/*
 * Binds notice items into a RecyclerView row: each item's picture is loaded through GlideUtil, and
 * its title and content fill the two text views.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.InformBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class InformAdapter extends RecyclerViewAdapter<InformBean> {
    public InformAdapter( RecyclerView rec) {
        super(rec, R.layout.item_inform);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, InformBean model) {
        // The model's pic is a relative path, so it is joined onto the fixed image host prefix
        // before loading.
        GlideUtil.display(mContext,"http://www.edu-images.example"+model.getPic(),helper.getImageView(R.id.im_pic));
        helper.setText(R.id.tv_courseware,model.getTitle());
        helper.setText(R.id.tv_cont,model.getContent());
    }
}
