/*
 * Binds VacationListBean items to a caller-chosen layout with the same view ids as
 * VacationRecyAdapter. Here the title, click count and content come from fields of those names.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.VacationListBean;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class VacationRecyAdapters extends RecyclerViewAdapter<VacationListBean> {
    public VacationRecyAdapters(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, VacationListBean bean) {
        Glide.with(mContext).load("http://www.school-site.example" + bean.getPic()).into(viewHolderHelper.getImageView(R.id.vacation_image));
        viewHolderHelper.setText(R.id.vacation_title, bean.getTitle());
        // The viewed-count label is followed by the bean's click value; a null click shows as the
        // text "null".
        viewHolderHelper.setText(R.id.vacation_click, "已看人数：" + bean.getClick());
        viewHolderHelper.setText(R.id.vacation_text, bean.getContent());
    }
}
