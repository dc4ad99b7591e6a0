/*
 * Lists feedback entries in a RecyclerView with item_feed rows. Each FeesBackBean's problem is the
 * headline and its answer is the body text.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.FeesBackBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

/**
 * 类 功 能反馈
 */

public class FeesBackAdapter extends RecyclerViewAdapter<FeesBackBean> {

    public FeesBackAdapter(RecyclerView recyclerView) { super(recyclerView, R.layout.item_feed);}

    @Override
    protected void fillData(ViewHolderHelper helper, int position, FeesBackBean model) {
        helper.setText(R.id.tv_headline,model.getProblem());
        helper.setText(R.id.tv_content,model.getAnswer());
    }
}
