/*
 * Fills the guess-you-like GridView with GesYouLikeBean goods in item_shop_list cells. Each cell
 * shows the title, the new price, and the old price with a strike-through. The picture is loaded
 * with Glide directly so that its bottom corners can be rounded and it fades in.
 */
package com.android.qizx.education.adapter;

import android.graphics.Paint;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.GesYouLikeBean;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.BaseListAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 类 功 猜你喜欢
 */

public class GesYouLikeAdapter extends BaseListAdapter<GesYouLikeBean> {

    public GesYouLikeAdapter(GridView gridView) { super(gridView, R.layout.item_shop_list);}

    @Override
    public void fillData(ViewHolder helper, int position, GesYouLikeBean model) {
        helper.setText(R.id.tv_title,model.getTitle());
        helper.setText(R.id.tv_newprice,"￥"+model.getNew_price());
        // The old price gets an original-price label and spaces, with no yuan sign, unlike the new
        // price.
        helper.setText(R.id.tv_oldprice,"原价   "+model.getOld_price());
        // setFlags adds strike-through to the existing paint flags.
        helper.getTextView(R.id.tv_oldprice).getPaint().setFlags(helper.getTextView(R.id.tv_oldprice).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView imageView=helper.getImageView(R.id.iv_pic);
        // The corner radius is 50 with margin 0, applied to the bottom corners only. The image
        // then cross-fades in over 1000 milliseconds.
        Glide.with(mContext)
                .load("http://www.course-portal.example"+model.getPic())
                .bitmapTransform(new RoundedCornersTransformation(mContext, 50, 0, RoundedCornersTransformation.CornerType.BOTTOM))
                .crossFade(1000)
                .into(imageView);
    }
}
