/*
 * Lets the user redeem a card. On a button press it reads a card number and a password from two
 * inputs and requires each to be exactly 15 characters. It then sends both, with the current
 * user's token, to the remote card request. The request runs on the IO scheduler and its result is
 * delivered on the main thread. A zero response code stores the returned data and opens a bottom
 * success dialog; any other code shows the server's message as a toast. getContentView binds the
 * input and button fields, so it has to run before initView or getData use them.
 */
package com.android.qizx.education.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardFragment extends BaseFragment {

    @BindView(R.id.ed_import)
    EditText edImport;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.but_commits)
    Button butCommits;
    private Unbinder unbinder;
    private Object data;


    @Override
    public View getContentView(FrameLayout views) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.cardfragment, views, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
    }

    @Override
    public void getData() {

        // getData sends nothing by itself; it only installs the click listener, and each press
        // validates the inputs and may start one request.
        butCommits.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String number = edImport.getText().toString();
                // The number must be exactly 15 characters, so an input of 14 or 16 characters
                // stops here with the same toast. An empty input has length 0 and is stopped by
                // the shorter-than-15 check.
                if (number.length() > 15) {
                    ToastUtil.showToast(getContext(), "卡号必须为15位");
                    return;
                }
                if (number.length() < 15) {
                    ToastUtil.showToast(getContext(), "卡号必须为15位");
                    return;
                }
                if (number.isEmpty()) {
                    ToastUtil.showToast(getContext(), "卡号不能为空");
                    return;
                }

                // The password gets the same exact-15 rule, checked only once the card number has
                // passed.
                String pwd = edPwd.getText().toString();
                if (pwd.length() > 15) {
                    ToastUtil.showToast(getContext(), "密码必须为15位");
                    return;
                }
                if (pwd.length() < 15) {
                    ToastUtil.showToast(getContext(), "密码必须为15位");
                    return;
                }
                if (pwd.isEmpty()) {
                    ToastUtil.showToast(getContext(), "密码不能为空");
                    return;
                }

                // The token is read from the current user at the moment of the click, not when the
                // fragment was created.
                getrechargeCardDate(number, pwd, UserModel.getUser().getToken());
            }
        });
    }

    /**
     * Results are observed on the main thread, so the callbacks can show toasts and dialogs
     * directly.
     */
    public void getrechargeCardDate(String number, String pwd, String token) {
        HttpHelp.getInstance().create(RemoteApi.class)
                .getrechargeCard(number, pwd, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        // Only code 0 counts as success; any other code shows the message text the
                        // server returned.
                        if (baseBean.getCode() == 0) {
                            CardFragment.this.data = baseBean.data;
                            CardFragment.this.getSucceed();
                        } else {
                            ToastUtil.showToast(CardFragment.this.getActivity(), baseBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures get only the base subscriber's handling; nothing further is
                        // shown here.
                        super.onError(e);

                    }
                });
    }

    /**
     * Each call builds a new dialog in the bottom-dialog style, holding the success layout. Its
     * button cancels that same dialog, which the listener captures as a final local.
     */
    private void getSucceed() {
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.successfully, null);
        Button but_coms = (Button) contentView.findViewById(R.id.but_coms);
        but_coms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        contentView.setLayoutParams(layoutParams);
        bottomDialog.show();

    }
}
