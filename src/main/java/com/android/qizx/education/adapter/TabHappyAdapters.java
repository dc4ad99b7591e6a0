/*
 * Does the same row binding as the VacationListBean adapter but for VacationBean items, using the
 * same tab_happy_adapter layout and ids for image, title, time, click count and a "new" badge
 * shown only for "1".
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.VacationBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

import java.util.List;

public class TabHappyAdapters extends RecyclerViewAdapter<VacationBean> {

    public TabHappyAdapters(RecyclerView recyclerView) {
        super(recyclerView, R.layout.tab_happy_adapter);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, VacationBean model) {

        GlideUtil.display(mContext,"http://www.edu-portal.example" + model.getPic(),helper.getImageView(R.id.iv_img));

        helper.getTextView(R.id.tv_title).setText(model.getTitle());
        // Cleared on every bind so no detail text survives row reuse.
        helper.getTextView(R.id.tv_details).setText("");
        helper.getTextView(R.id.tv_time).setText(model.getCreate_time());
        helper.getTextView(R.id.tv_number).setText(model.getClick());
        // The null check comes first, so a missing flag hides the badge instead of throwing.
        if(model.getIs_new()!=null && model.getIs_new().equals("1")){
            helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_new).setVisibility(View.GONE);
        }

    }


    /**
     * Only delegates to the base class, so data loading behaves exactly as in RecyclerViewAdapter.
     */
    @Override
    public void setData(List<VacationBean> models) {
        super.setData(models);
    }

}
