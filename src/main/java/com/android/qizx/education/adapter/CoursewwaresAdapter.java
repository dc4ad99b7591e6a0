/*
 * Fills item_courseware rows in a RecyclerView from CoursewaresBean items. The base adapter calls
 * fillData per position, and fillData loads the server picture, sets the title, hides the play
 * icon and writes labeled sales and author texts plus the class hours and price.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.CoursewaresBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class CoursewwaresAdapter extends RecyclerViewAdapter<CoursewaresBean> {

	public CoursewwaresAdapter(RecyclerView recyclerView) { super(recyclerView, R.layout.item_courseware);}

	@Override
	protected void fillData(ViewHolderHelper helper, int position, CoursewaresBean model) {
		// The picture address is the fixed host prefix followed by the bean's pic path.
		GlideUtil.display(mContext,"http://www.course-portal.example"+model.getPic(), helper.getImageView(R.id.im_opic));
		helper.setText(R.id.tv_otitle,model.getTitle());
		// The play icon in the shared row layout stays hidden for this list.
		helper.getView(R.id.iv_play).setVisibility(View.GONE);
		helper.setText(R.id.tv_onumber,"销量："+model.getNumber());
		helper.setText(R.id.tv_oauther,"作者："+model.getAuther());
		helper.setText(R.id.tv_oclasshour,model.getClasshour());
		helper.setText(R.id.tv_oprice,model.getPrice());
	}
}
