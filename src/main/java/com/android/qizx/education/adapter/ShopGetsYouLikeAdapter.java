/*
 * Fills a grid of suggested products through BaseListAdapter: title, new price, the number of
 * buyers with a paid suffix, and a picture loaded from the image host prefix.
 */
package com.android.qizx.education.adapter;

import android.widget.GridView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.GesYouLikeBean;
import com.qlzx.mylibrary.base.BaseListAdapter;
import com.qlzx.mylibrary.util.GlideUtil;

public class ShopGetsYouLikeAdapter extends BaseListAdapter<GesYouLikeBean> {

    public ShopGetsYouLikeAdapter(GridView mlist) {

        super(mlist, R.layout.item_shopgetyoulike_list);
    }

    @Override
    public void fillData(ViewHolder holder, int position, GesYouLikeBean model) {
        holder.setText(R.id.tv_title, model.getTitle());
        holder.setText(R.id.tv_newprice,model.getNew_price());
        // For example, num 12 gives "12人付款".
        holder.setText(R.id.tv_salesnum,model.getNum()+"人付款");
        GlideUtil.display(mContext,"http://www.edu-images.example"+model.getPic(),holder.getImageView(R.id.iv_pic));
    }
}
