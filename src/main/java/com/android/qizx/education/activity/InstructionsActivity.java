/*
 * Drives a contribution form where the user fills in personal details, picks a province, city and
 * district from three chained pop-up lists, and sends the entry to the server. When data loading
 * starts, it fetches the template and notice links and the top-level province list at the same
 * time. Each region pick fetches the next level, and that reply replaces the next pop-up's items.
 * The three region lists are shared state: a pop-up's click position indexes its matching list, so
 * items must be added in list order. Submission runs only when every field is non-empty.
 */
package com.android.qizx.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CompileProBean;
import com.android.qizx.education.bean.InstructionsBean;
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

public class InstructionsActivity extends BaseActivity{
    @BindView(R.id.ed_name)
    EditText edName;       //姓名
    @BindView(R.id.ed_mobile)
    EditText edMobile;        //手机号
    @BindView(R.id.ed_email)
    EditText edEmail;          //邮箱
    @BindView(R.id.ed_numbers)
    EditText edNumbers;        //证件编号
    @BindView(R.id.ed_saveid)
    EditText edSaveid;         //省
    @BindView(R.id.ed_districtid)
    EditText edDistrictid;     //市
    @BindView(R.id.ed_countyid)
    EditText edCountyid;       //区
    @BindView(R.id.ed_company)
    EditText edCompany;        //单位名称
    @BindView(R.id.ed_file)
    EditText edFile;          //上传文件

    @BindView(R.id.but_cancel)
    Button butCancel;         //取消
    @BindView(R.id.but_uploading)
    Button butUploading;      //上传
    @BindView(R.id.ed_verification)
    EditText edVerification;       //验证码
    @BindView(R.id.download)
    EditText download;        //下载
    @BindView(R.id.ed_contribute)
    EditText edContribute;         //投稿须知
    @BindView(R.id.ln_Province)
    LinearLayout lnProvince;
    @BindView(R.id.ll_City)
    LinearLayout llCity;
    @BindView(R.id.ll_District)
    LinearLayout llDistrict;

    private PullDownPopAddress popwindowProvince;
    /**
     * Region rows from the last successful fetch at each level. Pop-up click positions index into
     * these lists, and each stays null until its fetch returns non-empty data.
     */
    private List<CompileProBean> dataProvince;
    private List<CompileProBean> dataCity;
    private List<CompileProBean> dataDistrict;

    private PullDownPopAddress popwindowCity;
    private PullDownPopAddress popwindowDistrict;
    private String idCity="";
    /**
     * Template URL set by getsubmissionDate. It stays null until that request succeeds with code
     * 0, and is handed to WebActivity as it stands.
     */
    private String dataDownload;
    private String explain;

    @Override
    public int getContentView() {
        return R.layout.activity_instructions;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("教育投稿");

        // Each pop-up starts empty and is filled only by getRegion at its own level, so all three
        // must exist before any region response arrives.
        popwindowProvince = new PullDownPopAddress(context, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popwindowProvince.setItemOnClickListener(new PullDownPopAddress.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // position is an index into dataProvince. For example, picking the third item
                // shows the name of dataProvince.get(2) and requests its children with level 1,
                // which routes the reply to the city list.
                edSaveid.setText(dataProvince.get(position).getName());
                edDistrictid.setText("");
                edCountyid.setText("");
                String id = dataProvince.get(position).getId();
                // A region without an id ends the chain here: its name is shown, but no city list
                // is fetched.
                if (!StringUtil.isEmpty(id)){
                    getRegion(id,1);
                }
            }
        });

