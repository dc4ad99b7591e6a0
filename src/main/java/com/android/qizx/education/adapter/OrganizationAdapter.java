/*
 * Binds vacation list items into a tab row: picture, name, content, creation time and editor, plus
 * a badge marking new items.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.VacationListBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class OrganizationAdapter extends RecyclerViewAdapter<VacationListBean> {
    public OrganizationAdapter( RecyclerView rec) {
        super(rec, R.layout.tab_happy_adapter);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, VacationListBean model) {
        // The picture path is relative and is joined to the image host prefix before GlideUtil
        // loads it.
        GlideUtil.display(mContext,"http://www.edu-images.example"+model.getPic(),helper.getImageView(R.id.iv_img));
        helper.getTextView(R.id.tv_title).setText(model.getName());
        helper.getTextView(R.id.tv_details).setText(model.getContent());
        helper.getTextView(R.id.tv_time).setText(model.getCreate_time());
        helper.getTextView(R.id.tv_number).setText(model.getCreate_editor());
        // Removes any compound drawables from tv_number, which here holds the editor text.
        helper.getTextView(R.id.tv_number).setCompoundDrawables(null,null,null,null);

        // Only the exact string "1" shows the badge; null or any other value hides it, and both
        // branches set visibility so a recycled row never keeps a stale badge.
        if(model.getIs_new()!=null&&model.getIs_new().equals("1")){
            helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_new).setVisibility(View.GONE);
        }
    }
}
