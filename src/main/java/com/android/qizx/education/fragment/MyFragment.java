/*
 * Shows the logged-in user's avatar, name and signature, and sends taps on the account menu
 * entries to their activities. The profile is fetched by getData. getData also runs on every
 * UpdateInformationEvent from the event bus. The fragment registers for these events while its
 * content view is built and unregisters in onDestroy. The study-hours entry first asks the server
 * for an address and then opens it in a web page; every other entry starts its activity directly.
 */
package com.android.qizx.education.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.AboutActivity;
import com.android.qizx.education.activity.AttentionActivity;
import com.android.qizx.education.activity.CollectActivity;
import com.android.qizx.education.activity.ComplaintActivity;
import com.android.qizx.education.activity.CourseActivity;
import com.android.qizx.education.activity.InstructionsActivity;
import com.android.qizx.education.activity.InvoiceActivity;
import com.android.qizx.education.activity.NewsActivity;
import com.android.qizx.education.activity.OrderActivity;
import com.android.qizx.education.activity.PersonalActivity;
import com.android.qizx.education.activity.QueryActivity;
import com.android.qizx.education.activity.SetTingActivity;
import com.android.qizx.education.activity.ShopCarActivity;
import com.android.qizx.education.activity.VoucherActivity;
import com.android.qizx.education.activity.WalletActivity;
import com.android.qizx.education.activity.WebActivity;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.PersonaldataBean;
import com.android.qizx.education.bean.SchoolBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.event.UpdateInformationEvent;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.EventBusUtil;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the binding made in onCreateView.
     */
    Unbinder unbinder1;
    @BindView(R.id.im_portrait)
    ImageView imPortrait;
    @BindView(R.id.im_news)
    ImageView imMews;
    @BindView(R.id.im_setting)
    ImageView imSetting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    /**
     * Holds the binding made in getContentView.
     */
    Unbinder unbinder;
    @BindView(R.id.ln_instructions)
    LinearLayout lnInstructions;
    @BindView(R.id.select_line)
    View SelectLine;
    /**
     * Last successful profile reply; its picture, name and signature are copied into the fields
     * below.
     */
    private PersonaldataBean data;
    /**
     * Static and public, so it holds the name from the latest successful profile load, shared by
     * all instances and readable from other classes.
     */
    public static String name;
    /**
     * url holds the address from the last study-hours reply; content holds the profile signature.
     */
    private String content,url;
    private String pic;
    /**
     * Last successful study-hours reply.
     */
    private SchoolBean  datas;

    @Override
    public View getContentView(FrameLayout parent) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_my, parent, false);
        // This first binding makes the fields available before onCreateView binds again; it is
        // unbound in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        // This registration pairs with the unregister in onDestroy.
        EventBusUtil.register(this);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
    /**
     * Delivered on the main thread; any profile update event reloads the whole profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInFormation(UpdateInformationEvent informationEvent) {
        getData();
    }
    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        // Plain listeners for the news and settings icons; both these and the annotated click
        // method open the same activities for these two ids.
        imMews.setOnClickListener(this);
        imSetting.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // Without a login, nothing is fetched and the views keep whatever they show.
        if (UserModel.isLogin()) {
        getUserName(UserModel.getUser().getToken());
        }
    }

    private void getUserName(String token) {
        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .getpersonaldata(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<PersonaldataBean>>(mContext, null) {

                    @Override
                    public void onNext(BaseBean<PersonaldataBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            data = bean.data;
                            // The fields are updated even if the views are gone; only the display
                            // step is skipped.
                            pic = data.getPic();
                            name = data.getName();
                            content = data.getContent();
                            // tvName is null after unbinding, so a reply that arrives once the
                            // view is destroyed only updates the fields.
                            if (tvName != null) {
                                // The picture path is appended to a fixed host to form the avatar
                                // address.
                                GlideUtil.displayAvatar(mContext, "http://www.app-host.example" + pic, imPortrait);
                                tvName.setText(name);
                                tvSignature.setText(content);
                            }

                        }
                        // Logged for every reply, whatever its code.
                        Log.e("onNext", "" + bean.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a toast is shown; the views keep the previous profile.
                        ToastUtil.showToast(mContext, "网络连接失败");
                    }
                });
    }

    /**
     * Every listed id has a case below; each tap goes to one activity or request.
     */
    @OnClick({R.id.ln_period, R.id.ln_wallet, R.id.tv_attention, R.id.ln_shopping,
            R.id.ln_course,R.id.ln_query,R.id.ln_complaint,R.id.ln_order, R.id.ln_invoice,
            R.id.ln_voucher, R.id.im_personal, R.id.ll_editmessage, R.id.im_news,R.id.ln_about, R.id.ln_collect,R.id.im_setting,R.id.ln_instructions})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ln_period:
                // Needs a stored user, since the token is read directly; nothing opens until the
                // reply returns an address.
                getmySchoolHoursDate(UserModel.getUser().getToken());

                break;
            case R.id.tv_attention:
                startActivity(new Intent(getActivity(), AttentionActivity.class));
                break;
            case R.id.ln_shopping:
                startActivity(new Intent(getActivity(), ShopCarActivity.class));
                break;
            // The portrait and the edit-message row both open the personal screen.
            case R.id.im_personal:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.ll_editmessage:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.ln_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ln_collect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.im_news:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.im_setting:
                startActivity(new Intent(getActivity(), SetTingActivity.class));
                break;
            case R.id.ln_course:
                startActivity(new Intent(getActivity(), CourseActivity.class));
                break;
            case R.id.ln_voucher:
                startActivity(new Intent(getActivity(), VoucherActivity.class));
                break;
            case R.id.ln_order:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.ln_invoice:
                startActivity(new Intent(getActivity(), InvoiceActivity.class));
                break;
            case R.id.ln_wallet:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.ln_query:
                startActivity(new Intent(getActivity(), QueryActivity.class));
                break;
            case R.id.ln_complaint:
                startActivity(new Intent(getActivity(), ComplaintActivity.class));
                break;
            case R.id.ln_instructions:
                startActivity(new Intent(getActivity(), InstructionsActivity.class));
                break;

        }

    }
//用户学时
    private void getmySchoolHoursDate(String token) {

        HttpHelp.getInstance()
                .create(RemoteApi.class)
                .getmySchoolHours(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<SchoolBean>>(mContext, null) {
                    @Override
                    public void onNext(BaseBean<SchoolBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            datas = bean.data;
                            url = datas.getUrl();
                            // A null address opens nothing and shows no message.
                            if (url != null) {
                                WebActivity.startActivity(mContext,"我的学时","http://"+url);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The toast is the only feedback; no page opens.
                        ToastUtil.showToast(mContext, "网络连接失败");
                    }
                });
    }
    @Override
    public void onClick(View v) {
        // Handles only the two icons that initView gave plain listeners.
        switch (v.getId()) {
            case R.id.im_news:
                startActivity(new Intent(getContext(), NewsActivity.class));
                break;
            case R.id.im_setting:
               startActivity(new Intent(getContext(), SetTingActivity.class));
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater,container,savedInstanceState);
        // Second binding onto the same fields; both bindings are unbound in onDestroyView.
        unbinder1 = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
        unbinder.unbind();
    }
}
