/*
 * Lists the tracking steps of a shipment in a layout chosen by the caller. The first entry is set
 * as normal text and every later entry as hint text, so position 0 stands out from the rest.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.LookLogisticsBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class LookLogisticsRecyAdapter extends RecyclerViewAdapter<LookLogisticsBean.TracesBean> {

    public LookLogisticsRecyAdapter(RecyclerView rec, int id) {
        super(rec, id);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, LookLogisticsBean.TracesBean model) {
        TextView tvAcceptStation1 = helper.getTextView(R.id.AcceptStation);
        TextView tvAcceptTime = helper.getTextView(R.id.AcceptTime);
        if (position == 0) {
            tvAcceptStation1.setText(model.getAcceptStation());
            tvAcceptTime.setText(model.getAcceptTime());
        } else {
            // Text is cleared first because a recycled row may still hold position 0's text, which
            // would hide the hint.
            tvAcceptStation1.setText("");
            tvAcceptTime.setText("");
            tvAcceptStation1.setHint(model.getAcceptStation());
            tvAcceptTime.setHint(model.getAcceptTime());
        }
    }
}
