/*
 * Binds each review-style record to an item_shoparise row, showing nickname, creation time and
 * content text and loading the avatar image.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.ShopRaiseBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class ShopRaiseAdapter extends RecyclerViewAdapter<ShopRaiseBean> {


    public ShopRaiseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shoparise);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ShopRaiseBean model) {

        helper.setText(R.id.tv_name,model.getNickname());
        helper.setText(R.id.tv_date,model.getCreate_time());

        helper.setText(R.id.tv_content,model.getContent());
        // The pic value is appended to a fixed server address, so it must be a relative path;
        // GlideUtil.displayAvatar loads the result into the head image view.
        GlideUtil.displayAvatar(mContext, "http://www.edu-portal.example" + model.getPic(), helper.getImageView(R.id.iv_head));

    }
}