        popwindowCity = new PullDownPopAddress(context, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popwindowCity.setItemOnClickListener(new PullDownPopAddress.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                edDistrictid.setText(dataCity.get(position).getName());
                edCountyid.setText("");
                String id = dataCity.get(position).getId();
                if (!StringUtil.isEmpty(id)){
                    // Level 2 falls into getRegion's final branch, so the reply fills the district
                    // pop-up.
                    getRegion(id,2);
                }

            }
        });
        popwindowDistrict = new PullDownPopAddress(context, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popwindowDistrict.setItemOnClickListener(new PullDownPopAddress.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Districts are the last level, so a pick only writes the name and fetches
                // nothing.
                edCountyid.setText(dataDistrict.get(position).getName());
            }
        });


    }

    @Override
    public void getData() {
        // Both requests start at once and may finish in either order; the empty pid with level 0
        // asks for the top-level province list.
        getsubmissionDate();
        getRegion("",0);
        //省份
        lnProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwindowProvince.show(edSaveid);
            }
        });
        //市
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard checks only that a province name is shown, not that the city list has
                // arrived, so the pop-up can still be empty while that fetch is pending.
                if(!edSaveid.getText().toString().equals("")){
                    popwindowCity.show(edDistrictid);
                }else {
                    Toast.makeText(context,"请先选择省份",Toast.LENGTH_SHORT).show();
                }
            }
        });
        //区
        llDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!edDistrictid.getText().toString().equals("")){
                    popwindowDistrict.show(edCountyid);
                }else {
                    Toast.makeText(context,"请先选择市",Toast.LENGTH_SHORT).show();
                }
            }
        });

        butUploading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are checked in screen order, and the first empty one shows its message
                // and stops. For example, with name and mobile filled but email blank, only the
                // email message appears and nothing is sent.
                String name = edName.getText().toString();
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showToast(context,"姓名不能为空");
                    return;
                }
                String mobile = edMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)){
                    ToastUtil.showToast(context,"手机号不能为空");
                    return;
                }
                String email = edEmail.getText().toString();
                if (TextUtils.isEmpty(email)){
                    ToastUtil.showToast(context,"邮箱不能为空");
                    return;
                }
                String number = edNumbers.getText().toString();
                if (TextUtils.isEmpty(number)){
                    ToastUtil.showToast(context,"证件编号不能为空");
                    return;
                }
                // The region values are the names the pop-ups wrote into these fields.
                String saveid = edSaveid.getText().toString();
                if (TextUtils.isEmpty(saveid)){
                    ToastUtil.showToast(context,"省不能为空");
                    return;
                }
                String districtid =  edDistrictid.getText().toString();
                if (TextUtils.isEmpty(districtid)){
                    ToastUtil.showToast(context,"市不能为空");
                    return;
                }
                String countyid = edCountyid.getText().toString();
                if (TextUtils.isEmpty(countyid)){
                    ToastUtil.showToast(context,"区不能为空");
                    return;
                }
                String company = edCompany.getText().toString();
                if (TextUtils.isEmpty(company)){
                    ToastUtil.showToast(context,"单位名称不能为空");
                    return;
                }
                String file = edFile.getText().toString();
                if (TextUtils.isEmpty(file)){
                    ToastUtil.showToast(context,"上传文件不能为空");
                    return;
                }
                String verification = edVerification.getText().toString();
                if (TextUtils.isEmpty(verification)){
                    ToastUtil.showToast(context,"验证码不能为空");
                    return;
                }

                //投稿
                getcontributionDate(name,mobile,email,number,saveid,districtid,countyid,company,file);

            }
        });
        butCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context,"取消上传");
                // Closes the screen without sending any request.
                finish();
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever getsubmissionDate stored; if that reply has not arrived, the
                // value is null.
                WebActivity.startActivity(context,"标准稿件模板",dataDownload);
            }
        });
        edContribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startActivity(context,"投稿须知",explain);
            }
        });
    }

    public void getsubmissionDate() {

        // Runs the request on the IO scheduler and delivers the result on the main thread, so the
        // link fields are written on the same thread the click handlers read them from.
        HttpHelp.getInstance().create(RemoteApi.class).getsubmission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<InstructionsBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<InstructionsBean> response) {
                        super.onNext(response);
                        // Only code 0 updates the links; any other code leaves earlier values as
                        // they were, and errors go to BaseSubscriber through super.onError.
                        if (response.getCode()== 0){
                            InstructionsBean data = response.data;
                            dataDownload = data.getDownload();
                            explain = data.getExplain();

                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the nine values as given. A success toast appears only when the reply code is 0, and
     * the form stays open either way.
     */
    public void getcontributionDate(String name, String mobile, String email, String cetid, String saveid, String districtid, String countyid, String company, String resourceUrl) {

        HttpHelp.getInstance().create(RemoteApi.class).getcontribution(name, mobile, email, cetid, saveid, districtid, countyid, company, resourceUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<Object>>(this, null) {
                    @Override
                    public void onNext(BaseBean<Object> response) {
                        super.onNext(response);
                        if (response.getCode()== 0){

                            ToastUtil.showToast(context,"上传成功");


                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 地区
     * @param pid 上级地区 id，空串取省份
     * @param level 0 省，1 市，其他为区
     */

    public void getRegion(String pid, final int level) {

        // level is final so the callback can read it. It selects which list and pop-up the reply
        // fills, and any value other than 0 or 1 is treated as district.
        HttpHelp.getInstance().create(RemoteApi.class).getRegion(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CompileProBean>>>(this, null) {
                    @Override
                    public void onNext(BaseBean<List<CompileProBean>> response) {
                        super.onNext(response);
                        // Code 0 marks success; other codes leave the lists and pop-ups unchanged.
                        if (response.getCode()== 0){

                            // A null or empty reply changes nothing, so the earlier list and
                            // pop-up items stay in place.
                            if (response.data!=null&&response.data.size()>0){
                                if (level==0){
                                    dataProvince = response.data;
                                    for(int i=0;i<dataProvince.size();i++){
                                        // Items are added in list order, which keeps pop-up
                                        // positions aligned with dataProvince indexes.
                                        popwindowProvince.addAction(new ActionItem(InstructionsActivity.this,dataProvince.get(i).getName()));
                                    }
                                }else if (level==1){
                                    dataCity = response.data;
                                    popwindowCity.cleanAction();
                                    for(int i=0;i<dataCity.size();i++){
                                        popwindowCity.addAction(new ActionItem(InstructionsActivity.this,dataCity.get(i).getName()));
                                    }
                                }else {
                                    dataDistrict = response.data;
                                    popwindowDistrict.cleanAction();
                                    for(int i=0;i<dataDistrict.size();i++){
                                        popwindowDistrict.addAction(new ActionItem(InstructionsActivity.this,dataDistrict.get(i).getName()));
                                    }
                                }

                            }

                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
