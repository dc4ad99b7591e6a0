/*
 * Shows NewInformationBean.ListBean news items in a RecyclerView where every row contains two
 * alternative layouts, ll1 and ll2. fillData switches between them by position. Position 0 uses
 * ll1, showing the title and a rounded picture. Every later position uses ll2, showing the title,
 * the content text and a second picture view.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.NewInformationBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class EducationNewInformationAdapter extends RecyclerViewAdapter<NewInformationBean.ListBean> {

    public EducationNewInformationAdapter(RecyclerView recyclerView) { super(recyclerView, R.layout.new_information_adapter_layout);}

    @Override
    protected void fillData(ViewHolderHelper helper, int position, NewInformationBean.ListBean model) {
            // Both branches set the visibility of both containers. A recycled row that last held
            // position 0 therefore switches fully to the list style, and the reverse also holds.
            if (position==0){
                helper.getView(R.id.ll1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll2).setVisibility(View.GONE);
                helper.getTextView(R.id.tv_title).setText(model.getTitle());
                GlideUtil.displayGlideRound(mContext,"http://www.course-portal.example"+model.getPic(),helper.getImageView(R.id.iv_pic),1);
            }else {
                helper.getView(R.id.ll1).setVisibility(View.GONE);
                helper.getView(R.id.ll2).setVisibility(View.VISIBLE);
                // ll2 has its own title view, tv_title2, so text set in ll1 is never reused here.
                helper.getTextView(R.id.tv_title2).setText(model.getTitle());
                helper.getTextView(R.id.tv_details).setText(model.getContent());
                GlideUtil.displayGlideRound(mContext,"http://www.course-portal.example"+model.getPic(),helper.getImageView(R.id.iv_pic2),1);
            }
    }
}
