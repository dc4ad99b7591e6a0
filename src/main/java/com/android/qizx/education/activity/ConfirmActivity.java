/*
 * Places an order from cart ids passed in by the caller. getData reads the extras, shows a
 * provisional total and starts two independent requests. One loads sellers with goods and
 * recomputes the total. The other loads the address book and picks an address. Both fill the
 * shared fields confirmBean, addressList, addressId and total that submit reads. submit refuses
 * until goods and an address are present, then posts one cart id, the address id and a seller
 * list, and passes the total and the new order id to the payment screen.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.ConfirmAdapter;
import com.android.qizx.education.baseagain.AgainLogin;
import com.android.qizx.education.bean.AddressBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.ConfirmBean;
import com.android.qizx.education.bean.SellerBean;
import com.android.qizx.education.bean.login.FlashBuyBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单: opened from the cart and from the goods page with the cart ids ("ShopCarActivityID"),
 * the total ("sum"), and from the goods page also the address id ("_id") and the
 * order type ("type"). It loads the goods by seller from Cart/flashBuy and the address book, shows
 * the chosen address (changed through SelectActivity), the sellers with their goods and the total.
 * Submitting places the order with Buy/flashBuy and goes on to ImmediatelyActivity to pay it.
 */
public class ConfirmActivity extends BaseActivity {

