/*
 * Shows EducationSearchBean.DataBean search results in a RecyclerView whose row layout id comes
 * from the caller. That layout must contain pic_Image, title_Text, numbers_text, name_text and
 * moneys_text, because fillData looks up each of these ids.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.login.EducationSearchBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class GoodsSearchAdapter extends RecyclerViewAdapter<EducationSearchBean.DataBean> {

	public GoodsSearchAdapter(RecyclerView recyclerView, int itemLayoutId) {
		super(recyclerView, itemLayoutId);
	}

	@Override
	protected void fillData(ViewHolderHelper helper, int position, EducationSearchBean.DataBean model) {
		ImageView image= (ImageView) helper.getView(R.id.pic_Image);
		// The picture path is appended to the fixed host prefix before GlideUtil loads it.
		GlideUtil.display(mContext,"http://www.course-portal.example"+model.getPic(),image);
		helper.setText(R.id.title_Text,model.getTitle());
		// Only the sales count gets a label; name and money are shown as they arrive.
		helper.setText(R.id.numbers_text,"销量："+model.getNumbers());
		helper.setText(R.id.name_text,model.getName());
		helper.setText(R.id.moneys_text,model.getMoneys());
	}
}
