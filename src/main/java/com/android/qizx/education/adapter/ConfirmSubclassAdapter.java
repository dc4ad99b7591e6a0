/*
 * Fills one goods line in a seller's nested list on the confirmation screen: picture, title, price
 * and quantity.
 */
package com.android.qizx.education.adapter;

import android.widget.ListView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.ConfirmBean;
import com.qlzx.mylibrary.base.BaseListAdapter;
import com.qlzx.mylibrary.util.GlideUtil;

public class ConfirmSubclassAdapter extends BaseListAdapter<ConfirmBean.SellerBean.GoodsBean> {

    public ConfirmSubclassAdapter(ListView listView) {
        super(listView, R.layout.item_confirmsubclass);
    }

    @Override
    public void fillData(ViewHolder viewHolder, int i, ConfirmBean.SellerBean.GoodsBean goodsBean) {
        // Picture URL is the fixed image host prefix plus the goods picture path.
        GlideUtil.displayAvatar(mContext, "http://www.shop.example"+goodsBean.getGoods_pic(),viewHolder.getImageView(R.id.im_pic));
        viewHolder.setText(R.id.tv_content,goodsBean.getGoods_title());
        viewHolder.setText(R.id.tv_moneys,"￥"+goodsBean.getGoods_price());
        // Quantity is shown with a lowercase x prefix, e.g. 3 becomes "x3".
        viewHolder.setText(R.id.tv_count,"x"+goodsBean.getGoods_num());

    }
}
