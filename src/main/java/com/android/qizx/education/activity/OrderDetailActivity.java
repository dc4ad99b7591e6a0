/*
 * Shows one order's detail: a list of goods, the total price, and the delivery name, phone and
 * address. startActivityWithParmeter passes a goods id in the intent, and getData sends it with
 * the user's token to RemoteApi.orderDetail. A response with code 0 fills the views from its data.
 * Any other code, or a transport error, only shows a toast and leaves the views as they were.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.OrderRecyclerAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.OrderDetailBean;
import com.android.qizx.education.bean.login.UserBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.ed_nickname)
    TextView edNickname;
    @BindView(R.id.ed_names)
    TextView edNames;
    @BindView(R.id.ed_gender)
    TextView edGender;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;

    private OrderRecyclerAdapter orderRecyclerAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_order_detail;
    }
    /**
     * The extra key must match the one getData reads; a missing id reaches the request as null.
     */
    public static void startActivityWithParmeter(Context context, String shopDetailGoodId)
    {
        Intent intent=new Intent(context,OrderDetailActivity.class);
        intent.putExtra("shopdetailgoodid",shopDetailGoodId);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("订单详情");
        orderRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Created here and later filled by the response, so the callback relies on initView having
        // run before a response arrives.
        orderRecyclerAdapter=new OrderRecyclerAdapter(orderRecycler,R.layout.item_order);
        orderRecycler.setAdapter(orderRecyclerAdapter);
    }
    @Override
    public void getData() {
        // The token comes from the stored user; this chain assumes getUser returns a user.
        UserBean userModel=UserModel.getUser();
       String shopdetailgoodid= this.getIntent().getStringExtra("shopdetailgoodid");
        // The request runs on the io scheduler while the callbacks run on the main thread, which
        // the view updates need.
        HttpHelp.getInstance().create(RemoteApi.class)
                .orderDetail(userModel.getToken(),shopdetailgoodid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<OrderDetailBean>>(OrderDetailActivity.this.context,null) {
                    @Override
                    public void onNext(BaseBean<OrderDetailBean> orderDetailBeanBaseBean) {
                        super.onNext(orderDetailBeanBaseBean);
                        // The server message is toasted on every response, so the failure branch
                        // shows it a second time.
                        ToastUtil.showToast(OrderDetailActivity.this.context, ""+orderDetailBeanBaseBean.message);
                        Log.e("shopdetailgoodid",""+orderDetailBeanBaseBean.toString());
                        // Only code 0 counts as success; any other value only shows the message.
                        if (orderDetailBeanBaseBean.getCode()==0)
                        {
                            OrderDetailBean mlist = orderDetailBeanBaseBean.data;
                            List<OrderDetailBean.GoodsBean> listz=mlist.getGoods();
                            orderRecyclerAdapter.setData(listz);
                            // The view names do not match their content: edNickname shows the
                            // total price, edNames the recipient, edGender the phone and
                            // tvCalendar the address.
                            edNickname.setText(mlist.getTotal_price());
                            edNames.setText(mlist.getAddress_username());
                            edGender.setText(mlist.getAddress_mobile());
                            tvCalendar.setText(mlist.getAddress_info());
                        }else {
                            ToastUtil.showToast(OrderDetailActivity.this.context, orderDetailBeanBaseBean.message);
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures end here, so the screen stays empty on a
                        // first load.
                        super.onError(e);
                        Log.e("onError",""+e.getMessage());
                        ToastUtil.showToast(OrderDetailActivity.this.context, ""+e.getMessage());
                    }
                });
    }
}
