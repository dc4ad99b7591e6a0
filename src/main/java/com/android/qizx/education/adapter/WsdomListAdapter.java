/*
 * Fills tab_happy_adapter rows from WisdomListBean.ListBean with picture, name and content. It
 * hides the ll_linear section for every row and shows the new badge only for items marked new.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.WisdomListBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class WsdomListAdapter extends RecyclerViewAdapter<WisdomListBean.ListBean> {

    public WsdomListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.tab_happy_adapter);
    }


    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, WisdomListBean.ListBean bean) {
        GlideUtil.display(mContext, "http://www.school-site.example" + bean.getPic(), viewHolderHelper.getImageView(R.id.iv_img));
        viewHolderHelper.getTextView(R.id.tv_title).setText(bean.getName());
        viewHolderHelper.getTextView(R.id.tv_details).setText(bean.getContent());
        // ll_linear is hidden on every bind, so this adapter never shows that part of the shared
        // layout.
        viewHolderHelper.getView(R.id.ll_linear).setVisibility(View.GONE);
        // Only the exact string "1" shows the badge; any other value hides it. Calling equals on
        // getIs_new throws if it returns null.
        if (bean.getIs_new().equals("1")) {
            viewHolderHelper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
        } else {
            // The badge is also hidden explicitly, so a recycled row that showed it earlier does
            // not keep it.
            viewHolderHelper.getView(R.id.iv_new).setVisibility(View.GONE);
        }
    }
}
