/*
 * Fills item_transcrbe rows from TranscribeBean: cover picture, duration, play count, price and
 * title.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.TranscribeBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

public class TranscribeAdapter extends RecyclerViewAdapter<TranscribeBean>{

    public TranscribeAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_transcrbe);
    }
    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, TranscribeBean bean) {
        GlideUtil.display(mContext,"http://www.school-site.example"+bean.getPic(),viewHolderHelper.getImageView(R.id.im_tpic));
        viewHolderHelper.setText(R.id.tv_sduration,bean.getDuration());
        // The play count is shown after a fixed play-count label by string concatenation, so a
        // null number shows as the text "null".
        viewHolderHelper.setText(R.id.tv_tnumber,"播放量"+bean.getNumber());
        // The price is displayed exactly as the bean returns it, with no currency prefix.
        viewHolderHelper.setText(R.id.tv_tprice,bean.getPrice());
        viewHolderHelper.setText(R.id.tv_ttitle,bean.getTitle());
    }

}
