/*
 * Binds course-like items into one shared row layout whose visible section depends on an integer
 * type fixed at construction. Every row loads its picture with only the top corners rounded, then
 * the switch fills and reveals the section for that type. Types 1 and 4 use the same title-only
 * section.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.LiveStreamingBean;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LiveStreamingAdapter extends RecyclerViewAdapter<LiveStreamingBean> {

    /**
     * Chosen once per adapter, so all rows in one list use the same section and share the same
     * visible parts.
     */
    private final int type;

    public LiveStreamingAdapter(RecyclerView rec, int type) {
        super(rec, R.layout.item_edcation_recy);
        this.type = type;

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, LiveStreamingBean model) {
        // The picture path is joined to the image host prefix; the transform uses radius 10 and
        // margin 0 and rounds only the top corners.
        Glide.with(mContext)
                .load("http://www.edu-images.example" + model.getPic())
                .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(helper.getImageView(R.id.iv_icon_edcation));

        // the item layout holds one section per type; only the matching one is shown
        switch (type) {
            case 1:
                helper.setText(R.id.tv_icon_edcation,model.getTitle());
                helper.getView(R.id.type).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setText(R.id.name,model.getTitle());
                // Sales count and duration are set as hints, not text, so they show in the hint
                // style while the text stays empty.
                helper.getTextView(R.id.numbers).setHint("销量："+model.getNumbers());
                helper.getTextView(R.id.classhour).setHint("时长:"+model.getClasshour());
                helper.setText(R.id.moneys,"¥"+model.getMoneys()+"元");
                helper.getView(R.id.type2).setVisibility(View.VISIBLE);

                break;
            // Type 3 prices the item in video vouchers rather than yuan, so moneys 5 shows as
            // "5视频卷", and it also reveals the extra iv_item view.
            case 3:

                helper.setText(R.id.name3,""+model.getTitle());
                helper.setText(R.id.numbers3,"销量："+model.getNumbers());
                helper.setText(R.id.moneys3,""+model.getMoneys()+"视频卷");
                helper.getView(R.id.type3).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_item).setVisibility(View.VISIBLE);
                break;
            case 4:
                helper.setText(R.id.tv_icon_edcation,model.getTitle());
                helper.getView(R.id.type).setVisibility(View.VISIBLE);
                break;
        }
    }


}
