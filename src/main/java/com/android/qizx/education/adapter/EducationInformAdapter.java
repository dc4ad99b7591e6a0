/*
 * Binds RecommendBean items into education_adapter_layout rows in a RecyclerView. fillData loads
 * each picture with Glide, rounds only its top corners, and shows the title. The id string given
 * at construction decides whether the extra iv_item view is made visible.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.RecommendBean;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 类 功 能 教育新闻
 */

public class EducationInformAdapter extends RecyclerViewAdapter<RecommendBean> {


    /**
     * Set once in the constructor and compared in every fillData call, so it must be non-null.
     */
    String id;

    public EducationInformAdapter(RecyclerView recyclerView, String id) { super(recyclerView, R.layout.education_adapter_layout);
        this.id = id;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, RecommendBean model) {
        // For id "1" or "3", iv_item is made visible. For other ids its visibility is left as it
        // already was.
        if (id.equals("1")||id.equals("3"))
        {
            helper.getView(R.id.iv_item).setVisibility(View.VISIBLE);
        }
        // The rounded-corner transformation uses radius 10 and margin 0 and applies to the top
        // edge only.
        Glide.with(mContext)
                .load("http://www.course-portal.example"+model.getPic())
                .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(helper.getImageView(R.id.iv_img));
        helper.getTextView(R.id.tv_name).setText(model.getTitle());
    }
}
