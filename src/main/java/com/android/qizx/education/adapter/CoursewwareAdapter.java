/*
 * Binds each CoursewareBean to an item_courseware row in a RecyclerView. The base
 * RecyclerViewAdapter supplies the rows and calls fillData for each position, which loads the
 * picture through GlideUtil and fills the title, sales, author, class-hour and price texts.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.CoursewareBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

/**
 * 课件包首页列表
 */


public class CoursewwareAdapter extends RecyclerViewAdapter<CoursewareBean> {

	public CoursewwareAdapter(RecyclerView recyclerView) { super(recyclerView, R.layout.item_courseware);}

	@Override
	protected void fillData(ViewHolderHelper helper, int position, CoursewareBean model) {
		// The bean's pic is only a path, so it is appended to a fixed host prefix before GlideUtil
		// loads it.
		GlideUtil.display(mContext,"http://www.course-portal.example"+model.getPic(), helper.getImageView(R.id.im_opic));
		// The shared item_courseware layout has a play icon, and this list hides it.
		helper.getView(R.id.iv_play).setVisibility(View.GONE);
		helper.setText(R.id.tv_otitle,model.getTitle());
		helper.setText(R.id.tv_onumber,"销量："+model.getNumber());
		helper.setText(R.id.tv_oauther,"作者："+model.getAuther());
		helper.setText(R.id.tv_oclasshour,model.getClasshour());
		helper.setText(R.id.tv_oprice,model.getPrice());
	}
}
