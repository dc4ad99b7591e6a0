/*
 * Shows invoice entries in the item_invoice row layout, copying each entry's title, identification
 * number and type strings into three text views.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.InvoiceBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

/**
 * 发票
 */
public class InvoiceAdapter extends RecyclerViewAdapter<InvoiceBean.ListBean> {


    public InvoiceAdapter(RecyclerView rec) {
        super(rec, R.layout.item_invoice);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, InvoiceBean.ListBean model) {
        // Each bind overwrites all three fields, so a recycled row keeps nothing from its previous
        // entry.
        helper.setText(R.id.tv_title,model.getTitle());
        helper.setText(R.id.tv_idennumber,model.getIdennumber());
        helper.setText(R.id.tv_type,model.getType());
    }
}
