/*
 * Shows one product's detail page: it reads the goods id from the launching intent and, once the
 * user is logged in, fetches the detail from the server. The reply fills the banner, prices,
 * delivery, sales, region and favourite checkbox. It also builds two tab pages, reviews and
 * detail, in a pager whose height is reset to the selected tab. The add-to-cart and buy buttons
 * open a bottom pop-up over a dimmed window. The chosen attributes and quantity are then sent with
 * type "1" to add to the cart, or with type "2" for an immediate order that opens ConfirmActivity.
 * The favourite area sends a favourite request and sets the checkbox from the reply.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qizx.education.R;
import com.android.qizx.education.baseagain.AgainLogin;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.IsCollectBean;
import com.android.qizx.education.bean.ShopDetailBean;
import com.android.qizx.education.bean.ShoppingDetailPopBean;
import com.android.qizx.education.bean.login.ShoppingBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.fragment.GoodsDetailFragment;
import com.android.qizx.education.fragment.ShopraiseFragment;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.CustomViewPager;
import com.android.qizx.education.widget.ShopDetailPop;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_newprice)
    TextView tvNewprice;
    @BindView(R.id.tv_oldprice)
    TextView tvOldprice;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_monthsale)
    TextView tvMonthsale;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.tv_addshopcar)
    TextView tvAddshopcar;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.iv_iscollect)
    CheckBox ivIsCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    /**
     * Replaced by the server's image list when the detail arrives; its entries are paths that the
     * banner loader turns into full URLs.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * tabList and fragments are filled in step, so index i in one matches index i in the other;
     * the pager adapter takes its count from tabList and its pages from fragments.
     */
    private List<String> tabList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ShopraiseFragment shopraiseFragment;
    private GoodsDetailFragment goodsDetailFragment;
    /**
     * Read from the intent extra in initView; identifies the product in every request this page
     * sends.
     */
    private String goodsid;
    private String goodsUrl;
    private ShopDetailPop shopDetailPop;
    /**
     * Null until the detail reply arrives; the pop-up and both purchase requests read it.
     */
    ShopDetailBean shopDetailBean;
    /**
     * Empty until the detail arrives; the shop button passes shopname and shopid to ShopActivity.
     */
    private String shopname = "";
    private String shopid = "";
    /**
     * Set by a tap on the favourite area, so that the server message is shown as a toast after
     * the user's action.
     */
    private boolean isCelect = false;

    @Override
    public int getContentView() {
        return R.layout.activity_shopdetail;
    }

    @Override
    public void initView() {
        // Must run first, since every bound field used below is filled here.
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("商品详情");
        // Uses the same key that startActivityWithParmeter writes; a launch without that extra
        // leaves goodsid null.
        goodsid = getIntent().getStringExtra("shopdetailgoodid");

    }

    @Override
    public void getData() {
        // With no login, the detail (which carries the favourite state) is not requested.
        if (UserModel.isLogin()) {
            getGoodsDetailData(UserModel.getUser().getToken(), goodsid);

        } else {
            AgainLogin.getAfainLogin(this);
        }
    }


    /**
     * Opening the page through this helper stores the goods id under the key that initView reads.
     */
    public static void startActivityWithParmeter(Context context, String goodsId) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("shopdetailgoodid", goodsId);
        context.startActivity(intent);
    }
    public void getBannerList(List<String> bannerList) {
        // Each entry goes through the loader below, which builds a full URL from it before
        // GlideUtil displays it.
        banner.setImages(bannerList)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The cast holds because the list comes from getUnslider as strings; a
                        // fixed site host is prefixed to the relative path.
                        String url = "http://www.chinabigedu.com"+(String)path;
                        GlideUtil.display(context,url,imageView);
                    }
                })
                .start();
    }
    public void getGoodsDetailData(String token, String goodsId) {
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // can update views directly.
        HttpHelp.getInstance().create(RemoteApi.class).getGoodsDetailData(token, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ShopDetailBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<ShopDetailBean> o) {
                        super.onNext(o);
                        // A non-zero code or a null data field leaves the page unchanged, and no
                        // message is shown.
                        if (o.getCode() == 0) {
                            shopDetailBean = o.data;
                            if(shopDetailBean!=null){
                                bannerList = shopDetailBean.getUnslider();
                                // An empty image list leaves the banner unstarted.
                                if(bannerList.size()>0){
                                    getBannerList(bannerList);
                                }
                                tvContent.setText(shopDetailBean.getTitle());
                                tvNewprice.setText("￥" + shopDetailBean.getNew_price());
                                tvOldprice.setText("原价  ￥" + shopDetailBean.getOld_price());
                                // Adds the strike-through flag to the paint's existing flags.
                                tvOldprice.getPaint().setFlags(tvOldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                tvDelivery.setText(shopDetailBean.getPostage());
                                tvMonthsale.setText(shopDetailBean.getMonth_sale());
                                tvAddress.setText(shopDetailBean.getRegion());
                                shopname = shopDetailBean.getStore_name();
                                shopid = shopDetailBean.getSeller_id();
                                // Only the exact string "1" checks the box; any other value, null
                                // included, leaves it unchecked.
                                ivIsCollect.setChecked("1".equals(shopDetailBean.getIsCollect()));
                                // Each successful reply appends one title and one fragment, so
                                // both lists grow by two together.
                                tabList.add("宝贝评价");
                                tabList.add("商品详情");
                                shopraiseFragment = ShopraiseFragment.getInstance(goodsId);
                                goodsDetailFragment = GoodsDetailFragment.getInstance(shopDetailBean.getDetail());
                                fragments.add(shopraiseFragment);
                                fragments.add(goodsDetailFragment);
                                // getItem returns the instances kept in fragments, and
                                // getPageTitle supplies the tab text.
                                FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                                    @Override
                                    public Fragment getItem(int position) {
                                        return fragments.get(position);
                                    }

                                    @Override
                                    public int getCount() {
                                        return tabList.size();
                                    }
                                    @Override
                                    public CharSequence getPageTitle(int position) {
                                        return tabList.get(position);
                                    }
                                };
                                viewpager.setAdapter(fragmentStatePagerAdapter);
                                // With the limit equal to the tab count, 2 here, both pages stay
                                // created while the user switches tabs.
                                viewpager.setOffscreenPageLimit(tabList.size());
                                // setupWithViewPager creates one tab per page and titles it with
                                // getPageTitle.
                                tablayout.setupWithViewPager(viewpager);
                                // Registered after the tabs exist, so later tab selections reach
                                // onTabSelected and resize the pager.
                                tablayout.addOnTabSelectedListener(ShopDetailActivity.this);

                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });

    }

    /**
     * The pop-up cases pass 0.6 before showing, and the dismiss listener passes 1 to restore full
     * opacity.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.ll_collect, R.id.ll_service, R.id.ll_shop, R.id.tv_buy, R.id.tv_addshopcar})
    public void onViewClicked(View view) {
        // One handler serves all five ids; the branch is chosen by view.getId().
        switch (view.getId()) {
            case R.id.ll_collect:
                // Set before the login check, so the flag is true even when the login screen opens
                // instead.
                isCelect = true;
                if(UserModel.isLogin()){
                    getIsCollect(goodsid, UserModel.getUser().getToken());
                }else{
                    AgainLogin.getAfainLogin(this);
                }

                break;
            case R.id.ll_service:
                // The service area only shows a placeholder toast.
                ToastUtil.showToast(this, "正在开发中...");
                break;
            case R.id.ll_shop:
                // Before the detail reply arrives, both the shop name and the shop id are still
                // empty strings.
                ShopActivity.startActivityWithParmeter(this,shopname,shopid);
                break;
            case R.id.tv_addshopcar:
                setBackgroundAlpha(0.6f);
                // A new pop-up is built on each tap and given the current detail bean, which may
                // still be null if the reply has not arrived.
                shopDetailPop = new ShopDetailPop(ShopDetailActivity.this.context);
                shopDetailPop.setData(shopDetailBean);
                // Anchored to the layout root at the bottom edge, with zero offsets.
                shopDetailPop.showAtLocation(findViewById(R.id.layout_main), Gravity.BOTTOM, 0,
                        0);
                shopDetailPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ShopDetailActivity.this.setBackgroundAlpha(1f);
                    }
                });
                // Called with the user's selection: the attribute map becomes "key:value;" pairs,
                // and the quantity string is passed on unchanged.
                shopDetailPop.setOnShopDetaillistener(new ShopDetailPop.OnShopDetaillistener() {
                    @Override
                    public void getShoppingDetailPopBean(ShoppingDetailPopBean shoppingDetailPopBean) {
                        String attribute = "";

                        for (Map.Entry<String, String> entry: shoppingDetailPopBean.getAttr().entrySet()){
                            // With entries a and b the result is "a;b;".
                            attribute+=entry.getKey()+":"+entry.getValue()+";";
                        }
                        // Sends the selection to the add-to-cart request.
                        shopping(attribute, shoppingDetailPopBean.getNum());

                    }
                });
                break;
            case R.id.tv_buy:
                // Follows the same pop-up flow as add-to-cart; only the final request differs.
                setBackgroundAlpha(0.6f);
                shopDetailPop = new ShopDetailPop(ShopDetailActivity.this.context);
                shopDetailPop.setData(shopDetailBean);
                shopDetailPop.showAtLocation(findViewById(R.id.layout_main), Gravity.BOTTOM, 0,
                        0);
                shopDetailPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ShopDetailActivity.this.setBackgroundAlpha(1f);
                    }
                });
                shopDetailPop.setOnShopDetaillistener(new ShopDetailPop.OnShopDetaillistener() {
                    @Override
                    public void getShoppingDetailPopBean(ShoppingDetailPopBean shoppingDetailPopBean) {

                        String attribute = "";
                        for (Map.Entry<String, String> entry: shoppingDetailPopBean.getAttr().entrySet()){
                            attribute+=entry.getKey()+":"+entry.getValue()+";";
                        }
                        // Sends the selection to the buy-now request, which opens the order
                        // confirmation on success.
                        shoppings(attribute, shoppingDetailPopBean.getNum());

                    }
                });
                break;
        }
    }

    /**
     * Adds the chosen item to the cart with type "1"; the result is reported only by a toast.
     */
    private void shopping(String attribute, String num){
        // Opens login when logged out and returns without sending the request.
        if(!UserModel.isLogin()){AgainLogin.getAfainLogin(this);return;}
        // shopDetailBean must already be set, because its id names the product in the request.
        HttpHelp.getInstance().create(RemoteApi.class).shopping(UserModel.getUser().getToken(),shopDetailBean.getId(), attribute, num, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, null) {

                    @Override
                    public void onNext(BaseBean o){
                        super.onNext(o);
                        // Code 0 means the item was added; any other code shows the failure toast
                        // and logs the server message.
                        if (o.getCode() == 0){
                            ToastUtil.showToast(ShopDetailActivity.this.context,"成功加入购物车");
                        }else {
                            ToastUtil.showToast(ShopDetailActivity.this.context,"加入购物车失败");
                            Log.e("失败to",o.message+"");}
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.e("失败1",throwable.getLocalizedMessage()+"");
                        ToastUtil.showToast(ShopDetailActivity.this.context,"失败");
                    }
                });

    }


    /**
     * Orders the item at once with type "2", without going through the cart screen.
     */
    private void shoppings(String attribute, String num){
        // Opens login when logged out and returns, as shopping() does.
        if(!UserModel.isLogin()){AgainLogin.getAfainLogin(this);return;}
        Log.e("shoppings :  ", shopDetailBean.getId() + "   num:" + num);
        HttpHelp.getInstance().create(RemoteApi.class).shoppings(UserModel.getUser().getToken(),shopDetailBean.getId(), attribute, num, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ShoppingBean>>(this, null) {

                    @Override
                    public void onNext(BaseBean<ShoppingBean> data) {
                        super.onNext(data);
                        // Code 0 opens ConfirmActivity; codes 1101, 1102, 1104 and 4 each show a
                        // toast; any other code does nothing.
                        switch (data.getCode()) {
                            case 0:
                                Intent intent = new Intent(ShopDetailActivity.this.context, ConfirmActivity.class);
                                ShoppingBean shoppingBean = data.data;
                                // The returned cart id, address id, total price and type go to
                                // ConfirmActivity under these four keys.
                                intent.putExtra("ShopCarActivityID", shoppingBean.getCart_id());
                                // The reply must carry an address, because its id is read here
                                // without a check.
                                intent.putExtra("_id", shoppingBean.getAddress().getId());
                                intent.putExtra("sum", shoppingBean.getTotal_price());
                                intent.putExtra("type", shoppingBean.getType());
                                ShopDetailActivity.this.startActivity(intent);
                                break;
                            case 1101:
                                ToastUtil.showToast(ShopDetailActivity.this.context, "商品不存在");
                                break;
                            case 1102:
                                ToastUtil.showToast(ShopDetailActivity.this.context, "请选择购买数量");
                                break;
                            case 1104:
                                ToastUtil.showToast(ShopDetailActivity.this.context, "服务器错误, 请稍后再试!!!");
                                break;
                            case 4:
                                ToastUtil.showToast(ShopDetailActivity.this.context, "用户未登录");
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.e("失败2",throwable.getLocalizedMessage()+"");
                    }
                });
    }

    /**
     * 获取是否收藏
     */
    public void getIsCollect(String goodsId, String token){
        // Arguments go in the order goods id then token, unlike the other requests here, which
        // pass the token first.
        HttpHelp.getInstance().create(RemoteApi.class).getIsCollect(goodsId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<IsCollectBean>>(this, null) {

                    @Override
                    public void onNext(BaseBean<IsCollectBean> data) {
                        super.onNext(data);
                        if(data.getCode()==0){
                            //是否收藏
                            IsCollectBean isCollectBean = data.data;
                            // Uses the same rule as the detail reply: only "1" checks the box.
                            if("1".equals(isCollectBean.getIsCollect())){
                                ivIsCollect.setChecked(true);
                            }else{
                                ivIsCollect.setChecked(false);
                            }
                            // Only the favourite tap sets isCelect, so the server message appears
                            // only after that tap.
                            if(isCelect){
                                ToastUtil.showToast(ShopDetailActivity.this,data.message);
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /**
     * Asks the custom pager to fit its height to the page at the selected position: 0 for reviews,
     * 1 for detail.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewpager.resetHeight(tab.getPosition());
    }

    /**
     * Unselecting or reselecting a tab needs no resize, so both callbacks are left empty.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
