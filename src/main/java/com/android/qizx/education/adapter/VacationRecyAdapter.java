/*
 * Binds SearchIndexBean items to a layout chosen by the caller. The nickname goes in the title
 * slot, the field in the viewed-count slot, and the content in the text slot.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.SearchIndexBean;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class VacationRecyAdapter extends RecyclerViewAdapter<SearchIndexBean> {
    public VacationRecyAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, SearchIndexBean bean) {
        // The picture path is prefixed with the site base and loaded straight into the vacation
        // image with no transformation.
        Glide.with(mContext).load("http://www.school-site.example" + bean.getPic()).into(viewHolderHelper.getImageView(R.id.vacation_image));
        viewHolderHelper.setText(R.id.vacation_title, bean.getNickname());
        // The viewed-count label is followed by the bean's field value, not by a click count.
        viewHolderHelper.setText(R.id.vacation_click, "已看人数：" + bean.getField());
        viewHolderHelper.setText(R.id.vacation_text, bean.getContent());
    }
}
