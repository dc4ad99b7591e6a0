package com.android.qizx.education.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.RegisterActivity;
import com.android.qizx.education.activity.WebActivity;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.ProtocolBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One tab of the expert application: the form (name, phone, email, field) and
 * the settlement agreement. The argument "live" is "1" for the tab that opens live streaming and
 * null for the one that does not; the live tab shows a note about it. The agreement link and the
 * submission both go to Indexlication/expertSettled; the link opens the agreement it returns.
 */
public class ExpertApplyNoLiveFragment extends BaseFragment {

    @BindView(R.id.tv_live_tip)
    TextView tvLiveTip;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phoneNumber)
    EditText edPhoneNumber;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.ed_field)
    EditText edField;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.but_commit)
    Button butCommit;
    Unbinder unbinder;

    /**
     * "1" for the live-streaming tab, null otherwise.
     */
    public static ExpertApplyNoLiveFragment getFragmentInstance(String live) {
        ExpertApplyNoLiveFragment fragment = new ExpertApplyNoLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("live", live);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getContentView(FrameLayout container) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_expert_apply_no_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        String live = getArguments() == null ? null : getArguments().getString("live");
        tvLiveTip.setVisibility("1".equals(live) ? View.VISIBLE : View.GONE);
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProtocol();
            }
        });
        butCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    @Override
    public void getData() {

    }

    private void showProtocol() {
        HttpHelp.getInstance().create(RemoteApi.class).expertSettled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ProtocolBean>>(mContext, null) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0 && bean.data != null) {
                            WebActivity.startActivity(mContext, "专家入驻协议", "http://" + bean.data.getUrl());
                        } else {
                            ToastUtil.showToast(mContext, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(mContext, "网络连接失败");
                    }
                });
    }

    private void commit() {
        if (TextUtils.isEmpty(edName.getText().toString().trim())) {
            ToastUtil.showToast(mContext, "请输入姓名");
            return;
        }
        if (!Pattern.matches(RegisterActivity.REGEX_MOBILE, edPhoneNumber.getText().toString().trim())) {
            ToastUtil.showToast(mContext, "请检验手机号码格式是否正确");
            return;
        }
        String email = edEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email) || !email.contains("@")) {
            ToastUtil.showToast(mContext, "请检查邮箱格式是否正确");
            return;
        }
        if (TextUtils.isEmpty(edField.getText().toString().trim())) {
            ToastUtil.showToast(mContext, "请输入专业领域");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.showToast(mContext, "请阅读并同意专家入驻协议");
            return;
        }
        butCommit.setEnabled(false);
        HttpHelp.getInstance().create(RemoteApi.class).expertSettled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ProtocolBean>>(mContext, null) {
                    @Override
                    public void onNext(BaseBean<ProtocolBean> bean) {
                        super.onNext(bean);
                        if (butCommit != null) {
                            butCommit.setEnabled(true);
                        }
                        if (bean.getCode() == 0) {
                            ToastUtil.showToast(mContext, "申请已提交，请等待审核");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtil.showToast(mContext, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (butCommit != null) {
                            butCommit.setEnabled(true);
                        }
                        ToastUtil.showToast(mContext, "网络连接失败");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
