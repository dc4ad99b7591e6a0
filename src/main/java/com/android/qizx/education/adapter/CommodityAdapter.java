/*
 * Binds CommodityBean items into item_commodity rows of a RecyclerView, showing picture, title and
 * price.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.CommodityBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class CommodityAdapter extends RecyclerViewAdapter<CommodityBean> {


    public CommodityAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_commodity);
    }

    @Override
    protected void fillData(ViewHolderHelper holder, int postion, CommodityBean commodityBean) {
        // Picture URL is the fixed image host prefix plus the bean's picture path.
        GlideUtil.display(mContext, "http://www.shop.example" + commodityBean.getPic(), holder.getImageView(R.id.im_spic));
        holder.setText(R.id.tv_stitle, commodityBean.getTitle());
        // The price is shown after a yuan sign, e.g. a price of 25 becomes "￥25".
        holder.setText(R.id.tv_sprice, "￥" + commodityBean.getPrice());

    }
}
