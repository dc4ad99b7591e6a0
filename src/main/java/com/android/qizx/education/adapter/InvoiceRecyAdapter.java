/*
 * Reuses the invoice row layout for personal-center records: the title goes to the title field,
 * the mobile number fills the identification-number slot, and the type slot always shows a fixed
 * company label rather than a model value.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.PersonalCenterBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class InvoiceRecyAdapter extends RecyclerViewAdapter<PersonalCenterBean> {


    public InvoiceRecyAdapter(RecyclerView rec) {
        super(rec, R.layout.item_invoice);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, PersonalCenterBean model) {
        helper.setText(R.id.tv_title,model.getTitle());
        helper.setText(R.id.tv_idennumber,model.getMobile());
        helper.setText(R.id.tv_type,"公司");
    }
}
