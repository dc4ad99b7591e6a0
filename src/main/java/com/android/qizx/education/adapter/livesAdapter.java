/*
 * Does the same binding as liveAdapter on the same item_llive layout, but for LivesBean items. Its
 * picture, title, teacher, number and playback-flag handling is identical.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.LivesBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class livesAdapter extends RecyclerViewAdapter<LivesBean> {

    public livesAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_llive);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, LivesBean bean) {
        GlideUtil.display(mContext,"http://www.school-site.example"+bean.getPic(),viewHolderHelper.getImageView(R.id.im_lpic));
        viewHolderHelper.setText(R.id.tv_ltitle,bean.getTitle() );
        viewHolderHelper.setText(R.id.tv_lteacher,bean.getTeacher() );
        viewHolderHelper.setText(R.id.tv_lnumber,bean.getNumber() );
        TextView tv_playbacks = (TextView) viewHolderHelper.getView(R.id.tv_playback);//回顾
        String play = bean.getIs_playback();
        // Visibility changes only for "1" (visible) or "2" (gone). Other values keep whatever
        // state the recycled row had, and a null flag throws when equals is called on it.
        if (play.equals("1")){
            tv_playbacks.setVisibility(View.VISIBLE);
        }else if (play.equals("2")) {
            tv_playbacks.setVisibility(View.GONE);
        }
    }

}
