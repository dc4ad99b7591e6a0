/*
 * Shows each TeamExpertsBean as one row with its logo image and title, using the
 * tean_education_adapter layout.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.TeamExpertsBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class TeamEducationAdapter extends RecyclerViewAdapter<TeamExpertsBean> {

    public TeamEducationAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.tean_education_adapter);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, TeamExpertsBean bean) {
        // The logo path is relative, so it is prefixed with the site base URL before display.
        GlideUtil.display(mContext, "http://www.school-site.example" + bean.getLogo(), viewHolderHelper.getImageView(R.id.iv_img));
        viewHolderHelper.getTextView(R.id.tv_title).setText(bean.getTitle());
    }
}