    /**
     * Request code for the address picker. onActivityResult only acts on results carrying this
     * code.
     */
    private static final int REQUEST_ADDRESS = 1;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_seller)
    RecyclerView rvSeller;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    Unbinder unbinder;

    private ConfirmAdapter adapter;
    /**
     * Cart ids as the caller sent them, comma separated ("5,9," from the cart).
     */
    private String cartIds;
    /**
     * Id of the address shown on screen. showAddress keeps it in step with the view, and submit
     * needs it non-empty and numeric.
     */
    private String addressId;
    /**
     * Order type from the caller. It is sent as "" when absent.
     */
    private String type;
    /**
     * Amount handed to the payment screen: the "sum" extra until the goods are loaded, then the
     * exact sum of price times number over all goods.
     */
    private String total = "0";
    /**
     * Set only by a successful goods load. While it is null, submit refuses.
     */
    private ConfirmBean confirmBean;
    /**
     * Starts empty so findAddress can run before the address book arrives.
     */
    private List<AddressBean> addressList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_confirm;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("确认订单");
        rvSeller.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfirmAdapter(rvSeller);
        rvSeller.setAdapter(adapter);
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen address comes back to onActivityResult under REQUEST_ADDRESS.
                startActivityForResult(ConfirmActivity.this, SelectActivity.class, REQUEST_ADDRESS);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void getData() {
        // Without a login there is no token for the requests, so the user is sent to log in and
        // nothing loads.
        if (!UserModel.isLogin()) {
            AgainLogin.getAfainLogin(this);
            return;
        }
        // Must run before the extras are read. showAddress(null) sets addressId to null, so
        // calling it afterwards would wipe the id the caller passed.
        showAddress(null);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cartIds = extras.getString("ShopCarActivityID");
            addressId = extras.getString("_id");
            type = extras.getString("type");
            // The cart sends a double, the goods page a string.
            Object sum = extras.get("sum");
            if (sum != null) {
                // String.valueOf turns a double 30.0 into "30.0" and leaves a string as it is.
                total = String.valueOf(sum);
            }
        }
        // Shown at once so the screen has a figure before the goods load replaces it.
        tvTotal.setText("￥" + total);
        // The two requests run at once and may finish in either order.
        getConfirm(UserModel.getUser().getToken());
        getAddressList(UserModel.getUser().getToken());
    }

    private void getConfirm(String token) {
        HttpHelp.getInstance().create(RemoteApi.class).getflashBuy(token, cartIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ConfirmBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<ConfirmBean> bean) {
                        super.onNext(bean);
                        // A non-zero code or missing data leaves confirmBean null, which keeps
                        // submit refusing.
                        if (bean.getCode() == 0 && bean.data != null) {
                            confirmBean = bean.data;
                            List<ConfirmBean.SellerBean> sellers = confirmBean.getSeller();
                            // A null seller list becomes an empty list, so the adapter never gets
                            // null.
                            adapter.setData(sellers == null ? new ArrayList<ConfirmBean.SellerBean>() : sellers);
                            // Replaces the caller's sum with the figure computed from the loaded
                            // goods. That figure is what the payment screen receives.
                            total = sumOf(sellers);
                            tvTotal.setText("￥" + total);
                        } else {
                            ToastUtil.showToast(context, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                });
    }

    private void getAddressList(String token) {
        HttpHelp.getInstance().create(RemoteApi.class).getaddressList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<AddressBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<AddressBean>> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0 && bean.data != null) {
                            // Replaces the list that findAddress searches, including for later
                            // picker results.
                            addressList = bean.data;
                            // The address the caller named wins, then the default one, then the
                            // first.
                            AddressBean chosen = findAddress(addressId);
                            if (chosen == null) {
                                for (AddressBean address : addressList) {
                                    if (address.isChecked()) {
                                        chosen = address;
                                        break;
                                    }
                                }
                            }
                            // An empty address book leaves chosen null. showAddress(null) then
                            // clears addressId, so submit asks for an address.
                            if (chosen == null && addressList.size() > 0) {
                                chosen = addressList.get(0);
                            }
                            showAddress(chosen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed address load keeps the "no address" state and shows no message.
                        super.onError(e);
                    }
                });
    }

    private AddressBean findAddress(String id) {
        // A null or empty id matches nothing.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (AddressBean address : addressList) {
            // equals is called on the argument, so an address whose id is null simply does not
            // match.
            if (id.equals(address.getId())) {
                return address;
            }
        }
        return null;
    }

    private void showAddress(AddressBean address) {
        if (address == null) {
            // Clearing addressId here is what makes submit ask for an address while none is shown.
            addressId = null;
            tvNoAddress.setVisibility(View.VISIBLE);
            llAddressInfo.setVisibility(View.GONE);
            return;
        }
        // The id sent by submit comes from the same address whose name and place are shown.
        addressId = address.getId();
        tvNoAddress.setVisibility(View.GONE);
        llAddressInfo.setVisibility(View.VISIBLE);
        tvName.setText("收货人：" + address.getName());
        tvMobile.setText(address.getMobile());
        tvAddress.setText("收货地址：" + address.getAddress());
    }

    /**
     * Price times number over every goods row, as a plain decimal string ("25.5").
     */
    private String sumOf(List<ConfirmBean.SellerBean> sellers) {
        // The sum starts at zero, so no sellers or no goods give "0".
        BigDecimal sum = BigDecimal.ZERO;
        if (sellers != null) {
            for (ConfirmBean.SellerBean seller : sellers) {
                // A seller with no goods list adds nothing.
                if (seller.getGoods() == null) {
                    continue;
                }
                for (ConfirmBean.SellerBean.GoodsBean goods : seller.getGoods()) {
                    try {
                        // BigDecimal keeps the sum exact in decimal. Example: price 12.50 times 2
                        // gives 25.00, plus 0.50 times 1 gives 25.50.
                        sum = sum.add(new BigDecimal(goods.getGoods_price()).multiply(new BigDecimal(goods.getGoods_num())));
                    } catch (RuntimeException e) {
                        Log.e("ConfirmActivity", "bad price or number: " + e.getLocalizedMessage());
                    }
                }
            }
        }
        // Example: 25.50 becomes "25.5". 100.00 strips to 1E+2, which toPlainString prints as
        // "100" rather than "1E+2".
        return sum.stripTrailingZeros().toPlainString();
    }

    private void submit() {
        // Refuses until a goods load has succeeded with at least one seller.
        if (confirmBean == null || confirmBean.getSeller() == null || confirmBean.getSeller().isEmpty()) {
            ToastUtil.showToast(context, "没有要购买的商品");
            return;
        }
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.showToast(context, "请选择收货地址");
            return;
        }
        int cartId;
        int address;
        // Example: cartIds "5,9," gives cart id 5. A null cartIds, an empty first piece or a
        // non-numeric address id throws, and the catch refuses the order.
        try {
            // Buy/flashBuy takes one cart id: the first one chosen.
            cartId = Integer.parseInt(cartIds.split(",")[0].trim());
            address = Integer.parseInt(addressId);
        } catch (RuntimeException e) {
            ToastUtil.showToast(context, "订单信息有误");
            return;
        }
        // The seller list is built as "[", the sellers' toString values joined by commas, then
        // "]". The length check skips the comma before the first entry, because the builder then
        // holds only "[".
        StringBuilder sellers = new StringBuilder("[");
        for (ConfirmBean.SellerBean seller : confirmBean.getSeller()) {
            if (sellers.length() > 1) {
                sellers.append(",");
            }
            // Only the seller id is filled in. The other two arguments are empty strings.
            sellers.append(new SellerBean(seller.getSeller_id(), "", "").toString());
        }
        sellers.append("]");
        // Disabled until the request answers, so a double tap cannot place two orders.
        tvSubmit.setEnabled(false);
        HttpHelp.getInstance().create(RemoteApi.class)
                .flashBuy(UserModel.getUser().getToken(), cartId, address, sellers.toString(), type == null ? "" : type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<FlashBuyBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<FlashBuyBean> bean) {
                        super.onNext(bean);
                        // Enabled again on both answers so a refused order can be retried.
                        tvSubmit.setEnabled(true);
                        if (bean.getCode() == 0 && bean.data != null) {
                            int orderId;
                            try {
                                // The order id arrives as text and is sent on as an int. A
                                // non-numeric id stops here with a toast, and no payment screen
                                // opens.
                                orderId = Integer.parseInt(bean.data.getOrder_id());
                            } catch (RuntimeException e) {
                                ToastUtil.showToast(context, "订单信息有误");
                                return;
                            }
                            // The extras are "MONY" with the total string computed above, "type"
                            // 2, and "attached_id" with the parsed order id.
                            Intent intent = new Intent(context, ImmediatelyActivity.class);
                            intent.putExtra("MONY", total);
                            intent.putExtra("type", 2);
                            intent.putExtra("attached_id", orderId);
                            startActivity(intent);
                            // The order now exists; coming back here would place it twice.
                            finish();
                        } else {
                            ToastUtil.showToast(context, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tvSubmit.setEnabled(true);
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current address unchanged.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            String id = data.getStringExtra("SelectActivityID");
            AddressBean address = findAddress(id);
            if (address != null) {
                showAddress(address);
            } else if (!TextUtils.isEmpty(id)) {
                // Chosen from an address book newer than the one loaded here.
                addressId = id;
                // The fallback shows the name and address from the result extras and takes the id
                // as given.
                tvNoAddress.setVisibility(View.GONE);
                llAddressInfo.setVisibility(View.VISIBLE);
                tvName.setText("收货人：" + data.getStringExtra("SelectActivityNAME"));
                // The result carries no phone number, so the old one is cleared rather than left
                // beside a new name.
                tvMobile.setText("");
                tvAddress.setText("收货地址：" + data.getStringExtra("SelectActivityADDRESS"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields.
        unbinder.unbind();
    }
}
