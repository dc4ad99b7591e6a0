/*
 * Confirm-order screen for a single item. startActivityWithParmeter writes the cart to the intent
 * as JSON and also keeps it in a static field. After a login check, getData reads the JSON back
 * and fills the seller, goods, price and address views from the first seller and its first goods
 * entry. It also works out the total. Tapping either address row opens SelectActivity. Tapping
 * shop_car posts the order through flashBuy and then opens ImmediatelyActivity with the displayed
 * total and the returned order id. subMitData reads the static shoppingBean, so it relies on that
 * field having been set.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.baseagain.AgainLogin;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.SellerBean;
import com.android.qizx.education.bean.login.FlashBuyBean;
import com.android.qizx.education.bean.login.ShoppingBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_addshopcar extends BaseActivity  implements View.OnClickListener {

    /**
     * Shared by all instances: set by startActivityWithParmeter before launch, then overwritten by
     * getData with the copy parsed from the intent. A failed or missing parse leaves it null.
     */
    private static ShoppingBean shoppingBean;
    @BindView(R.id.shop_Select)
    RelativeLayout shop_Select;
    @BindView(R.id.shop_Selects)
    RelativeLayout shop_Selects;
    @BindView(R.id.shop_address)
    TextView shop_address;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_mobile)
    TextView shop_mobile;
    @BindView(R.id.shop_ImageView)
    ImageView shop_ImageView;
    @BindView(R.id.shop_TextView)
    TextView shop_TextView;
    @BindView(R.id.shop_store_name)
    TextView shop_store_name;
    @BindView(R.id.textiew)
    TextView textiew;
    @BindView(R.id.shop_in)
    ImageView shop_in;
    @BindView(R.id.shop_top)
    ImageView shop_top;
    @BindView(R.id.shop_store_title)
    TextView shopStoreTitle;
    @BindView(R.id.textVie)
    TextView textVie;
    @BindView(R.id.shop_Distribution)
    TextView shop_Distribution;
    @BindView(R.id.shop_new_price)
    TextView shop_new_price;
    @BindView(R.id.shop_new_prices)
    TextView shop_new_prices;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.shop_money)
    TextView shop_money;
    @BindView(R.id.iv_all_status)
    TextView iv_all_status;
    @BindView(R.id.tv_goto_settlement)
    TextView tv_goto_settlement;
    @BindView(R.id.shop_car)
    RelativeLayout shop_car;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.shop_return)
    ImageView shop_return;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.shop_imageTo)
    ImageView shop_imageTo;
    /**
     * Unit price times quantity of the first goods entry, which is the total shown on screen.
     */
    private int amount ;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleBar.setTitleText("确认订单");
        loadingLayout.setStatus(0);
        // Sets the base activity's context field, which the Glide loads, toasts and intents below
        // use.
        context =this;
        iniOnClickListener();
    }

    private void iniOnClickListener() {
        shop_Select.setOnClickListener(this);
        shop_Selects.setOnClickListener(this);
        shop_car.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // Stops here when the user is not logged in, after handing off to
        // AgainLogin.getAfainLogin.
        if (!UserModel.isLogin()) {
            AgainLogin.getAfainLogin(Activity_addshopcar.this);
            return;
        }
        // Any exception while reading or showing the order is logged, for example a non-numeric
        // price or a null address. The views after the failing step are then left unfilled.
        try {
            // The order goes in the intent too, so a screen restored after the process was killed
            // still has it.
            shoppingBean = new Gson().fromJson(getIntent().getStringExtra("shoppingBean"), ShoppingBean.class);
            if (shoppingBean==null){
                return;
            }
            loadingLayout.setStatus(0);
            titleBar.setTitleText("确认订单");
            // An empty seller list, or an empty goods list, ends the filling early and leaves the
            // later views at their layout defaults.
            if (shoppingBean.getSeller().size()==0){
                return;
            }
            ShoppingBean.SellerBean sellerBean=shoppingBean.getSeller().get(0);
            shop_store_name.setText(sellerBean.getSeller_name());

            Glide.with(context).load("http://www.mall.example"+sellerBean.getSeller_logo()).into(shop_top);
            if (shoppingBean.getSeller().get(0).getGoods().size()==0){
                return;
            }
            shop_money.setText(sellerBean.getGoods().get(0).getGoods_price());
            shopStoreTitle.setText(sellerBean.getGoods().get(0).getGoods_title());
            shop_Distribution.setText("包邮");
            shop_new_price.setText("￥"+sellerBean.getGoods().get(0).getGoods_price());
            shop_new_prices.setText("x"+sellerBean.getGoods().get(0).getGoods_num());
            // Both strings are parsed as whole numbers, so a price of "12" with a quantity of "3"
            // gives 36. A price of "12.5" throws NumberFormatException and skips everything after
            // this line.
            amount=new Integer(sellerBean.getGoods().get(0).getGoods_price())*new Integer(sellerBean.getGoods().get(0).getGoods_num());
            // Replaces the raw price set above with the computed total.
            shop_money.setText("￥"+amount);

            ShoppingBean.AddressBean addressBean=shoppingBean.getAddress();
           // A have_address value of "1" shows shop_Selects and hides shop_Select. Any other
           // value, null included, does the opposite.
           if ("1".equals(shoppingBean.getHave_address())){
               shop_Select.setVisibility(View.GONE);
               shop_Selects.setVisibility(View.VISIBLE);
           }else {
               shop_Select.setVisibility(View.VISIBLE);
               shop_Selects.setVisibility(View.GONE);
           }
            // A null address throws here and is caught below, so the name, address and phone views
            // stay unfilled.
            shop_name.setText("收货人："+addressBean.getUsername());
            shop_address.setText("收货地址："+addressBean.getAddress());
            shop_mobile.setText(addressBean.getMobile());
        }catch (Exception e){
            Log.e("异常2",e.getLocalizedMessage()+"");
        }

    }
    /**
     * Stores the cart in the static field as well as in the extra. getData later replaces the
     * field with the copy parsed from the extra.
     */
    public static void startActivityWithParmeter(Context context,ShoppingBean shoppingBean1){
        Intent intent=new Intent(context, Activity_addshopcar.class);
        shoppingBean=shoppingBean1;
        intent.putExtra("shoppingBean", new Gson().toJson(shoppingBean1));
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_car:
                subMitData();
                break;
            case R.id.shop_Select:
            case R.id.shop_Selects:
                startActivity(new Intent(context, SelectActivity.class));
                break;
        }

    }

    private void subMitData() {

      // The seller list is sent as one SellerBean's toString() text wrapped in brackets, so its
      // format comes from SellerBean.
      StringBuffer stringBuffer=new StringBuffer().append("[");
        String ad_id=null;
        if (shoppingBean.getAddress()!= null){
            ad_id=shoppingBean.getAddress().getId();
        }
        // Without an address id, whether the address is missing or its id is empty, the submit
        // stops with a prompt to choose an address.
        if (TextUtils.isEmpty(ad_id)) {
            ToastUtil.showToast(context, "请选择收货地址");
            return;
        }
      String sell_id="";
        // Only the first seller is ordered, and sell_id stays empty when the seller list is null.
        if (shoppingBean.getSeller()!=null){
            sell_id=shoppingBean.getSeller().get(0).getSeller_id();
        }
      String inv_id="";
        // An invoice id is sent only when have_invoice is "1"; otherwise it stays empty.
        if (shoppingBean.getHave_invoice().equals("1")){
            inv_id=shoppingBean.getInvoice().getId();
        }
        SellerBean sellerBean=new SellerBean(sell_id,inv_id,"");
        StringBuffer stringBuffer1=stringBuffer.append(sellerBean.toString()).append("]");
        // The cart id and address id are parsed as ints while the arguments are built, so a
        // non-numeric value throws before any request is made.
        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .flashBuy(UserModel.getUser().getToken(),new Integer(shoppingBean.getCart_id()),new Integer(ad_id),stringBuffer1.toString(),"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<FlashBuyBean>>(context,null) {
                    @Override
                    public void onNext(BaseBean<FlashBuyBean> flashBuyBeanBaseBean) {
                        super.onNext(flashBuyBeanBaseBean);
                        Log.e("onError1",""+flashBuyBeanBaseBean.message);
                        Intent intent1=new Intent(Activity_addshopcar.this.context, ImmediatelyActivity.class);
                        // The total comes from shop_money's text, so it includes the ￥ sign that
                        // getData added. It is sent with type 2 and the new order id as
                        // attached_id.
                        intent1.putExtra("MONY",shop_money.getText().toString());
                        intent1.putExtra("type",2);
                        intent1.putExtra("attached_id",new Integer(flashBuyBeanBaseBean.data.getOrder_id()));
                        startActivity(intent1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("onError2",""+ e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_addshopcar;
    }


}
