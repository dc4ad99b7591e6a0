/*
 * Shows GoodsSearchBean goods search results in a RecyclerView with a row layout id supplied by
 * the caller. That layout must provide search_old_price, search_new_price, search_image and
 * search_top. Each bind strikes through the old price, puts a yuan sign before both prices, loads
 * the picture with Glide and sets the title.
 */
package com.android.qizx.education.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.login.GoodsSearchBean;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class GoodsSearchsAdapter extends RecyclerViewAdapter<GoodsSearchBean> {

	public GoodsSearchsAdapter(RecyclerView recyclerView, int itemLayoutId) {
		super(recyclerView, itemLayoutId);
	}

	@Override
	protected void fillData(ViewHolderHelper helper, int position, GoodsSearchBean model) {
		TextView old= (TextView) helper.getView(R.id.search_old_price);
		// setFlags here adds strike-through to the old price's paint flags.
		old.getPaint().setFlags(old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// Both prices get a yuan sign in front, so an old_price of 50 shows as ￥50.
		old.setText("￥"+model.getOld_price());
		helper.setText(R.id.search_new_price,"￥"+model.getNew_price());

		// Glide is called with no transformation, so the picture keeps its original square
		// corners.
		Glide
		.with(mContext)
		.load("http://www.course-portal.example"+model.getPic())
		.into(helper.getImageView(R.id.search_image));


		helper.setText(R.id.search_top,model.getTitle());
	}
}
