/*
 * Lists transaction records with their type, title, signed amount and time.
 */
package com.android.qizx.education.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.TransactionRecordBean;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;

public class RechargeAdapter extends RecyclerViewAdapter<TransactionRecordBean> {

    public RechargeAdapter(RecyclerView rec) {
        super(rec, R.layout.item_recharge);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, TransactionRecordBean model) {
        helper.setText(R.id.tv_volume,model.getGtype());
        helper.setText(R.id.tv_roll,model.getTitle());
        // A type of exactly "支付" gets a leading dash and any other type a plus, so moneys "20"
        // shows as "— 20" or "+ 20".
        if(model.getGtype().equals("支付")){
            helper.setText(R.id.tv_money,"— "+model.getMoneys());
        }else{
            helper.setText(R.id.tv_money,"+ "+model.getMoneys());
        }

        helper.setText(R.id.tv_time,model.getCreate_time());
    }

}
