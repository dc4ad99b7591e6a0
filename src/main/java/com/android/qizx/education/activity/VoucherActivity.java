/*
 * Shows a user's video and registration voucher amounts and redeems voucher codes. initView binds
 * the views and wires the exchange button, and getData loads the amounts through getCash. A click
 * sends the trimmed code through exchange, which on success clears the field and calls getCash
 * again. Both requests run on the io scheduler and report on the main thread, and both read the
 * token from the logged-in user at call time.
 */
package com.android.qizx.education.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.VoucherBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 代金券: shows the video and courseware voucher amounts (PersonalCenter/cash) and redeems a code
 * (PersonalCenter/excash); a successful redemption reloads the amounts.
 */
public class VoucherActivity extends BaseActivity {

    @BindView(R.id.tv_videomoney)
    TextView tvVideomoney;
    @BindView(R.id.tv_registermoney)
    TextView tvRegistermoney;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.but_exchange)
    Button butExchange;
    /**
     * Kept from ButterKnife.bind in initView and released in onDestroy.
     */
    Unbinder unbinder;

    @Override
    public int getContentView() {
        return R.layout.activity_voucher;
    }

    @Override
    public void initView() {
        // Binding comes first because every listener and response handler below reads the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("代金券");
        butExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an all-space code count as empty, so it is refused with a toast
                // instead of being sent.
                String code = edCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(context, "请输入兑换码");
                    return;
                }
                exchange(UserModel.getUser().getToken(), code);
            }
        });
    }

    @Override
    public void getData() {
        getCash(UserModel.getUser().getToken());
    }

    private void getCash(String token) {
        HttpHelp.getInstance().create(RemoteApi.class).getcash(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<VoucherBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<VoucherBean> bean) {
                        super.onNext(bean);
                        // Both amounts are shown only when the code is 0 and data is present;
                        // otherwise the server message is toasted and the previous texts stay.
                        if (bean.getCode() == 0 && bean.data != null) {
                            tvVideomoney.setText(bean.data.getVideomoney());
                            tvRegistermoney.setText(bean.data.getRegistermoney());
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

    /**
     * The token is final so the response handler can reuse it for the reload without reading the
     * user again.
     */
    private void exchange(final String token, String code) {
        HttpHelp.getInstance().create(RemoteApi.class).getexcash(token, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(context, null) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            ToastUtil.showToast(context, "兑换成功");
                            edCode.setText("");
                            // After a redemption the amounts change on the server, so they are
                            // fetched again rather than adjusted here.
                            getCash(token);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, so it runs only once the activity is destroyed.
        unbinder.unbind();
    }
}
