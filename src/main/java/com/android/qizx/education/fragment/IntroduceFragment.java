/*
 * Shows an expert's introduction text. getData takes the expert id from the host activity's intent
 * under "AttentionActivityID" and requests that expert's homepage with the user's token. On code
 * 0, the course text from the returned user info is put into tvContent; a network error only shows
 * a toast. initView hides the title bar and sets the loading layout to state 0.
 */
package com.android.qizx.education.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.AttentionDetailsBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntroduceFragment extends BaseFragment {
    /**
     * Only unbinder is assigned, in getContentView.
     */
    Unbinder unbinder, unbinder1;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private AttentionDetailsBean data;

    @Override
    public View getContentView(FrameLayout container) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.introduce, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        // 0: loading state
        loadingLayout.setStatus(0);

    }

    @Override
    public void getData() {
        // The id comes from the activity that hosts this fragment, so that activity has to put
        // this extra into its starting intent.
        String stringExtra = getActivity().getIntent().getStringExtra("AttentionActivityID");

        // The token of the current user goes with the request, so UserModel must hold a user by
        // the time getData runs.
        getexpertHomepageDate(UserModel.getUser().getToken(), stringExtra);
    }

    /**
     * 专家简介
     */

    private void getexpertHomepageDate(String token, String id) {
        // The call runs on the IO scheduler and its result is delivered on the main thread, so
        // onNext can write to tvContent.
        HttpHelp.getInstance().create(RemoteApi.class).getexpertHomepage(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<AttentionDetailsBean>>(mContext, null) {
                    @Override
                    public void onNext(BaseBean<AttentionDetailsBean> bean) {
                        super.onNext(bean);
                        // Only code 0 updates the text; other codes leave tvContent as it was and
                        // show no message.
                        if (bean.getCode() == 0) {
                            data = bean.data;
                            // The text shown is the course content inside the returned userinfo
                            // object; the other parts of the response are kept in data but not
                            // shown here.
                            String course_con = data.getUserinfo().getCourse_con();
                            tvContent.setText(course_con);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, a network failure also shows a toast.
                        ToastUtil.showToast(mContext, "网络连接失败");
                    }
                });
    }

}
