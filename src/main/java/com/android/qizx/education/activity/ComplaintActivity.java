/*
 * Takes a complaint or report from a form and posts it to the server in one request. initView
 * binds the views and points the submit button at commit. commit checks the text and the email,
 * turns the two radio choices into code strings, and disables the button while the request runs.
 * Both callbacks enable the button again. Code 0 closes the screen, and any other code shows the
 * server's message while the form stays filled.
 */
package com.android.qizx.education.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 投诉举报: a form sent with PersonalCenter/report. The kind ("1" complaint, "2" report) and the
 * subject ("1" course, "2" goods, "3" service, "4" other) come from the two radio groups; no photo
 * is sent. An empty text is refused with a toast.
 */
public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rg_catalog)
    RadioGroup rgCatalog;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.but_commit)
    Button butCommit;
    Unbinder unbinder;

    @Override
    public int getContentView() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        // The bind must run before any bound field is used. The Unbinder is kept so onDestroy can
        // release the fields.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("投诉举报");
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

    private void commit() {
        // The text is trimmed, so input made only of spaces counts as empty and is refused.
        String content = edContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(context, "请输入投诉内容");
            return;
        }
        String email = edEmail.getText().toString().trim();
        // The email is optional: empty passes, and otherwise it only has to contain "@". So "a@"
        // passes and "abc" is refused.
        if (!TextUtils.isEmpty(email) && !email.contains("@")) {
            ToastUtil.showToast(context, "请检查邮箱格式是否正确");
            return;
        }
        // Any choice other than rb_report sends "1", and so does no choice at all, where
        // getCheckedRadioButtonId returns -1.
        String reportype = rgType.getCheckedRadioButtonId() == R.id.rb_report ? "2" : "1";
        String typecatalog;
        // When nothing is checked the id is -1, which matches no branch and falls through to "1".
        int catalog = rgCatalog.getCheckedRadioButtonId();
        if (catalog == R.id.rb_goods) {
            typecatalog = "2";
        } else if (catalog == R.id.rb_service) {
            typecatalog = "3";
        } else if (catalog == R.id.rb_other) {
            typecatalog = "4";
        } else {
            typecatalog = "1";
        }
        // The button is disabled before the request so a second tap cannot send the same form
        // twice.
        butCommit.setEnabled(false);
        // The arguments go in the order email, content, empty string, trimmed name, kind, subject.
        // Work runs on an IO thread and the result is delivered on the main thread, so the
        // callbacks may touch views.
        HttpHelp.getInstance().create(RemoteApi.class)
                .ggetreport(email, content, "", edName.getText().toString().trim(), reportype, typecatalog)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(context, null) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        butCommit.setEnabled(true);
                        // Only code 0 counts as success. Any other code leaves the screen open so
                        // the user can edit and send again.
                        if (bean.getCode() == 0) {
                            ToastUtil.showToast(context, "提交成功");
                            finish();
                        } else {
                            ToastUtil.showToast(context, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The button is enabled again so the user can retry after a network
                        // failure.
                        butCommit.setEnabled(true);
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
