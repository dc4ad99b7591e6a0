/*
 * Fills GridView cells from item_enter_layout with EnterPriseTypeBean items. fillData loads each
 * picture from the server through GlideUtil and shows the title in tv_name.
 */
package com.android.qizx.education.adapter;

import android.widget.GridView;
import android.widget.ImageView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.EnterPriseTypeBean;
import com.qlzx.mylibrary.base.BaseListAdapter;
import com.qlzx.mylibrary.util.GlideUtil;

public class EducationGridAdapter extends BaseListAdapter<EnterPriseTypeBean> {

	public EducationGridAdapter(GridView gridView) {
		super(gridView, R.layout.item_enter_layout);
	}
	@Override
	public void fillData(ViewHolder helper, int position, EnterPriseTypeBean model) {
		ImageView iv_img=helper.getImageView(R.id.iv_img);
		// The bean's pic is a path, and the fixed host prefix is prepended to form the image
		// address.
		GlideUtil.display(mContext, "http://www.course-portal.example"+model.getPic(), iv_img);
		helper.setText(R.id.tv_name,model.getTitle());
	}
}
