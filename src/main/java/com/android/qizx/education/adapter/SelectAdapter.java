/*
 * Lists saved addresses for selection, filling each row with the recipient name, mobile number and
 * address text from an AddressBean.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.AddressBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class SelectAdapter extends RecyclerViewAdapter<AddressBean> {


    public SelectAdapter(RecyclerView rec) {
        super(rec, R.layout.item_select);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, AddressBean model) {
        // All three fields are rewritten on every bind, so recycled rows show only current data.
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_mobile, model.getMobile());
        helper.setText(R.id.tv_address, model.getAddress());
    }
}
