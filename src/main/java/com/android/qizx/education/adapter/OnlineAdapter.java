/*
 * Shows amounts as selectable buttons, appending the yuan unit to each string and drawing the
 * chosen position with a highlighted border and every other one with a gray border.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class OnlineAdapter extends RecyclerViewAdapter<String> {

    /**
     * -1 matches no position, so every row starts with the gray border.
     */
    private int choseposition = -1;

    public OnlineAdapter(RecyclerView rec) {
        super(rec, R.layout.item_online);
    }

    /**
     * Stores the choice only; rows change look when they are next bound, so callers refresh the
     * list after setting it.
     */
    public void setChoseposition(int position) {
        choseposition = position;
    }


    @Override
    protected void fillData(ViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.but_mony, model + "元");


        TextView but_mony = helper.getTextView(R.id.but_mony);
        if (choseposition == position) {
            but_mony.setBackground(mContext.getResources().getDrawable(R.drawable.select_borderd));
        } else {
            but_mony.setBackground(mContext.getResources().getDrawable(R.drawable.select_border_gray));
        }

    }

}
