/*
 * Binds CurriculumBean rows into item_courseware using one of two label schemes, chosen by the
 * type string passed through setData. With type "1" the title is hidden, and the rows show the
 * title, duration, sales and a video-coupon price. Any other type shows the title, sales, the
 * single author name, class hours and a courseware-coupon price. Use the three-argument setData so
 * that type and author are set along with the list.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.CurriculumBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.util.GlideUtil;

import java.util.List;

/**
 * 功能：课程与视频
 */


public class CurriculumAdapter extends RecyclerViewAdapter<CurriculumBean> {

    /**
     * Starts empty, so until setData sets it, rows use the non-"1" scheme.
     */
    private String type="";
    private String name="";

    public CurriculumAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_courseware);
    }

    /**
     * Stores the list through the base adapter, then the type and the author name. The author is
     * one value shown on every row, not read from each bean.
     */
    public void setData(List<CurriculumBean> list,String type,String auther){
        super.setData(list);
        this.type=type;
        this.name=auther;
    }


    @Override
    protected void fillData(ViewHolderHelper helper, int position, CurriculumBean model) {
        GlideUtil.display(mContext, "http://www.course-portal.example"+model.getPic(), helper.getImageView(R.id.im_opic));
        // Visibility is set in both branches so that a recycled row never keeps the state of its
        // previous item.
        if (!type.equals("1")) {
            helper.getTextView(R.id.tv_otitle).setText(model.getTitle());
            helper.getView(R.id.tv_otitle).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_otitle).setVisibility(View.GONE);
        }
        // When type is "1", each view's role shifts: tv_onumber shows the title, tv_oauther the
        // duration, and tv_oclasshour the sales.
        helper.setText(R.id.tv_onumber, !type.equals("1")?"销量"+model.getNumbers():model.getTitle());
        helper.setText(R.id.tv_oauther, !type.equals("1")?"作者:"+name:"时长："+model.getClasshour());
        helper.setText(R.id.tv_oclasshour,!type.equals("1")?model.getClasshour()+"课时":("销量：:"+model.getNumbers()));
        // The price number is the same in both schemes; only the coupon label after it changes
        // with type.
        helper.setText(R.id.tv_oprice,!type.equals("1")?model.getMoneys()+"课件劵":(model.getMoneys()+"视频劵"));

    }
}
