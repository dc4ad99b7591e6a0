/*
 * Binds AddressBean items into item_address rows of a RecyclerView through the library's
 * RecyclerViewAdapter, filling in the name, mobile number, address and default checkbox. Checkbox
 * clicks go to the item-child click listener for the host to handle. The edit label opens
 * CompileActivity with the address id. The delete label calls the server and, when the reply code
 * is 0, removes the row locally and refreshes the list.
 */
package com.android.qizx.education.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.CompileActivity;
import com.android.qizx.education.bean.AddressBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.DeleteBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.qlzx.mylibrary.base.ViewHolderHelper;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressAdapter extends RecyclerViewAdapter<AddressBean> {

    public AddressAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_address);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, final int position,final AddressBean model) {
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_mobile, model.getMobile());
        helper.setText(R.id.tv_address, model.getAddress());

        CheckBox cbDefault = helper.getView(R.id.cb_default);
        // The checked state is set on both branches from model.isChecked(), so a recycled row
        // never keeps the previous item's state.
        if (model.isChecked()) {
            helper.setChecked(R.id.cb_default, true);
            cbDefault.setText("默认地址");
        } else {
            helper.setChecked(R.id.cb_default, false);
        }
        // Registers the checkbox as an item child, so its clicks reach the adapter's item-child
        // click listener instead of being handled here.
        helper.setItemChildClickListener(R.id.cb_default);


        //删除
        TextView delete = helper.getView(R.id.tv_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time travels with the request, so the success
                // callback knows which entry to remove.
                getaddressDelDate(UserModel.getUser().getToken(), model.getId(),position);
            }
        });
        //编辑
        TextView compile = helper.getView(R.id.tv_compile);
        compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompileActivity.class);
                // CompileActivity receives only the address id, under the "ID" key.
                intent.putExtra("ID",model.getId());
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Sends the delete request on the io scheduler and handles the reply on the main thread. Any
     * code other than 0 leaves the local list unchanged, and failures go only to the base
     * subscriber's onError.
     */
    public void getaddressDelDate(String token, String id,final int position) {
        HttpHelp.getInstance().create(RemoteApi.class).getaddressDel(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<DeleteBean>>(mContext,null) {
                    @Override
                    public void onNext(BaseBean<DeleteBean> deleteBeanBaseBean) {
                        super.onNext(deleteBeanBaseBean);
                        if (deleteBeanBaseBean.getCode()==0){
                            ToastUtil.showToast(mContext,"删除成功");
                            Log.d("AddressAdapter", "我刷新了sssss");
                            // Removes the entry by index from the adapter's backing list, then
                            // notifyDataSetChanged redraws every row, so the remaining rows are
                            // bound again with their new positions.
                            getData().remove(position);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
