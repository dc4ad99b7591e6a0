/*
 * Shows the signed-in user's shopping cart as an expandable list grouped by shop, with a selection
 * flag on every shop and item, a running total, and a bottom button that either buys or deletes
 * the selection. Flags are strings: "2" marks selected and "1" unselected, since refreshSum and
 * getDeleteIds count only "2". Each toggle path edits the adapter's beans, then calls
 * notifyDataSetChanged and refreshSum, so the total follows the current flags. The title bar's
 * right label sets the mode: initBackground maps it to the button text, and the settlement click
 * branches on that text.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.ShoppingCartAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.ShoppingCartBean;
import com.android.qizx.education.bean.StatusBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCarActivity extends BaseActivity implements ShoppingCartAdapter.OnItemChildClickListener, OnRVItemClickListener, ShoppingCartAdapter.OnItemChildLongClickListener {
    @BindView(R.id.can_content_view)
    ExpandableListView elvShoppingCart;
    @BindView(R.id.view_shade)
    View viewShade;
    @BindView(R.id.tv_real_sum)
    TextView tvRealSum;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.iv_all_status)
    ImageView ivAllStatus;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_goto_settlement)
    TextView tvGotoSettlement;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private String cart_id;
    private String countTemplate;
    /**
     * Quantity of selected items, rebuilt from zero on each refreshSum.
     */
    private int goodsCount = 0;
    /**
     * Last cart list from the server, also handed to the adapter; the click handlers read the list
     * through shoppingCartAdapter.getData() instead.
     */
    private List<ShoppingCartBean> data;
    private ShoppingCartAdapter shoppingCartAdapter;
    private int page = 1;
    /**
     * Total price of selected items, built by refreshSum and passed on by the purchase branch.
     */
    BigDecimal sum;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("购物车");
        titleBar.setRightTextRes("编辑");
        initBackground();
        titleBar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the right label between "编辑" and "取消", then re-runs initBackground so the
                // settlement button matches the new mode.
                if ("编辑".equals(titleBar.getRightTextRes())) {
                    titleBar.setRightTextRes("取消");
                } else if ("取消".equals(titleBar.getRightTextRes())) {
                    titleBar.setRightTextRes("编辑");
                }
                initBackground();
            }
        });
        page = 1;
        countTemplate = getResources().getString(R.string.goto_settlement);

        shoppingCartAdapter = new ShoppingCartAdapter(ShopCarActivity.this);
        elvShoppingCart.setAdapter(shoppingCartAdapter);
        shoppingCartAdapter.setOnItemChildClickListener(this);
        shoppingCartAdapter.setOnItemChildLongClickListener(this);
        // A null indicator hides the default expand arrow, which fits groups that can never
        // collapse.
        elvShoppingCart.setGroupIndicator(null);
        elvShoppingCart.setSelection(0);
        elvShoppingCart.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            //拦截分组点击，分组保持展开
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int
                    groupPosition, long id) {
                // Returning true consumes the click, so the list never toggles a group and the
                // groups expanded in getShopCartList stay open.
                return true;
            }
        });
    }

    public void initBackground() {
        // "编辑" makes the bottom button a buy button and "取消" makes it a delete button; any other
        // label leaves the button unchanged.
        if ("编辑".equals(titleBar.getRightTextRes())) {
            tvGotoSettlement.setBackgroundResource(R.drawable.shape_buy_bg);
            tvGotoSettlement.setText("立即购买");
        } else if ("取消".equals(titleBar.getRightTextRes())) {
            tvGotoSettlement.setBackgroundResource(R.drawable.shape_delete_bg);
            tvGotoSettlement.setText("删除");
        }
    }

    @Override
    public void getData() {
        // Without a token no request is sent and the cart keeps what it shows; deleteGoods also
        // comes back through here to reload after a delete.
        if (!TextUtils.isEmpty(UserModel.getUser().getToken())) {
            getShopCartList(UserModel.getUser().getToken());
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_shopcar;
    }

    private void getShopCartList(String usertoken) {
        HttpHelp.getInstance().create(RemoteApi.class).getShopCartList(usertoken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShoppingCartBean>>>(this, null) {

                    @Override
                    public void onNext(BaseBean<List<ShoppingCartBean>> bean) {
                        data = bean.data;
                        // A non-empty list is shown fully expanded and totalled; a null or empty
                        // list hides the bottom bar and clears the adapter.
                        if (data!=null && data.size() > 0) {
                            shoppingCartAdapter.setData(bean.data);
                            int groupCount = shoppingCartAdapter.getGroupCount();
                            for (int i = 0; i < groupCount; i++) {
                                elvShoppingCart.expandGroup(i);//初始化默认展开二级列表
                            }
                            shoppingCartAdapter.notifyDataSetChanged();
                            refreshSum();
                        } else {
                            llBottom.setVisibility(View.GONE);
                            shoppingCartAdapter.setData(null);
                        }
                    }

                });
    }

    @Override
    public void onItemChildClick(View view, int groupPosition, int childPosition) {
        // The shop bean is looked up by group for both cases, and each toggle flips between "1"
        // and "2".
        ShoppingCartBean shopcart = shoppingCartAdapter.getData().get(groupPosition);
        switch (view.getId()) {   //商城状态

            case R.id.iv_shop_status:
                // Flips the tapped shop; the loop then pushes every shop's flag down to all of its
                // items and deselects the all-select icon when any shop is "1". E.g. with shop A
                // "2" and B "1", tapping B makes B "2", selects every item in both shops, and
                // selects the icon.
                shopcart.setIsChoosed("1".equals(shopcart.getIsChoosed()) ? "2" : "1");
                boolean isAllCheck_shop = true;
                List<ShoppingCartBean> data1 = shoppingCartAdapter.getData();
                for (ShoppingCartBean gg : data1) {
                    if ("1".equals(gg.getIsChoosed())) {
                        isAllCheck_shop = false;
                    }
                    for (ShoppingCartBean.GoodsBean goodsBean : gg.getGoods()) {
                        goodsBean.setIsChoosed("1".equals(gg.getIsChoosed()) ? "1" : "2");
                    }
                }
                ivAllStatus.setSelected(isAllCheck_shop);
                //刷新列表
                shoppingCartAdapter.notifyDataSetChanged();
                refreshSum();
                break;

            case R.id.iv_status:
                // Flips one item, then refreshAllCheckStatus recomputes that shop's flag and the
                // all-select icon from the item flags.
                ShoppingCartBean.GoodsBean goodsBean = shopcart.getGoods().get(childPosition);
                goodsBean.setIsChoosed("1".equals(goodsBean.getIsChoosed()) ? "2" : "1");

                refreshAllCheckStatus(shopcart);
                shoppingCartAdapter.notifyDataSetChanged();
                refreshSum();
                break;
        }
    }

    //刷新全选状态
    public void refreshAllCheckStatus(ShoppingCartBean shopcart) {
        // A shop counts as selected only when none of its items is unselected, and a shop with no
        // items stays "2"; e.g. items "2" and "1" make the shop "1".
        String a = "2";
        for (ShoppingCartBean.GoodsBean goosbean : shopcart.getGoods()) {
            if (!"2".equals(goosbean.getIsChoosed())) {
                a = "1";
                break;
            }
        }
        shopcart.setIsChoosed(a);

        // The icon is selected only when no shop is "1"; with no shops at all it is selected.
        boolean isAllCheck = true;
        List<ShoppingCartBean> dataList = shoppingCartAdapter.getData();
        for (ShoppingCartBean cart : dataList) {
            if ("1".equals(cart.getIsChoosed())) {
                isAllCheck = false;
                break;
            }
        }
        ivAllStatus.setSelected(isAllCheck);
    }

    //全选与结算
    @OnClick({R.id.iv_all_status, R.id.tv_goto_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_status:
                // This is true only if every item is "2". The branches below set all shops and
                // items to "2", or to "1" when all were already "2". The icon's selected state
                // is the opposite of isChecked.
                boolean isChecked = true;
                for (ShoppingCartBean gs : shoppingCartAdapter.getData()) {
                    for (ShoppingCartBean.GoodsBean igs : gs.getGoods()) {
                        if (!"2".equals(igs.getIsChoosed())) {
                            isChecked = false;
                            break;
                        }
                    }
                    if (!isChecked) {
                        break;
                    }
                }

                // With an empty cart the scan leaves isChecked true, so the else branch loops over
                // nothing and the icon ends up deselected.
                if (!isChecked) {
                    for (ShoppingCartBean gs : shoppingCartAdapter.getData()) {
                        gs.setIsChoosed("2");
                        for (ShoppingCartBean.GoodsBean igs : gs.getGoods()) {
                            igs.setIsChoosed("2");
                        }
                    }
                    isChecked = false;
                } else {
                    for (ShoppingCartBean gs : shoppingCartAdapter.getData()) {
                        gs.setIsChoosed("1");
                        for (ShoppingCartBean.GoodsBean igs : gs.getGoods()) {
                            igs.setIsChoosed("1");
                        }
                    }
                }
                ivAllStatus.setSelected(!isChecked);
                shoppingCartAdapter.notifyDataSetChanged();
                refreshSum();
                break;

            case R.id.tv_goto_settlement:
                // The button text, set by initBackground from the edit mode, picks delete or
                // purchase; both branches refuse an empty selection, using getDeleteIds as the
                // check.
                if ("删除".equals(tvGotoSettlement.getText().toString().trim())) {
                    if (TextUtils.isEmpty(getDeleteIds())) {
                        ToastUtil.showToast(ShopCarActivity.this, "请选择删除的商品");
                        break;
                    }
                    deleteGoods(UserModel.getUser().getToken(), getDeleteIds());
                } else if ("立即购买".equals(tvGotoSettlement.getText().toString().trim())) {
                    if (TextUtils.isEmpty(getDeleteIds())) {
                        ToastUtil.showToast(ShopCarActivity.this, "请选择购买的商品");
                        break;
                    }
                    Intent intent = new Intent(context, ConfirmActivity.class);
                    // Unlike getDeleteIds, this string keeps a comma after every id; e.g. selected
                    // ids 5 and 8 give "5,8,".
                    String ids = "";
                    for (ShoppingCartBean gs : shoppingCartAdapter.getData()) {
                        for (ShoppingCartBean.GoodsBean goodsBean : gs.getGoods()) {
                            if ("2".equals(goodsBean.getIsChoosed())) {
                                ids += goodsBean.getCart_id() + ",";
                            }
                        }
                    }
                    intent.putExtra("ShopCarActivityID", ids);
                    // The total is passed on with its cents, as the cart shows it.
                    intent.putExtra("sum", sum.doubleValue());
                    startActivity(intent);
                }

                break;
        }
    }

    public String getDeleteIds() {
        // Builds a comma-separated list of the selected cart ids and drops the trailing comma;
        // e.g. ids 5 and 8 give "5,8", and no selection gives an empty string, which both button
        // branches treat as nothing chosen.
        StringBuffer idList = new StringBuffer();
        for (ShoppingCartBean gr : shoppingCartAdapter.getData()) {
            for (ShoppingCartBean.GoodsBean goodsBean : gr.getGoods()) {
                if ("2".equals(goodsBean.getIsChoosed())) {
                    cart_id = goodsBean.getCart_id();
                    idList.append(cart_id);
                    idList.append(",");
                }
            }
        }
        if (idList.length() > 0) {
            idList.deleteCharAt(idList.length() - 1);
        }

        return idList.toString();
    }

    /**
     * Long presses from the adapter arrive here and are ignored.
     */
    @Override
    public void onItemLongChildClick(View view, int groupPosition, int childPosition) {

    }

    /**
     * goods_id receives the comma-separated cart ids from getDeleteIds.
     */
    public void deleteGoods(String usertoken, String goods_id) {
        HttpHelp.getInstance().create(RemoteApi.class).deleteGoodsfromCar(usertoken, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<StatusBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<StatusBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            StatusBean data = bean.data;
                            // Status "1" reloads the cart through getData; the
                            // notifyDataSetChanged below runs at once, before the reload's
                            // response arrives, because the request is asynchronous. A status
                            // other than "1" or "2" shows no message.
                            if ("1".equals(data.getStatus())) {
                                ShopCarActivity.this.getData();
                                ToastUtil.showToast(ShopCarActivity.this, "删除成功");
                                shoppingCartAdapter.notifyDataSetChanged();
                            } else if ("2".equals(data.getStatus())) {
                                ToastUtil.showToast(ShopCarActivity.this, "删除失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void refreshSum() {
        // Reset on every call, so repeated calls after each toggle never pile up.
        sum = BigDecimal.valueOf(0);
        goodsCount = 0;
        for (ShoppingCartBean gr : shoppingCartAdapter.getData()) {
            for (ShoppingCartBean.GoodsBean item : gr.getGoods()) {
                if ("2".equals(item.getIsChoosed())) {
                    goodsCount += item.getGoods_num();
                    // The price text is parsed to a double and converted with BigDecimal.valueOf,
                    // which uses the double's shortest decimal form; e.g. "3.5" with 2 pieces adds
                    // 7.0 and "10" with 1 piece adds 10.0, giving 17.0 and goodsCount 3. A price
                    // string that is not a number makes parseDouble throw.
                    sum = sum.add(BigDecimal.valueOf(Double.parseDouble(item.getGoods_price())).multiply(new BigDecimal(item.getGoods_num())));
                }
            }
        }

        // Shown through doubleValue, so 17.0 prints as "￥17.0" rather than with two decimals.
        tvTotalprice.setText("￥" + sum.doubleValue());
    }

    /**
     * Required by OnRVItemClickListener; the body does nothing, and selection is driven by the
     * adapter's child clicks.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }
}
