/*
 * Backs an expandable order list where each AllBean in data is one order (a group) and its goods
 * are the child rows. The group header shows the seller title and state name. Only the last goods
 * row of each order shows an action bar, whose buttons depend on the order's status string. Those
 * buttons open the payment, logistics, evaluation or order-detail screens, or call RemoteApi
 * through HttpHelp with the current user's token on the io scheduler, with results delivered on
 * the main thread. The Window given to the constructor is dimmed while the password popup for
 * confirming receipt is open.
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
import com.android.qizx.education.activity.EvaluateActivity;
import com.android.qizx.education.activity.ImmediatelyActivity;
import com.android.qizx.education.activity.LookLogisticsActivity;
import com.android.qizx.education.activity.OrderDetailActivity;
import com.android.qizx.education.bean.AllBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CancelOrderBean;
import com.android.qizx.education.bean.SubmitEvaluateBean;
import com.android.qizx.education.bean.ToEvaluateBean;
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

public class AllAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Backing list for groups and children. setData clears and refills this same instance and a
     * successful cancel removes from it, so the list passed to the constructor changes along with
     * the adapter.
     */
    private List<AllBean> data;
    /**
     * Popup from the latest onPupop call; its close button, dismiss listener and password listener
     * all act through this field.
     */
    PopupWindow popupWindow;
    /**
     * Window whose attributes setBackgroundAlpha changes, and whose decor view anchors the
     * password popup.
     */
    private Window window;
    private LinearLayout lnlayout;

    public AllAdapter(Context mContext, List<AllBean> data, Window window) {
        this.mContext = mContext;
        this.data = data;
        this.window = window;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each order's goods list must be non-null; its size is the number of child rows for that
        // order.
        return data.get(groupPosition).getGoods().size();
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        AllBean allBean = data.get(groupPosition);
        ALLHolder holder = null;
        // A new row is inflated only when no recycled view is given; otherwise the holder cached
        // in the view's tag is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ALLHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all, parent, false);
            holder.tvstore = (TextView) convertView.findViewById(R.id.tv_store);
            holder.tvpayment = (TextView) convertView.findViewById(R.id.tv_payment);
            convertView.setTag(holder);
        } else
            holder = (ALLHolder) convertView.getTag();
        holder.tvstore.setText(allBean.getSeller_title());
        holder.tvpayment.setText(allBean.getState_name());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        AllBean.GoodsBean goodsBean = data.get(groupPosition).getGoods().get(childPosition);
        GoodsHolder holder = null;
        if (convertView == null) {
            holder = new GoodsHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_allchid, parent, false);
            holder.tvgoods_attr = (TextView) convertView.findViewById(R.id.tv_goods_attr);
            holder.tvgoods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.imgoods_pic = (ImageView) convertView.findViewById(R.id.im_goods_pic);
            holder.tvgoods_old_price = (TextView) convertView.findViewById(R.id.tv_goods_old_price);
            holder.tvgoods_num = (TextView) convertView.findViewById(R.id.tv_goods_num);
            holder.tvgoods = (TextView) convertView.findViewById(R.id.tv_goods);
            holder.tvmoney = (TextView) convertView.findViewById(R.id.tv_money);

            holder.lnlayout = (LinearLayout) convertView.findViewById(R.id.ln_layout);
            holder.lnviews = (LinearLayout) convertView.findViewById(R.id.ln_views);
            holder.butcan = (Button) convertView.findViewById(R.id.but_can);
            holder.butcans = (Button) convertView.findViewById(R.id.but_cans);
            holder.butpayment = (Button) convertView.findViewById(R.id.but_payment);

            convertView.setTag(holder);

            // The strike-through flag is added once, at inflation, and a recycled row keeps it.
            holder.tvgoods_old_price.getPaint().setFlags(holder.tvgoods_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }

        // Only the last goods row carries the action bar. For example, an order with 3 goods shows
        // it at childPosition 2, and rows 0 and 1 take the else branch that hides it.
        if (childPosition == data.get(groupPosition).getGoods().size() - 1) {
            // status is compared with equals, so a null status throws here. No branch matches
            // values other than "1" to "4", so such values leave the bar's views as they are.
            String status = data.get(groupPosition).getStatus();
            // Status "1": shows the cancel-order and pay buttons, then onClickListener wires both
            // for this order.
            if (status.equals("1")) {
                holder.lnlayout.setVisibility(View.VISIBLE);
                holder.lnviews.setVisibility(View.VISIBLE);
                holder.butcans.setText("取消订单");
                holder.butcans.setVisibility(View.VISIBLE);
                holder.butpayment.setText("付款");
                holder.butpayment.setVisibility(View.VISIBLE);
                onClickListener(holder, groupPosition);
            } else if (status.equals("2")) {
                // Status "2": the whole action bar is hidden.
                holder.lnlayout.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                // Status "3": hides butcan and turns the two other buttons into view-logistics and
                // confirm-receipt.
                holder.lnlayout.setVisibility(View.VISIBLE);
                holder.butcan.setVisibility(View.GONE);
                holder.lnviews.setVisibility(View.VISIBLE);
                holder.butcans.setText("查看物流");
                holder.butcans.setVisibility(View.VISIBLE);
                holder.butpayment.setText("确认收货");
                holder.butpayment.setVisibility(View.VISIBLE);
                holder.butcans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LookLogisticsActivity.class);
                        // The empty-string prefix turns each value into text for the extra; a null
                        // value becomes the string "null".
                        intent.putExtra("ordernum", "" + data.get(groupPosition).getOrdernum());
                        intent.putExtra("seller_id", "" + data.get(groupPosition).getSeller_id());
                        mContext.startActivity(intent);
                    }
                });
                holder.butpayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm receipt asks for the six-digit password in a popup before
                        // anything is sent.
                        onPupop(groupPosition);
                    }
                });
            } else if (status.equals("4")) {
                // Status "4": only the review button is shown, and it first fetches evaluation
                // data for the order.
                holder.lnlayout.setVisibility(View.VISIBLE);
                holder.butcan.setVisibility(View.GONE);
                holder.butcans.setVisibility(View.GONE);
                holder.lnviews.setVisibility(View.VISIBLE);
                holder.butpayment.setText("评价");
                holder.butpayment.setVisibility(View.VISIBLE);
                holder.butpayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // new Integer parses the order id string; a non-numeric or null id throws
                        // NumberFormatException on click.
                        HttpHelp.getInstance().create(RemoteApi.class)
                                .toEvaluate(UserModel.getUser().getToken(), new Integer(data.get(groupPosition).getOrder_id()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean<ToEvaluateBean>>(mContext, null) {
                                    @Override
                                    public void onNext(BaseBean<ToEvaluateBean> evaluateBeanBaseBean) {
                                        super.onNext(evaluateBeanBaseBean);
                                        // Passes the goods picture path and record id from the
                                        // response data to EvaluateActivity.
                                        Intent intent = new Intent(mContext, EvaluateActivity.class);
                                        intent.putExtra("pic", evaluateBeanBaseBean.data.getGoods_pic());
                                        intent.putExtra("id", evaluateBeanBaseBean.data.getRecord_id());
                                        mContext.startActivity(intent);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });


                    }
                });

            }
        } else {
            // Non-last rows hide the bar, so a recycled last row reused in another position does
            // not show stale buttons.
            holder.lnlayout.setVisibility(View.GONE);
        }


        holder.tvgoods_attr.setText(goodsBean.getGoods_title());
        // Current price gets the yuan sign prefix. The old price is shown as given, struck
        // through.
        holder.tvgoods_price.setText("￥" + goodsBean.getGoods_price());
        holder.tvgoods_old_price.setText(goodsBean.getGoods_old_price());
        holder.tvgoods_num.setText("X" + goodsBean.getGoods_num());
        // Order-wide values, the item count written as "共N件商品" and the total price, are set on
        // every row of the order.
        holder.tvgoods.setText("共" + data.get(groupPosition).getNum() + "件商品");
        holder.tvmoney.setText("￥" + data.get(groupPosition).getTotal_price());
        // Image URL is the fixed image host prefix joined with the goods picture path.
        GlideUtil.display(mContext, "http://www.shop.example" + goodsBean.getGoods_pic(), holder.imgoods_pic);
        // Found by id on each bind rather than kept in the holder; a tap anywhere in the goods
        // area opens the order detail for this order's order_id.
        convertView.findViewById(R.id.goodsid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailActivity.startActivityWithParmeter(mContext, data.get(groupPosition).getOrder_id());


            }
        });
        return convertView;
    }

    /**
     * Wires the status "1" buttons for one order. Pay starts ImmediatelyActivity with the trimmed
     * amount, hides butcan, and makes butcans send cancelOrder.
     */
    private void onClickListener(GoodsHolder holder, final int groupPosition) {
        holder.butpayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ImmediatelyActivity.class);
                // Drops a trailing ".00" from the total, e.g. "128.00" becomes "128"; other
                // totals are passed whole. A total of just ".00" gives an empty string.
                String strMoney = data.get(groupPosition).getTotal_price();
                // With a null total, the activity still starts, but with no extras.
                if (strMoney != null) {
                    StringBuffer sb = new StringBuffer();
                    // A total such as "99.50" does not end in ".00", so end equals its full length
                    // and it is passed unchanged.
                    int end = strMoney.endsWith(".00") ? strMoney.length() - 3 : strMoney.length();
                    for (int i = 0; i < end; i++) {
                        sb.append(strMoney.charAt(i));
                    }
                    intent.putExtra("MONY", "" + sb.toString());
                    // type is always 2 from this adapter. attached_id is the order id parsed to an
                    // Integer, which throws on a non-numeric id.
                    intent.putExtra("type", 2);
                    intent.putExtra("attached_id", new Integer(data.get(groupPosition).getOrder_id()));
                    Log.e("MONY", "" + sb.toString());
                }
                mContext.startActivity(intent);

            }
        });
        holder.butcan.setVisibility(View.GONE);
        holder.butcan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        //取消订单
        holder.butcans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parsed inside the click, so a non-numeric order id throws before any request is
                // made.
                Integer orderId = new Integer(data.get(groupPosition).getOrder_id());
                final AllBean order = data.get(groupPosition);
                // Cancel is only sent when the order has a seller id; otherwise the click does
                // nothing.
                if (data.get(groupPosition).getSeller_id() != null) {
                    HttpHelp.getInstance().create(RemoteApi.class)
                            .cancelOrder(UserModel.getUser().getToken(), orderId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<CancelOrderBean>>(mContext, null) {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onNext(BaseBean<CancelOrderBean> cancelOrderBeanBaseBean) {
                                    super.onNext(cancelOrderBeanBaseBean);
                                    // Success needs response code 0 and a data status of "1". Code
                                    // 0 with any other status shows the failure toast; any other
                                    // code shows the server's message.
                                    if (cancelOrderBeanBaseBean.getCode() == 0) {
                                        if (cancelOrderBeanBaseBean.data.getStatus().equals("1")) {
                                            ToastUtil.showToast(mContext, "取消成功");
                                            // Removes the order captured at click time, so later
                                            // changes to the list do not change which order goes.
                                            data.remove(order);
                                            // Redraws the list without the removed order.
                                            notifyDataSetChanged();
                                        } else {
                                            ToastUtil.showToast(mContext, "取消失败");
                                        }
                                    } else {
                                        ToastUtil.showToast(mContext, cancelOrderBeanBaseBean.message);
                                    }
                                }
                            });
                }
            }
        });
    }

    private void onDialog(final int groupPosition) {
        final Dialog dialog = new Dialog(mContext);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_on, null);
        dialog.setContentView(view);
        dialog.show();
        EditText editText = (EditText) view.findViewById(R.id.dialog_edit);
        Button button = (Button) view.findViewById(R.id.dialog_btn);
        Button button1 = (Button) view.findViewById(R.id.dialog_btns);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                HttpHelp.getInstance().create(RemoteApi.class)
                        .confirmCollect(UserModel.getUser().getToken(), new Integer(data.get(groupPosition).getSeller_id()), "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<SubmitEvaluateBean>>(mContext, null) {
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
        });

    }

    /**
     * Builds a fresh password popup for one order and shows it centred over the window. The window
     * is dimmed to 0.6 and restored to 1 by the dismiss listener, however the popup closes.
     */
    private void onPupop(final int groupPosition) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_password, null);
        // The last argument makes the popup focusable, so it receives input and a back press
        // dismisses it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        final PasswordEditView passwordEditView = (PasswordEditView) contentView.findViewById(R.id.view_password);
        final GridPasswordView pswView = passwordEditView.getPswView();
        pswView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Turns off focusability on every direct child of the grid password view.
        for (int i = 0; i < pswView.getChildCount(); i++) {
            pswView.getChildAt(i).setFocusable(false);
        }
        passwordEditView.getCloseImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        passwordEditView.getPswView().setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // log only the length, never the password itself
                Log.e("onTextChanged", "" + (psw == null ? 0 : psw.length()));
                String str = passwordEditView.getPassword();
                Log.e("onTextChanged", "" + (psw == null ? 0 : psw.length()));
                // Runs on every change, but acts only when the entered password is exactly 6
                // characters. For example, 5 digits do nothing, while the sixth closes the popup
                // and sends confirmCollect with the order id and the typed value.
                if (str.length() == 6) {
                    popupWindow.dismiss();
                    HttpHelp.getInstance().create(RemoteApi.class)
                            .confirmCollect(UserModel.getUser().getToken(), new Integer(data.get(groupPosition).getOrder_id()), psw)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<SubmitEvaluateBean>>(mContext, null) {
                                @Override
                                public void onNext(BaseBean<SubmitEvaluateBean> submitEvaluateBeanBaseBean) {
                                    super.onNext(submitEvaluateBeanBaseBean);
                                    ToastUtil.showToast(mContext, submitEvaluateBeanBaseBean.message);
                                    // The list itself is not changed here, so rows redraw with the
                                    // same data.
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
                Log.e("onInputFinish", "" + (psw == null ? 0 : psw.length()));
            }
        });
        // Dims the window before the popup is shown; onDismiss undoes it.
        setBackgroundAlpha(0.6f);
        popupWindow.showAtLocation(window.getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Sets the alpha of the whole window (1 is opaque, 0.6 while the popup is open) and adds
     * FLAG_DIM_BEHIND before applying the changed attributes.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }


    public List<AllBean> getData() {
        return data;
    }

    /**
     * Copies into the existing list rather than replacing the reference, so getData keeps
     * returning the same object. null just empties it. Passing the list from getData clears it
     * before addAll, leaving it empty.
     */
    public void setData(List<AllBean> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        } else {
            this.data.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; taps are handled by the listeners set in getChildView.
        return false;
    }

    /**
     * Cached views of one goods row, including the action bar layouts and its three buttons.
     */
    class GoodsHolder {
        TextView tvgoods_attr;
        TextView tvgoods_price;
        ImageView imgoods_pic;
        TextView tvgoods_old_price;
        TextView tvgoods_num;
        TextView tvgoods, tvmoney;

        LinearLayout lnlayout, lnviews;
        Button butcan, butcans, butpayment;

    }

    /**
     * Cached views of an order header row.
     */
    class ALLHolder {
        TextView tvstore;
        TextView tvpayment;
    }
}
