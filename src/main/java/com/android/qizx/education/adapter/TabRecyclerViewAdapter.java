/*
 * Binds each IdentityBean to an ietm_flflex_layout row, placing only its title in the
 * AcceptStation text view.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.IdentityBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class TabRecyclerViewAdapter extends RecyclerViewAdapter<IdentityBean> {
    /**
     * The layout is fixed here, so callers supply only the RecyclerView.
     */
    public TabRecyclerViewAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.ietm_flflex_layout);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, IdentityBean model) {

        helper.setText(R.id.AcceptStation, model.getTitle());
    }

}
