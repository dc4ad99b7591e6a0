/*
 * Fills shop GridView cells from education_shop_adapter_layout with ShopGoodBean.ListBean goods.
 * Each cell gets a server picture through GlideUtil, the title, the new price with a yuan sign,
 * and the old price with an original-price label, drawn with a strike-through.
 */
package com.android.qizx.education.adapter;

import android.graphics.Paint;
import android.widget.GridView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.ShopGoodBean;
import com.qlzx.mylibrary.base.BaseListAdapter;
import com.qlzx.mylibrary.util.GlideUtil;

public class EducationShopAdapter extends BaseListAdapter<ShopGoodBean.ListBean> {

    public EducationShopAdapter(GridView gridView) { super(gridView, R.layout.education_shop_adapter_layout);}

    @Override
    public void fillData(ViewHolder helper, int position, ShopGoodBean.ListBean model) {
        // The image address is the fixed host prefix followed by the bean's pic path.
        GlideUtil.display(mContext, "http://www.course-portal.example"+model.getPic(), helper.getImageView(R.id.iv_img));
        helper.getTextView(R.id.tv_name).setText(model.getTitle());
        helper.getTextView(R.id.tv_newprice).setText("￥"+model.getNew_price());
        // The old price gets the original-price label before the same yuan sign the new price
        // uses.
        helper.getTextView(R.id.tv_oldprice).setText("原价："+"￥"+model.getOld_price());
        // setPaintFlags adds strike-through to the existing paint flags.
        helper.getTextView(R.id.tv_oldprice).setPaintFlags(helper.getTextView(R.id.tv_oldprice).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
