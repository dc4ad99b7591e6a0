/*
 * Fills each expert row with the bean's nickname, mavin, field and intro texts, and loads the
 * bean's picture into the row's image.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.TeamExpertsListBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class TeamDetailListAdapter extends RecyclerViewAdapter<TeamExpertsListBean> {

    public TeamDetailListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.team_detail_list_adapter);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, TeamExpertsListBean bean) {
        viewHolderHelper.getTextView(R.id.tv_name).setText(bean.getNickname());
        viewHolderHelper.getTextView(R.id.tv_post).setText(bean.getMavin());
        viewHolderHelper.getTextView(R.id.tv_title).setText(bean.getField());
        viewHolderHelper.getTextView(R.id.tv_details).setText(bean.getIntro());
        // The picture path is relative and is prefixed with the site base before Glide loads it.
        GlideUtil.display(mContext, "http://www.school-site.example" + bean.getPic(), viewHolderHelper.getImageView(R.id.iv_img));
    }
}
