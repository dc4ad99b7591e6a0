/*
 * Lists the lessons of a course, each with a check box. selectedIds records which lesson ids are
 * checked, so the check state is redrawn correctly when rows are recycled. Each tap updates
 * selectedIds first and then, if a listener was set, reports the lesson id to it through add or
 * del.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.CourseDetailBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class CourseDetailsAdapter extends RecyclerViewAdapter<CourseDetailBean.ListBean> {

    private OnSelectItem onSelectItem;
    /**
     * Lesson ids currently checked. Rows are matched by id, so two lessons with the same id share
     * one check state.
     */
    private final Set<String> selectedIds = new HashSet<>();
    public CourseDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_adapter_layout);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, final int position, final CourseDetailBean.ListBean model) {
        // Lessons are numbered from 1: position 0 shows "第1节课:".
        helper.getTextView(R.id.tv_title).setText("第" + (position+1) + "节课:");
        helper.getTextView(R.id.tv_name).setText(model.getName());

        ImageView ivCheck = helper.getImageView(R.id.iv_check);
        boolean checked = selectedIds.contains(model.getId());
        ivCheck.setBackgroundResource(checked ? R.drawable.check_shape : R.drawable.check_rectangle);
        // The tag stores the inverse of checked: a checked row gets false, which the click handler
        // reads as "uncheck on next tap".
        ivCheck.setTag(!checked);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check state is kept in the view's tag, and a null tag counts as checked. So
                // the first tap always unchecks and calls add, and the next tap calls del.
                // Each bind sets the tag and background from selectedIds.
                if (v.getTag() != null && !(boolean)v.getTag()){
                    v.setBackgroundResource(R.drawable.check_rectangle);
                    v.setTag(true);
                    selectedIds.remove(model.getId());
                    if (onSelectItem != null)onSelectItem.del(model.getId());
                }else {
                    v.setBackgroundResource(R.drawable.check_shape);
                    v.setTag(false);
                    selectedIds.add(model.getId());
                    if (onSelectItem != null)onSelectItem.add(model.getId());
                }
            }
        });

    }

    /**
     * May stay null; taps still update selectedIds without calling back.
     */
    public void setOnSelectItem(OnSelectItem onSelectItem) {
        this.onSelectItem = onSelectItem;
    }

    /**
     * Receives the lesson id through add when a row becomes checked and through del when it
     * becomes unchecked.
     */
    public interface OnSelectItem{
        void add(String id);
        void del(String id);
    }
}
