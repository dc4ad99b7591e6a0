/*
 * Fills GridView cells from education_grid_layout with EducationGridBean items. BaseListAdapter
 * calls fillData per position, which sets the bean's drawable resource as the image background and
 * shows its title.
 */
package com.android.qizx.education.adapter;

import android.widget.GridView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.EducationGridBean;
import com.qlzx.mylibrary.base.BaseListAdapter;

public class EducationAdapter extends BaseListAdapter<EducationGridBean> {

	public EducationAdapter(GridView gridView) {
		super(gridView, R.layout.education_grid_layout);
	}

	@Override
	public void fillData(ViewHolder helper, int position, EducationGridBean model) {
		// getDrawable is used as a local resource id, so no network image load happens here.
		helper.getImageView(R.id.iv_pic).setBackgroundResource(model.getDrawable());
		helper.getTextView(R.id.tv_title).setText(model.getTitle());
	}
}
