/*
 * Uses the same item_transcrbe layout as TranscribeAdapter for TranscribesBean. It fills the
 * duration slot with the class-hour value, hides the price view, and draws the cover with rounded
 * top corners.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.TranscribesBean;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TranscribesAdapter extends RecyclerViewAdapter<TranscribesBean> {

    public TranscribesAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_transcrbe);
    }
    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i,TranscribesBean bean) {
        // The rounded-corners transformation uses radius 10 and margin 0 and rounds only the top
        // corners, so the image bottom stays square.
        Glide.with(mContext).load("http://www.school-site.example"+bean.getPic())
                .bitmapTransform(new RoundedCornersTransformation(mContext,10,0,RoundedCornersTransformation.CornerType.TOP))
                .into(viewHolderHelper.getImageView(R.id.im_tpic));
        viewHolderHelper.setText(R.id.tv_sduration,bean.getClasshour());
        viewHolderHelper.setText(R.id.tv_tnumber,"播放量"+bean.getNumber());
        // The price view is hidden on every bind. This bean supplies no price for the shared
        // layout.
        viewHolderHelper.getView(R.id.tv_tprice).setVisibility(View.GONE);
        viewHolderHelper.setText(R.id.tv_ttitle,bean.getTitle());
    }
}
