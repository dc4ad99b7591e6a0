/*
 * Binds a list of orders to an expandable list. Each order is a group row showing its seller title
 * and state name, and each of its goods items is a child row. The last child of each group also
 * shows an order footer with the item count, the total price and two buttons. One button opens a
 * logistics screen; the other opens a centered password popup. Once six digits are typed, the
 * popup closes and a confirm-collect request is sent with the order id and the digits, then the
 * server message is shown as a toast and the rows are redrawn.
 */
package com.android.qizx.education.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.LookLogisticsActivity;
import com.android.qizx.education.activity.OrderDetailActivity;
import com.android.qizx.education.bean.AllBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.SubmitEvaluateBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.view.PasswordEditView;
import com.jungly.gridpasswordview.GridPasswordView;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TakeAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Backing list for every getter below. setData empties and refills this same list object, so
     * the list handed to the constructor changes along with it.
     */
    private List<AllBean> data ;
    /**
     * Host window. Its decor view anchors the password popup, and its attributes are changed to
     * dim the screen while the popup is open.
     */
    private Window window;
    /**
     * Holds the popup most recently built by onPupop. The close button and the password listener
     * dismiss through this field, so they act on whichever popup was created last.
     */
    PopupWindow popupWindow;
    private LinearLayout lnlayout;
    public TakeAdapter(Context mContext, List<AllBean> data,Window window) {
        this.mContext = mContext;
        this.data=data;
        this.window=window;
    }

    @Override
    public int getGroupCount() {
        return data.size() ;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the size of the group's goods list, so an order whose goods list is null throws
        // here.
        return data.get(groupPosition).getGoods().size() ;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because hasStableIds returns false, the list view does not rely
        // on them staying the same across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final AllBean bean=data.get(groupPosition);
        ALLHolder holder;
        // Views are looked up once when a row is inflated and cached in a holder stored as the
        // view's tag. Recycled rows read the holder back from the tag instead of searching again.
        if (convertView==null){
            holder=new ALLHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_all,parent,false);
                holder.tvstore=convertView.findViewById(R.id.tv_store);
                holder.tvpayment=convertView.findViewById(R.id.tv_payment);
                convertView.setTag(holder);
        }else {
            holder=(ALLHolder) convertView.getTag();
        }

                   holder.tvstore.setText(bean.getSeller_title());
                   holder.tvpayment.setText(bean.getState_name());

            return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
          final AllBean.GoodsBean bean=data.get(groupPosition).getGoods().get(childPosition);
          GoodsHolder holder;
          if (convertView==null){
              holder=new GoodsHolder();
              convertView= LayoutInflater.from(mContext).inflate(R.layout.item_take,parent,false);
              holder.tvgoods_attr=convertView.findViewById(R.id.tv_goods_attr);
              holder.tvgoods_price=convertView.findViewById(R.id.tv_goods_price);
              holder.imgoods_pic=convertView.findViewById(R.id.im_goods_pic);
              holder.tvgoods_old_price=convertView.findViewById(R.id.tv_goods_old_price);
              holder.tvgoods_num=convertView.findViewById(R.id.tv_goods_num);
              holder.tvgoods=convertView.findViewById(R.id.tv_goods);
              holder.tvmoney=convertView.findViewById(R.id.tv_money);
              holder.lnlayout=convertView.findViewById(R.id.ln_layout);
              holder.butcans=convertView.findViewById(R.id.but_cans);
              holder.butpayment=convertView.findViewById(R.id.but_payment);
              convertView.setTag(holder);
              // The strike-through flag is set only at inflation. It stays on when the row is
              // recycled, because the same TextView is reused.
              holder.tvgoods_old_price.setPaintFlags(holder.tvgoods_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
          }else {
              holder=(GoodsHolder) convertView.getTag();
          }
              // Listeners are set again on every bind. This makes a recycled row act on the group
              // it now shows, not the one it was first built for.
              holder.butcans.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      Intent intent=new Intent(mContext, LookLogisticsActivity.class);
                                // Concatenating with an empty string stores both values as String
                                // extras, whatever type the getters return.
                                intent.putExtra("ordernum",""+data.get(groupPosition).getOrdernum());
                                intent.putExtra("seller_id",""+data.get(groupPosition).getSeller_id());
                                mContext.startActivity(intent);
                  }
              });

             holder.butpayment.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // Opens the password popup for this group's order.
                     onPupop(groupPosition);

                 }
             });

            // the order footer is shown only under the last goods item of a group
            if (childPosition==data.get(groupPosition).getGoods().size()-1){
                      // Example: in a group with three goods, only child index 2 takes this branch
                      // and shows the footer.
                      holder.lnlayout.setVisibility(View.VISIBLE);
            }else {
                // Hiding the footer here matters because a recycled row may arrive with its footer
                // still visible from an earlier bind.
                holder.lnlayout.setVisibility(View.GONE);
            }
                      holder.tvgoods_attr.setText(bean.getGoods_title());
                      holder.tvgoods_price.setText("￥"+bean.getGoods_price());
                      holder.tvgoods_old_price.setText(bean.getGoods_old_price());
                      // The item count and total price are read from the order, not from the goods
                      // item, so every child of a group builds the same text.
                      holder.tvgoods.setText("共"+data.get(groupPosition).getNum()+"件商品");
                      holder.tvmoney.setText("￥"+data.get(groupPosition).getTotal_price());
                      holder.tvgoods_num.setText("X"+bean.getGoods_num());
            // The goods picture path is relative and is prefixed with the site base before
            // loading.
            GlideUtil.display(mContext,"http://www.school-site.example"+bean.getGoods_pic(),holder.imgoods_pic);
            // Tapping the goods area opens the order detail for this group's order id. This view
            // is looked up on each bind rather than cached in the holder.
            convertView.findViewById(R.id.goodsid).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    OrderDetailActivity.startActivityWithParmeter(mContext,data.get(groupPosition).getOrder_id());

                }
            });

            return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps are handled only by the listeners set in
        // getChildView.
        return false;
    }

    /**
     * Caches the views of a goods row, including the footer layout and its two buttons.
     */
    class GoodsHolder{
        TextView tvgoods_attr,tvgoods_price,tvgoods_old_price,tvgoods_num,tvgoods,tvmoney;
        ImageView imgoods_pic;
        LinearLayout lnlayout;
        Button butcans,butpayment;
    }
    class ALLHolder{
        TextView tvstore,tvpayment;

    }

    /**
     * Shows a plain confirmation dialog. The first button only dismisses it; the second dismisses
     * it and sends a confirm-collect request with an empty password string.
     */
    private void onDialog(final int groupPosition) {
        final  Dialog dialog=new Dialog(mContext);
        View view=  LayoutInflater.from(mContext).inflate(R.layout.item_dialog_on,null);
        dialog.setContentView(view);
        dialog.show();
        final EditText dialog_edit = (EditText) view.findViewById(R.id.dialog_edit);
        Button dialog_btn = (Button) view.findViewById(R.id.dialog_btn);
        Button dialog_btns = (Button) view.findViewById(R.id.dialog_btns);
        dialog_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
             dialog.dismiss();
            }
        });
        dialog_btns.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
               dialog.dismiss();
                 /* 确认收货 */
                HttpHelp.getInstance().create(RemoteApi.class)
                        .confirmCollect(UserModel.getUser().getToken(),new Integer(data.get(groupPosition).getSeller_id()),"")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<SubmitEvaluateBean>>(mContext,null) {
                            @Override
                            public void onNext(BaseBean<SubmitEvaluateBean> submitEvaluateBeanBaseBean) {
                                super.onNext(submitEvaluateBeanBaseBean);
                                ToastUtil.showToast(mContext, submitEvaluateBeanBaseBean.message);
                                // Redraws rows from the current list. The response is not written
                                // into the list, so rows change only when the data itself is
                                // replaced.
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });

            }
        });

    }



    /**
     * Builds a new popup on every call. It is created focusable so the password grid can take
     * input while it is shown.
     */
    private void onPupop(final int groupPosition){
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_password, null);
                popupWindow = new PopupWindow(view,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Restores full window opacity however the popup closes: through the close button,
                // on password completion, or by the system.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
        final PasswordEditView passwordView = (PasswordEditView) view.findViewById(R.id.view_password);
                GridPasswordView pswView = passwordView.getPswView();
                pswView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // Every child cell of the grid is made unfocusable, so none of the cells can take
                // focus itself.
                for (int position = 0; position < pswView.getChildCount(); position++) {
                    pswView.getChildAt(position).setFocusable(false);
                }

                passwordView.getCloseImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();

                    }
                });

                passwordView.getPswView().setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                    @Override
                    public void onTextChanged(final String psw) {

                        Log.e("onTextChanged", "password changed");
                         String password=passwordView.getPassword();
                        Log.e("onTextChanged", "password changed");
                        // Each change re-checks the length, and the request fires only at exactly
                        // six characters. For example, after five digits nothing happens; the
                        // sixth digit closes the popup and sends the request.
                        if (password.length()==6){
                            // Dismissing first also restores the window opacity through the
                            // dismiss listener, before the request starts.
                            popupWindow.dismiss();
                             /* 确认收货 */
                               HttpHelp.getInstance().create(RemoteApi.class)
                      .confirmCollect(UserModel.getUser().getToken(),new Integer(data.get(groupPosition).getOrder_id()),psw)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new BaseSubscriber<BaseBean<SubmitEvaluateBean>>(mContext,null) {
                                    @Override
                                    public void onNext(BaseBean<SubmitEvaluateBean> submitEvaluateBeanBaseBean) {
                                        super.onNext(submitEvaluateBeanBaseBean);
                                        ToastUtil.showToast(mContext, submitEvaluateBeanBaseBean.message);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });

                        }
                    }

                    @Override
                    public void onInputFinish(String psw) {
                        Log.e("onInputFinish", "password input finished");
                    }
                });
                // Dims the window before the popup is shown centered over the decor view; the
                // dismiss listener undoes this.
                setBackgroundAlpha(0.6f);
                popupWindow.showAtLocation(window.getDecorView(), Gravity.CENTER, 0, 0);
            }

    /**
     * Sets the whole window's alpha and adds FLAG_DIM_BEHIND on each call. 0.6f leaves the window
     * at 60% opacity, and 1f restores it. The flag is never cleared here.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window. addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }


    public List<AllBean> getData() {
        return data;
    }

    /**
     * A null list just empties the data. Because clear runs before addAll, passing in the same
     * list object that getData returns leaves the adapter empty.
     */
    public void setData(List<AllBean> list) {
        if (list != null) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        } else {
            data.clear();
            notifyDataSetChanged();
        }
    }
}
