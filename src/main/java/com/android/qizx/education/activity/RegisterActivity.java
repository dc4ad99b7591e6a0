/*
 * Runs a registration form. The user picks an identity, an optional grade, a province, city and
 * county, and a school or organisation from lists the server sends. Then they enter a phone
 * number, SMS code and password and submit everything in one request. Each picker fetches a list
 * of IdentityBean through RemoteApi on the io scheduler, gets it on the main thread and hands it
 * to addPopu, which shows a PullDownPopup. On a pick, addPopu writes the item's title as the
 * view's text and its id as the view's tag. Those tags are the shared state: later requests read
 * parent choices from them, a new province or city clears the levels below, and the school list,
 * search and submit wait until identity, province, city and county are all set. Typing in the
 * school field starts a live search through the TextWatcher methods, which isStudent attaches only
 * for the student identity.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.IdentityBean;
import com.android.qizx.education.bean.ProtocolBean;
import com.android.qizx.education.bean.VerificationBean;
import com.android.qizx.education.bean.login.UserBean;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.PullDownPopup;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.PopwindowUtils.ActionItem;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_web)
    TextView tvWeb;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    /**
     * Holds the ButterKnife binding made in initView; onDestroy unbinds it, which sets the bound
     * view fields back to null, a state the countdown in setTimer checks before touching tvTime.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.v_school)
    View vSchool;
    /**
     * Last list fetched by the school picker button; onIndex only checks whether it is null.
     */
    private List<IdentityBean> data;
    /**
     * The popup currently built by addPopu; each call replaces it, and its dismiss listener sets
     * the field back to null.
     */
    PullDownPopup pullDownPopup;
    //这是手机号验证的正则表达式
    public static final String REGEX_MOBILE = "^[1][3578][0-9]{9}$";
    /**
     * Stores the code returned with a successful verification request.
     */
    private String verification;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_nickname)
    EditText edNickname;
    @BindView(R.id.ed_mailbox)
    EditText edMailbox;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.ed_school)
    EditText edSchool;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ed_phoneNumber)
    EditText edPhoneNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_get_verification)
    LinearLayout tvGetVerification;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.ed_confirm_password)
    EditText edConfirmPassword;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.ed_verification)
    EditText edVerification;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;
    @BindView(R.id.ll_isHide)
    LinearLayout llIsHide;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_county)
    LinearLayout llCounty;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    /**
     * Province list cached after the first fetch, so later taps on the province field reopen the
     * popup without a new request.
     */
    private List<IdentityBean> data1;
    /**
     * Id of the school picked from a popup anchored on llSchool, sent as school_id; isStudent
     * resets it to empty on every identity change, so a school name typed by hand goes with an
     * empty id.
     */
    private String mid = "";
    boolean canRequestSchool = true;//控制快速连续点击

    /**
     * Binding must come first because every listener below reads the bound fields. The tag on
     * ivCheck holds the agreement checkbox state and starts as true, so the agreement begins
     * accepted.
     */
    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        tvCity.setClickable(false);
        tvCounty.setClickable(false);

        loadingLayout.setStatus(0);
        titleBar.setTitleText("");
        ivCheck.setTag(true);
        // These listeners are set after ButterKnife.bind, and a view holds only one
        // OnClickListener, so they replace the ones bound for the same ids: a city or county tap
        // runs onClickTvCity or onTvCounty.
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTvCity(v);
            }
        });
        tvCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTvCounty(v);
            }
        });
        titleBar.setVisibility(View.GONE);
        // Guards the school field: until identity, province, city and county all have tags, the
        // touch is used up with a toast naming the first missing choice, so the field cannot take
        // focus. Once all are set, the edSchool tag is cleared to null, which lets
        // afterTextChanged search again after a popup pick has set it.
        edSchool.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (tvIdentity.getTag() != null) {
                    if (tvProvince.getTag() != null) {
                        if (tvCity.getTag() != null) {
                            if (tvCounty.getTag() != null) {
                                edSchool.setTag(null);
                                return false;
                            } else {
                                ToastUtil.showToast(context, "请选择区县");
                                return true;
                            }
                        } else {
                            ToastUtil.showToast(context, "请选择城市");
                            return true;
                        }
                    } else {
                        ToastUtil.showToast(context, "请选择省份");
                        return true;
                    }
                } else {
                    ToastUtil.showToast(context, "请选择身份");
                    return true;
                }
            }
        });
        ivSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //可以点击时
                if (canRequestSchool) {
                    //禁止点击
                    canRequestSchool = false;
                    //1秒后可点击
                    final Timer schoolTimer = new Timer();
                    // The timer runs on its own thread and cancels itself after re-enabling taps,
                    // so each accepted tap creates one short-lived Timer and taps inside the 1000
                    // ms window are ignored.
                    schoolTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            canRequestSchool = true;
                            schoolTimer.cancel();
                        }
                    }, 1000);
                    ToastUtil.showToast(context, "加载");
                    onivSchool();
                }

            }
        });

    }

    /**
     * Fetches schools for the current identity, province, city and county tags, using the same
     * four checks in the same order as the touch guard, and shows them under llSchool; because
     * llSchool is the anchor, a pick also sets mid. Each tag is joined with "" to make a String,
     * so the null checks above keep the text "null" from being sent.
     */
    private void onivSchool() {
        if (tvIdentity.getTag() != null) {
            if (tvProvince.getTag() != null) {
                if (tvCity.getTag() != null) {
                    if (tvCounty.getTag() != null) {
                        HttpHelp.getRetrofit(context).create(RemoteApi.class).school(tvIdentity.getTag()+"",tvProvince.getTag()+"",tvCity.getTag()+"",tvCounty.getTag()+"")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                                    @Override
                                    public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                                        super.onNext(listBaseBean);
                                        if (listBaseBean.getCode() == 0) {
                                            // Kept so onIndex can tell whether the picker list was
                                            // ever loaded.
                                            data = listBaseBean.data;
                                            addPopu(listBaseBean.data, edSchool, llSchool);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                    } else {
                        ToastUtil.showToast(context, "请选择区县");
                    }
                } else {
                    ToastUtil.showToast(context, "请选择城市");
                }
            } else {
                ToastUtil.showToast(context, "请选择省份");
            }
        } else {
            ToastUtil.showToast(context, "请选择身份");
        }
    }

    /**
     * Loads counties by the city's id tag, so a county list cannot load until a city has been
     * picked; the popup is anchored on llCounty.
     */
    private void onTvCounty(View v) {
        if (tvCity.getTag() != null) {
            HttpHelp.getRetrofit(context).create(RemoteApi.class).county(tvCity.getTag()+"").subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                                @Override
                                public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                                    super.onNext(listBaseBean);
                                    if (listBaseBean.getCode() == 0) {
                                        addPopu(listBaseBean.data, v, llCounty);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
        } else {
            ToastUtil.showToast(context, "请选择城市");
        }
    }

    /**
     * Loads the cities of the chosen province by its id tag and shows them under llCity; picking
     * one makes addPopu clear the county.
     */
    private void onClickTvCity(View view) {
        if (tvProvince.getTag() != null) {
            HttpHelp.getRetrofit(context).create(RemoteApi.class).district(tvProvince.getTag()+"").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                        @Override
                        public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                            super.onNext(listBaseBean);
                            if (listBaseBean.getCode() == 0) {
                                addPopu(listBaseBean.data, view, llCity);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            ToastUtil.showToast(context, "请选择省份");
        }
    }


    /**
     * 判断学生还是机构
     *
     * @param index
     */
    public void isStudent(String index) {
        // Called from addPopu with the picked identity's id; the school text and mid are cleared
        // first so a school chosen under a previous identity is not submitted.
        edSchool.setText("");
        mid = "";
        if (index.equals("1")) {//学生  index为数字1为学生身份
            tvSchool.setText("学校");
            vSchool.setVisibility(View.VISIBLE);
            ivSchool.setVisibility(View.VISIBLE);
            edSchool.setHint("请输入学校或右侧选择学校");
            // The watcher is removed before it is added, so repeated student picks never register
            // it twice, which would send two searches per keystroke. If the watcher was already
            // attached, the setText("") above fired afterTextChanged with length 0, which set flag
            // to 0 and sent nothing because 0 < 0 is false. The visibility check skips attaching
            // if an organisation was picked during the 500 ms.
            edSchool.postDelayed(new Runnable() {
                @Override
                public void run() {
                    edSchool.removeTextChangedListener(RegisterActivity.this);
                    if (ivSchool.getVisibility() == View.VISIBLE) {
                        edSchool.addTextChangedListener(RegisterActivity.this);
                    }
                }
            }, 500);
        } else {//机构
            tvSchool.setText("机构");
            // Organisations get no live search and no picker button, so only the typed name is
            // sent.
            edSchool.removeTextChangedListener(this);
            vSchool.setVisibility(View.GONE);
            ivSchool.setVisibility(View.GONE);
            edSchool.setHint("请输入学校或单位名称");
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void getData() {
        // This is the only wiring done here; every picker list is loaded on demand when its field
        // is tapped.
        tvWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpHelp.getInstance().create(RemoteApi.class).instruction().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<ProtocolBean>>(context, null) {
                            @Override
                            public void onNext(BaseBean<ProtocolBean> protocolBeanBaseBean) {
                                super.onNext(protocolBeanBaseBean);
                                if (protocolBeanBaseBean.getCode() == 0) {
                                    Intent intent = new Intent(context, WebActivity.class);
                                    intent.putExtra("url", "http://" + protocolBeanBaseBean.data.getUrl());
                                    intent.putExtra("title", "注册协议");
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showToast(context, "" + protocolBeanBaseBean.message);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtil.showToast(context, "" + e.getLocalizedMessage());
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound fields; a countdown still running then
        // sees tvTime as null and cancels itself.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_check, R.id.tv_identity, R.id.tv_grade, R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_register, R.id.tv_get_verification, R.id.tv_login
    })
    public void onViewClicked(View view) {
        // One handler serves all bound ids; each picker case requests its list and passes the
        // tapped view as the field to fill and a container as the popup anchor.
        switch (view.getId()) {
            case R.id.iv_check:
                // The tag holds the checkbox state: a false tag turns it checked (true), anything
                // else turns it unchecked (false), and tv_register later reads this tag as a
                // boolean.
                if (ivCheck.getTag() != null && !(boolean) ivCheck.getTag()) {
                    ivCheck.setBackgroundResource(R.drawable.check_shape);
                    ivCheck.setTag(true);
                } else {
                    ivCheck.setBackgroundResource(R.drawable.check_rectangle);
                    ivCheck.setTag(false);
                }
                break;
            case R.id.tv_identity:
                //选择身份
                HttpHelp.getRetrofit(context).create(RemoteApi.class).identity().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                            @Override
                            public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                                super.onNext(listBaseBean);
                                if (listBaseBean.getCode() == 0) {
                                    addPopu(listBaseBean.data, view, llIdentity);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                break;
            // Grades depend on the identity, so the identity tag is sent, and it is null if no
            // identity has been picked; the popup is anchored on llIsHide, the row shown only
            // after a school-type identity.
            case R.id.tv_grade:
                //选择年级
                HttpHelp.getRetrofit(context).create(RemoteApi.class).phase((String) tvIdentity.getTag()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                            @Override
                            public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                                super.onNext(listBaseBean);
                                if (listBaseBean.getCode() == 0) {
                                    addPopu(listBaseBean.data, view, llIsHide);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                break;
            case R.id.tv_province:
                // The first tap fetches the list and stores it in data1; later taps reuse it
                // without a request.
                if (data1 == null) {
                    HttpHelp.getRetrofit(context).create(RemoteApi.class).save().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {

                                @Override
                                public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                                    super.onNext(listBaseBean);
                                    data1 = listBaseBean.data;
                                    if (listBaseBean.getCode() == 0) {
                                        addPopu(listBaseBean.data, view, llProvince);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                } else {
                    addPopu(data1, view, llProvince);
                }
                break;
            case R.id.tv_city:
                String tprovince = tvProvince.getText().toString();
                if (tprovince != null) {
                    HttpHelp.getRetrofit(context).create(RemoteApi.class).district(tvProvince.getText().toString()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                                @Override
                                public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                                    super.onNext(listBaseBean);
                                    if (listBaseBean.getCode() == 0) {
                                        addPopu(listBaseBean.data, view, llCity);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                } else {
                    ToastUtil.showToast(context, "请选择省份");
                }
                break;
            case R.id.tv_county:

                Log.e("tv_county", tvCity.getText().toString() + "");
                if (tvCity.getTag() != null) {
                    HttpHelp.getRetrofit(context).create(RemoteApi.class).county(tvCity.getTag()+"").subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                                @Override
                                public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                                    super.onNext(listBaseBean);
                                    if (listBaseBean.getCode() == 0) {
                                        addPopu(listBaseBean.data, view, llCounty);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                } else {
                    ToastUtil.showToast(context, "请选择城市");
                }
                break;
            case R.id.tv_register:
                // Checks run in stages so the toast names the first group that fails: name,
                // nickname and a matching email, then identity and location, then phone details
                // and passwords, then length and agreement.
                if (isSuccess(edName) &&
                        isSuccess(edNickname) && isSuccess(edMailbox) && isstr(edMailbox.getText().toString().trim())) {
                    // Because && binds tighter than ||, this passes if the identity tag is set and
                    // the grade row is hidden, or the grade tag is set and the grade row is
                    // hidden, or the school text, province, city and county are all set. For
                    // example, a student whose grade row is showing must satisfy the third group.
                    if (!TextUtils.isEmpty((String) tvIdentity.getTag()) && isllIsHide(llIsHide)
                            || !TextUtils.isEmpty((String) tvGrade.getTag()) && isllIsHide(llIsHide)
                            || !TextUtils.isEmpty(edSchool.getText().toString().trim()) && !TextUtils.isEmpty((String) tvProvince.getTag()) &&
                            !TextUtils.isEmpty((String) tvCity.getTag()) && !TextUtils.isEmpty((String) tvCounty.getTag())) {
                        // The phone number is matched untrimmed against REGEX_MOBILE, while the
                        // two passwords are trimmed before they are compared.
                        if (isSuccess(edPhoneNumber) && isSuccess(edVerification) && isMobile(edPhoneNumber.getText().toString()) &&
                                isSuccess(edPassword) && isSuccess(edConfirmPassword) &&
                                edPassword.getText().toString().trim().equals(edConfirmPassword.getText().toString().trim())) {
                            // Only a minimum of 8 trimmed characters is checked here.
                            if (edPassword.getText().toString().trim().length() >= 8 && edConfirmPassword.getText().toString().trim().length() >= 8) {
                                // The tag is always a Boolean here: initView sets it to true and
                                // the iv_check case only writes true or false.
                                if ((boolean) ivCheck.getTag()) {
                                    onIndex();
                                } else {
                                    ToastUtil.showToast(context, "注册请同意大教育用户协议");
                                }

                            } else {
                                ToastUtil.showToast(context, "密码长度为8-16位");
                            }
                        } else {
                            ToastUtil.showToast(context, "请完整手机信息");
                        }
                    } else {
                        ToastUtil.showToast(context, "请完整用户信息");
                    }
                } else {
                    ToastUtil.showToast(context, "请完整用户信息");
                }
                break;
            case R.id.tv_get_verification:
                if (isSuccess(edPhoneNumber) && isMobile(edPhoneNumber.getText().toString())) {
                    // Sends the literal "1" and the trimmed number. On code 0, setTimer locks the
                    // tapped view for its countdown and the returned code is kept in verification.
                    HttpHelp.getInstance().create(RemoteApi.class).verifications("1", edPhoneNumber.getText().toString().trim()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<VerificationBean>>(context, null) {
                                @Override
                                public void onNext(BaseBean<VerificationBean> VerificationBeanBaseBean) {
                                    super.onNext(VerificationBeanBaseBean);
                                    if (VerificationBeanBaseBean.getCode() == 0) {
                                        setTimer(view);
                                        verification = VerificationBeanBaseBean.data.getVerification();
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                } else {
                    ToastUtil.showToast(context, "请检验手机号码格式是否正确");
                }
                break;
            case R.id.tv_login:
                // Closing this screen returns to the screen that started it.
                finish();
                break;

        }
    }

    /**
     * Builds a query string with a fixed type of 1 and the given number; for example, s =
     * "13900000000" gives "type=1&mobile=13900000000".
     */
    private String getParams(String s) {
        return "type=" + 1 + "&mobile=" + s;
    }

    /**
     * Sends every field in one request, with tags passed as the ids picked in the popups. The
     * identity tag must parse as an integer, because new Integer throws NumberFormatException for
     * null or non-numeric text. A null grade tag is sent as an empty string.
     */
    private void onIndex() {
        // The single & evaluates both sides, and mid becomes "46" only when both data and mid are
        // null.
        if (data == null & mid == null) {
            mid = "46";
        }
        HttpHelp.getRetrofit(context).create(RemoteApi.class).index(edName.getText().toString(), edNickname.getText().toString(),
                edMailbox.getText().toString(), new Integer((String) tvIdentity.getTag()),
                tvGrade.getTag() == null ? "" : (String) tvGrade.getTag(),
                (String) tvProvince.getTag(), (String) tvCity.getTag(), (String) tvCounty.getTag(),
                edSchool.getText().toString(), mid, edPhoneNumber.getText().toString(), edVerification.getText().toString().trim(),
                edPassword.getText().toString(), edConfirmPassword.getText().toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<UserBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<UserBean> netWorkEntityBaseBean) {
                        super.onNext(netWorkEntityBaseBean);
                        Log.e("onIndex", netWorkEntityBaseBean.toString() + "");
                        // On code 0 the screen closes after a toast; any other code shows the
                        // server's message and keeps the form open.
                        if (netWorkEntityBaseBean.getCode() == 0) {
                            ToastUtil.showToast(context, "注册成功");
                            finish();

                        } else {
                            ToastUtil.showToast(context, netWorkEntityBaseBean.message);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("onError", e.getLocalizedMessage() + "");
                    }
                });
        // Written right after subscribing, before the response arrives, with the SMS code and
        // passwords masked.
        Log.e("  onIndex", "name:" + edName.getText().toString() + "  nickname:" + edNickname.getText().toString() +
                "  email:" + edMailbox.getText().toString() + "  statu:" + new Integer((String) tvIdentity.getTag()) + "  stage:" + (String) tvGrade.getTag()
                + "  regions:" + (String) tvProvince.getTag() + "  region:" + (String) tvCity.getTag() + "  quxian:" + (String) tvCounty.getTag()
                + "  school:" + edSchool.getText().toString() + "  school_id:" + mid + "  mobile:" + edPhoneNumber.getText().toString() +
                "  mobilecodes:***  password:***  uppassword:***");
    }

    /**
     * True for GONE or INVISIBLE; register uses it on the grade row to decide whether a grade is
     * required.
     */
    private <T extends View> boolean isllIsHide(T view) {
        return view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE;
    }

    /**
     * Counts down on a java.util.Timer whose first tick fires after 1000 ms with i at 59. The text
     * runs from 59 down to 1, and the view stays unclickable until the tick that reaches 0 cancels
     * the timer and re-enables it. Ticks run on the timer thread, so view changes are posted with
     * runOnUiThread.
     */
    private void setTimer(View view) {
        Timer timer = new Timer();

        // Disabled at once, so a second tap during the first second cannot send another request.
        view.setClickable(false);
        timer.schedule(new TimerTask() {
            int i = 60;

            @Override
            public void run() {
                i--;
                // Copied to a final local because the UI runnable runs later, when i may already
                // have changed.
                final int left = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick after the views are unbound cancels the timer instead of
                        // touching a released view.
                        if (tvTime != null) {
                            if (left == 0) {
                                timer.cancel();
                                view.setClickable(true);
                                tvTime.setText("重新获取验证码");
                            } else if (left > 0) {
                                tvTime.setText(left + "秒后重新获取");
                                view.setClickable(false);
                            }
                        } else {
                            timer.cancel();
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Shows the list as a popup anchored on view, or on edOrTvView when view is null. The school
     * popup wraps its content and every other popup is 115 dp wide. The x offset is the anchor
     * width minus 115 dp; for example, a 300 px anchor at density 2 gives 300 − 230 = 70 px.
     */
    private <T extends View> void addPopu(final List<IdentityBean> list, final T edOrTvView, final View view) {
        if (edOrTvView.getId() == edSchool.getId()) {
            //根据代码新建一个弹框
            pullDownPopup = new PullDownPopup(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            //根据代码新建一个弹框
            pullDownPopup = new PullDownPopup(context, DensityUtil.dp2px(context, 115f));
        }
        //设置点击监听事件
        pullDownPopup.setItemOnClickListener(new PullDownPopup.OnItemOnClickListener() {

            @Override
            public void onItemClick(ActionItem item, int position) {
                // EditText extends TextView, so for the school field this branch and the next one
                // both set the text.
                if (edOrTvView instanceof TextView) {
                    ((TextView) edOrTvView).setText(list.get(position).getTitle());
                }
                // The false tag makes afterTextChanged skip the search for the second setText. The
                // tag is then overwritten with the id below but stays non-null, so no search runs
                // until a touch clears it.
                if (edOrTvView instanceof EditText) {
                    if (edOrTvView.getId() == edSchool.getId()) {
                        edSchool.setTag(false);
                    }
                    ((EditText) edOrTvView).setText(list.get(position).getTitle());
                }
                // Only picks from the school popup, which is anchored on llSchool, record a school
                // id in mid.
                if (view.getId() == llSchool.getId()) {
                    mid = list.get(position).getId();
                }
                edOrTvView.setTag(list.get(position).getId());
                // A keyed tag marks the view that produced a school-type item; the grade row is
                // shown, and the identity row gets a 10 dp right margin to sit beside it.
                if (list.get(position).getIs_school() != null && "1".equals(list.get(position).getIs_school())) {
                    edOrTvView.setTag(edOrTvView.getId(), "identity");
                    //显示年级
                    llIsHide.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) llIdentity.getLayoutParams()).setMargins(0, 0, DensityUtil.dp2px(context, 10f), 0);
                } else {
                    // Hides the grade row and clears the grade only for a view marked earlier, so
                    // a non-school item from another picker leaves the grade alone.
                    if (edOrTvView.getTag(edOrTvView.getId()) != null) {
                        llIsHide.setVisibility(View.GONE);
                        ((LinearLayout.LayoutParams) llIdentity.getLayoutParams()).setMargins(0, 0, 0, 0);
                        tvGrade.setTag("");
                    }
                }

                // Clears the levels below the changed one so stale ids are not sent; for example,
                // a new province resets both city and county to unselected, and a new city resets
                // only the county.
                if (edOrTvView.getId() == tvProvince.getId()) {
                    tvCity.setTag(null);
                    tvCity.setText("请选择");
                    tvCounty.setTag(null);
                    tvCounty.setText("请选择");
                } else if (edOrTvView.getId() == tvCity.getId()) {
                    tvCounty.setTag(null);
                    tvCounty.setText("请选择");
                }


                //判断是学生还是机构
                if (edOrTvView.getId() == tvIdentity.getId()) {
                    // A new identity changes which grades apply, so the grade is reset after
                    // isStudent switches the school field's mode.
                    isStudent(list.get(position).getId());
                    tvGrade.setTag(null);
                    tvGrade.setText("请选择");
                }
            }
        });

        // Items are added in list order, so the clicked position indexes list directly.
        for (int i = 0; i < list.size(); i++) {
            pullDownPopup.addAction(new ActionItem(context, list.get(i).getTitle()));
        }
        // An empty list shows nothing, but the dismiss listener is still set on the new popup.
        if (list.size() != 0) {
            pullDownPopup.show(view == null ? edOrTvView : view, (view == null ? edOrTvView.getMeasuredWidth() : view.getMeasuredWidth()) - DensityUtil.dp2px(context, 115f));
        }
        pullDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pullDownPopup = null;
            }
        });
    }

    /**
     * Text made only of whitespace counts as empty.
     */
    private boolean isSuccess(EditText text) {
        return !TextUtils.isEmpty(text.getText().toString().trim());
    }

    int flag = 0;

    @Override
    public void afterTextChanged(Editable s) {
        // A null tag means the field was touched with all location choices set and no popup pick
        // has happened since.
        if (edSchool.getTag() == null) {
            // flag holds the longest text length already searched, so deleting characters never
            // searches again. For example, after typing up to 5 characters, backspacing to 4 sends
            // nothing; typing a 6th sends a new search. flag is reset to 0 when the field is emptied.
            if (s.length() == 0) {
                flag = 0;
            }
            if (flag < s.length()) {
                flag = s.length();
                // Sends the typed text with the identity, province, city and county ids; a
                // non-empty result opens the school popup, and a pick there sets mid.
                HttpHelp.getRetrofit(context).create(RemoteApi.class).manualSearch(s.toString(), (String) tvIdentity.getTag(), (String) tvProvince.getTag(),
                        (String) tvCity.getTag(), (String) tvCounty.getTag())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                            @Override
                            public void onNext(BaseBean<List<IdentityBean>> listBaseBean) {
                                super.onNext(listBaseBean);
                                if (listBaseBean.getCode() == 0) {
                                    if (listBaseBean.data.size() != 0) {
                                        addPopu(listBaseBean.data, edSchool, llSchool);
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
    }


    /**
     * Pattern.matches needs the whole string to match: eleven digits starting with 1, then 3, 5, 7
     * or 8. For example, 13912345678 passes and 12912345678 fails; callers pass untrimmed text, so
     * surrounding spaces fail.
     */
    public static boolean isMobile(final String str) {
        return Pattern.matches(REGEX_MOBILE, str);
    }

    /**
     * Matched against the trimmed mailbox text during register.
     */
    String emailRegex = "^([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)*@([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)+[//.][A-Za-z]{2,}([//.][A-Za-z]{2})?$";

    /**
     * Compiles the pattern again on each call, and the whole string must match.
     */
    public boolean isstr(final String text) {
        return Pattern.matches(emailRegex, text);
    }

    /**
     * Required by TextWatcher; only afterTextChanged acts on changes.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
