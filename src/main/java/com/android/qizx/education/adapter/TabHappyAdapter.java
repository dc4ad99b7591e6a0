/*
 * Binds VacationListBean items to tab_happy_adapter rows: an image from a relative pic path on a
 * fixed server address, title, creation time, click count and a "new" badge.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.VacationListBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class TabHappyAdapter extends RecyclerViewAdapter<VacationListBean> {

    public TabHappyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.tab_happy_adapter);
    }


    @Override
    protected void fillData(ViewHolderHelper helper, int position, VacationListBean model) {

        GlideUtil.display(mContext,"http://www.edu-portal.example" + model.getPic(),helper.getImageView(R.id.iv_img));

        helper.getTextView(R.id.tv_title).setText(model.getTitle());
        // The details text is always cleared, so a recycled row never keeps text from an earlier
        // item.
        helper.getTextView(R.id.tv_details).setText("");
        helper.getTextView(R.id.tv_time).setText(model.getCreate_time());
        helper.getTextView(R.id.tv_number).setText(model.getClick());
        // Only the exact string "1" shows the badge; null or any other value hides it, and both
        // branches set visibility because rows are reused.
        if(model.getIs_new()!=null && model.getIs_new().equals("1")){
            helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_new).setVisibility(View.GONE);
        }

    }
}
