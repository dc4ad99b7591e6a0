/*
 * Edits one saved address: it loads the record whose ID arrives in the Intent, fills the form with
 * it, and lets the user pick province, city and district from three linked popups filled by region
 * lookups. getData starts the record fetch and the top-level region fetch. Picking a province
 * fetches its cities, and picking a city fetches its districts. The checkbox keeps flag at 1 or 2.
 * The save button checks the fields in order, sends the shown names with flag, and opens
 * AddressActivity on code 0. Requests run on the io scheduler and results are handled on the main
 * thread.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CompileBean;
import com.android.qizx.education.bean.CompileProBean;
import com.android.qizx.education.bean.SingleBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.PullDownPopAddress;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.PopwindowUtils.ActionItem;
import com.qlzx.mylibrary.util.StringUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompileActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_zipcode)
    EditText tvZipcode;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.but_com)
    Button butCom;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.ln_province)
    LinearLayout lnProvince;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    /**
     * One popup per region level. Each popup's item positions match the order of its data list
     * (dataProvince, dataCity, dataDistrict), so a click position indexes straight into that list.
     */
    private PullDownPopAddress popwindowCity;
    private PullDownPopAddress popwindowDistrict;
    private PullDownPopAddress popwindowProvince;



    /**
     * Cities of the last picked province. Replaced on each level-1 response.
     */
    private List<CompileProBean> dataCity;

    /**
     * Body of the last successful edit response. It is stored but not read again here.
     */
    private CompileBean data;
    private CompileBean data1;
    /**
     * The loaded address record. Its fields are copied into the form once it arrives.
     */
    private SingleBean datas;

    /**
     * Default-address flag sent on save: 1 when the checkbox is checked, 2 when not. It starts at
     * 2 and changes only through the listener set in defa.
     */
    private int flag = 2;
    private String idCity="";
    private List<CompileProBean> dataDistrict;
    private List<CompileProBean> dataProvince;
    private String defaultX;
    /**
     * Address ID taken from the Intent extra "ID". It is used for both the lookup and the edit
     * request.
     */
    private String ids;

    /**
     * Registers the checkbox listener and builds the three popups with their click handlers. The
     * popups start empty and are filled later by getRegion responses.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("编辑地址");
        defa();

        popwindowProvince = new PullDownPopAddress(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Changing the province clears the city and district text, since they no longer match. It
        // then asks for that province's cities at level 1. If the ID is empty, no request is made
        // and the city popup keeps its old items.
        popwindowProvince.setItemOnClickListener(new PullDownPopAddress.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                tvProvince.setText(dataProvince.get(position).getName());
                tvCity.setText("");
                tvDistrict.setText("");

                String id = dataProvince.get(position).getId();
                if (!StringUtil.isEmpty(id)) {
                    getRegion(id, 1);
                }

            }
        });

        popwindowCity = new PullDownPopAddress(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Picking a city clears the district and loads that city's districts at level 2.
        popwindowCity.setItemOnClickListener(new PullDownPopAddress.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                tvCity.setText(dataCity.get(position).getName());
                tvDistrict.setText("");

                String id = dataCity.get(position).getId();
                if (!StringUtil.isEmpty(id)) {
                    getRegion(id, 2);
                }
            }
        });
        popwindowDistrict = new PullDownPopAddress(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popwindowDistrict.setItemOnClickListener(new PullDownPopAddress.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // District is the last level, so it only sets the text and starts no request.
                tvDistrict.setText(dataDistrict.get(position).getName());
            }
        });

    }
//点击物理返回键执行操作
    @Override
    public void onBackPressed() {
        // After the normal back handling, SelectActivity is started.
        super.onBackPressed();
        startActivity(context, SelectActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_compile;
    }

    /**
     * The two requests run in parallel with no set order. The region call passes an empty ID for
     * the top level (level 0). The city and district areas open their popups only when the level
     * above has text. Text set from the loaded record counts, even though those popups get items
     * only after a province is picked here.
     */
    @Override
    public void getData() {


        Intent intent = getIntent();
        ids = intent.getStringExtra("ID");
        //执行查询信息
        getaddressFindDate(UserModel.getUser().getToken(), ids);


        // Level 0 fills the province popup. This is its only call site, so the province items are
        // added once.
        getRegion("", 0);

        lnProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popwindowProvince.show(tvProvince);

            }
        });
        // The shown text, not a loaded list, decides whether the city popup may open.
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toString = tvProvince.getText().toString();
                if (!toString.equals("")) {
                    popwindowCity.show(tvCity);

                } else {
                    Toast.makeText(context, "请先选择省份", Toast.LENGTH_SHORT).show();
                }
            }
        });
        llDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toString = tvCity.getText().toString();
                if (!toString.equals("")) {

                    popwindowDistrict.show(tvDistrict);
                } else {
                    Toast.makeText(context, "请先选择市", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Checks run in a fixed order and stop at the first failure with a toast: name, mobile,
        // zip, province, city, district, then street address. The region values sent are the names
        // shown in the text views.
        butCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tvname = tvName.getText().toString();

                if (TextUtils.isEmpty(tvname)) {
                    ToastUtil.showToast(context, "姓名不能为空");
                    return;
                }

                String moblie = tvMobile.getText().toString();
                if (TextUtils.isEmpty(moblie)) {
                    ToastUtil.showToast(context, "手机号不能为空");
                    return;
                }
                String s = tvMobile.getText().toString();
                // Only entries longer than 11 characters are rejected. A 12-character number fails
                // here, while a 10-character one passes.
                if (s.length() > 11) {
                    ToastUtil.showToast(context, "手机号必须为" + "11位");
                    return;
                }

                String zip = tvZipcode.getText().toString();
                if (TextUtils.isEmpty(zip)) {
                    ToastUtil.showToast(context, "邮编不能为空");
                    return;
                }
                String s1 = tvProvince.getText().toString();
                if (TextUtils.isEmpty(s1)) {
                    ToastUtil.showToast(context, "请选择省");
                    return;
                }
                String s2 = tvCity.getText().toString();
                if (TextUtils.isEmpty(s2)) {
                    ToastUtil.showToast(context, "请选择市");
                    return;
                }
                String s3 = tvDistrict.getText().toString();
                if (TextUtils.isEmpty(s3)) {
                    ToastUtil.showToast(context, "请选择区");
                    return;
                }
                String tvadress = tvAddress.getText().toString();
                if (TextUtils.isEmpty(tvadress)) {
                    ToastUtil.showToast(context, "请输入完整信息");
                    return;
                }
                // flag already reflects the checkbox state through the listener from defa, so it
                // is sent as it is.
                Log.d("是否默认", "onClick: " + flag);


                //是否默认的地址选择
                String s4 = cb.getText().toString();
                //执行编辑
                getaddressListDate(UserModel.getUser().getToken(), ids, s1, s2, s3, tvname, moblie, tvadress, zip, flag);

            }
        });
    }
    //默认地址的点击事件
    public void defa() {
        // Sets flag to 1 when checked and 2 when unchecked. setChecked in the record loader also
        // fires this listener when it changes the state, so a saved "1" sets flag to 1.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    flag = 1;
                } else {
                    flag = 2;
                }
            }
        });
    }

    /**
     * Fetches the child regions of id and fills the popup for level: 0 is provinces, 1 is cities,
     * and any other value is districts. A response with a non-zero code, or with a null or empty
     * list, leaves both the data field and the popup as they were.
     */
    public void getRegion(String id, final int level) {
        HttpHelp.getInstance().create(RemoteApi.class).getRegion(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CompileProBean>>>(this, null) {
                    @Override
                    public void onNext(BaseBean<List<CompileProBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // Only code 0 counts as success. Any other code falls through silently,
                        // apart from what BaseSubscriber.onNext does.
                        if (listBaseBean.getCode() == 0) {
                            List<CompileProBean> beanlist = listBaseBean.data;
                            if (beanlist != null && beanlist.size() > 0) {
                                if (level == 0) {
                                    dataProvince = listBaseBean.data;

                                    // The province popup is not cleared before items are added, so
                                    // a second level-0 call would append a second set of items.
                                    for (int i = 0; i < dataProvince.size(); i++) {
                                        popwindowProvince.addAction(new ActionItem(CompileActivity.this, dataProvince.get(i).getName()));
                                    }
                                } else if (level == 1) {
                                    dataCity = listBaseBean.data;
                                    // City and district popups are cleared first so that positions
                                    // line up with the new list.
                                    popwindowCity.cleanAction();
                                    for (int i = 0; i < dataCity.size(); i++) {
                                        popwindowCity.addAction(new ActionItem(CompileActivity.this, dataCity.get(i).getName()));
                                    }
                                } else {
                                    // The else branch receives level 2 and any other level that is
                                    // not 0 or 1.
                                    dataDistrict = listBaseBean.data;
                                    popwindowDistrict.cleanAction();
                                    for (int i = 0; i < dataDistrict.size(); i++) {
                                        popwindowDistrict.addAction(new ActionItem(CompileActivity.this, dataDistrict.get(i).getName()));
                                    }
                                }

                            }

                        }

                    }

                    // Error handling is left entirely to BaseSubscriber.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 执行编辑
     */
    public void getaddressListDate(String toekn, String id, String province, String city, String region, String name
            , String mobile, String address, String zipcode, int defaultX) {

        // Sends the edited fields with defaultX as 1 or 2. On code 0 it shows a toast and starts
        // AddressActivity. Other codes do nothing here.
        HttpHelp.getInstance().create(RemoteApi.class).getaddressEdit(toekn, id, province, city, region, name, mobile, address, zipcode, defaultX)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<CompileBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<CompileBean> compileBeen) {


                        super.onNext(compileBeen);
                        // The response body is stored in data, but only the code decides whether
                        // to move on.
                        if (compileBeen.getCode() == 0) {
                            data = compileBeen.data;



                            ToastUtil.showToast(context, "保存成功");
                            startActivity(context, AddressActivity.class);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 地址查询,传入一个id,执行查询操作,返回一堆json数据
     *
     * @param id
     */
    public void getaddressFindDate(String toekn, String id) {

        // Looks up one address by token and ID. On code 0 it copies name, mobile, zip, region
        // names, street address and the default flag into the form.
        HttpHelp.getInstance().create(RemoteApi.class).getaddressFind(toekn, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<SingleBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<SingleBean> singleBeanBaseBean) {
                        super.onNext(singleBeanBaseBean);
                        if (singleBeanBaseBean.getCode() == 0) {
                            datas = singleBeanBaseBean.data;

                            //将信息展示出来
                            String name = datas.getName();
                            tvName.setText(name);
                            String mobile = datas.getMobile();
                            tvMobile.setText(mobile);
                            String zipcode = datas.getZipcode();
                            tvZipcode.setText(zipcode);
                            // Province, city and country are read without null checks, so the
                            // record must contain all three.
                            String name1 = datas.getProvince().getName();
                            String name2 = datas.getCity().getName();
                            String name3 = datas.getCountry().getName();
                            tvProvince.setText(name1);//省
                            tvCity.setText(name2);
                            tvDistrict.setText(name3);
                            String address = datas.getAddress();
                            tvAddress.setText(address);
                            String defaultX = datas.getDefaultX();
                            // "1" checks the box and "2" unchecks it. Any other value leaves the
                            // checkbox, and so flag, unchanged.
                            if (defaultX.equals("1")) {
                                cb.setChecked(true);
                            } else if (defaultX.equals("2")) {
                                cb.setChecked(false);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }




}
