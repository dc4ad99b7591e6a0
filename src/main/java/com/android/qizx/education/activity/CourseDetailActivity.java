/*
 * Shows one course's details for purchase, and handles buying or sharing it. getData fetches the
 * course with the user's token, fills the views and records the price, course id and share
 * address. Through caseName it also sets the price label and the payment type that ondata branches
 * on later. Selecting rows adds ids to a sorted set, and the set's size times the unit price gives
 * the total. Tapping purchase turns the total into an integer amount. ondata then checks the
 * user's asset balances and either buys each selected id with vouchers or opens
 * ImmediatelyActivity.
 */
package com.android.qizx.education.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.CourseDetailsAdapter;
import com.android.qizx.education.baseagain.AgainLogin;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CourseDetailBean;
import com.android.qizx.education.bean.MyAssetsBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.utils.ShareUtil;
import com.android.qizx.education.view.MyCloseDialog;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.TreeSet;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseDetailActivity extends BaseActivity {
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.tv_univalent)
    TextView tvUnivalent;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_linear)
    LinearLayout linearLayout;
    private Unbinder unbinder;
    /**
     * Read from the intent extra "courseID" and sent with the detail request in getData.
     */
    private String courseID;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_classhour)
    TextView tvClasshour;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_moneys)
    TextView tvMoneys;
    /**
     * The course price from the detail response. It stays null until that response arrives, and
     * the purchase tap reads it.
     */
    private Double moneys;
    /**
     * Parsed to an int and passed to ImmediatelyActivity as "attached_id".
     */
    private String course_id;
    private String id;
    CourseDetailsAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    /**
     * The content address without a scheme, used for sharing. While it is null the share tap does
     * nothing.
     */
    private String url;
    /**
     * Set by caseName: 5 for course type "1", 3 for "2", 4 for "3". It stays 0 for any other type.
     * ondata branches on this value.
     */
    private int type;
    private String type1;
    /**
     * The user's voucher balances, truncated to whole numbers in ondata before they are compared
     * with the amount.
     */
    private Integer registermoney, videomoney;
    /**
     * Holds the distinct selected ids in sorted order. A repeated add does not grow the size, so
     * the total counts each id once.
     */
    TreeSet<String> set = new TreeSet<>();

    @Override
    public void initView() {
        // The unbinder is kept so onDestroy can release the view bindings.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        courseID = getIntent().getStringExtra("courseID");
        titleBar.setTitleText("立即购买");
        adapter = new CourseDetailsAdapter(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnSelectItem(new CourseDetailsAdapter.OnSelectItem() {
            @Override
            public void add(String id) {
                set.add(id);
                // Unit price times the selection count, e.g. tag "15.0" with two ids gives "30.0",
                // then setTvTotalName appends the unit to give "30.0元". This relies on getData
                // having already set the tags on tvUnivalent and tvTotal.
                tvTotal.setText(Double.parseDouble((String) tvUnivalent.getTag()) * set.size() + "");
                setTvTotalName((String) tvTotal.getTag(), tvTotal);
            }

            @Override
            public void del(String id) {
                set.remove(id);
                // Removing an id that is not in the set changes nothing, and the total is
                // recomputed the same way as in add.
                tvTotal.setText(Double.parseDouble((String) tvUnivalent.getTag()) * set.size() + "");
                setTvTotalName((String) tvTotal.getTag(), tvTotal);
            }
        });
    }

    private void caseName(String st, String moneys, TextView view, TextView view1) {

        // Writes the price with its unit into view and view1 and also overwrites tvTotal. st "1"
        // is cash, "2" courseware vouchers and "3" video vouchers, and each branch picks the
        // matching payment type. For any other st, neither the text nor type changes.
        switch (st) {
            case "1":

                view.setText("￥" + moneys + "元");
                view1.setText(moneys + "元");
                tvTotal.setText(moneys + "元");
                type = 5;
                break;
            case "2":
                view.setText("￥" + moneys + "课件券");
                view1.setText(moneys + "课件券");
                tvTotal.setText(moneys + "课件券");
                type = 3;
                break;
            case "3":
                view.setText("￥" + moneys + "视频券(元)");
                view1.setText(moneys + "视频券(元)");
                tvTotal.setText(moneys + "视频券(元)");
                type = 4;
                break;
            default:
                break;
        }
        // The raw price string is stored as a tag so add and del can multiply it by the selection
        // count.
        view1.setTag(moneys);

    }

    //判断
    private void setTvTotalName(String s, TextView view) {
        // Appends the unit matching the course type tag to the number already in view. An unknown
        // type leaves the bare number.
        switch (s) {
            case "1":
                view.setText(view.getText().toString() + "元");
                break;
            case "2":
                view.setText(view.getText().toString() + "课件券");
                break;
            case "3":
                view.setText(view.getText().toString() + "视频券(元)");
                break;
        }
    }

    //加载网页
    private void loadWeb(String strUrl) {
        WebSettings webSetting = webView.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // JavaScript and DOM storage are enabled so that scripted pages render inside the WebView.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.getJavaScriptCanOpenWindowsAutomatically();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this same WebView keeps navigation inside the screen
                // rather than handing it to a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        webView.loadUrl("http://" + strUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is torn down.
        unbinder.unbind();
    }

    @Override
    public void getData() {
        // Without a logged-in user there is no token, so the login flow starts and no request is
        // sent.
        if (UserModel.getUser() == null) {
            AgainLogin.getAfainLogin(context);
        } else {
            // The request runs on the IO scheduler, and its result is delivered on the main thread
            // because it updates views.
            HttpHelp.getInstance().create(RemoteApi.class).courseDetail(UserModel.getUser().getToken(), courseID)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<CourseDetailBean>>(this, null) {
                        @Override
                        public void onNext(BaseBean<CourseDetailBean> courseDetailBeanBaseBean) {
                            super.onNext(courseDetailBeanBaseBean);
                            // Code 0 means success. Any other code only shows the server message,
                            // and all fields stay unset.
                            if (courseDetailBeanBaseBean.getCode() == 0) {
                                CourseDetailBean detailBean = courseDetailBeanBaseBean.data;
                                // The picture path from the response is relative, so the fixed
                                // host is put in front of it.
                                GlideUtil.display(context, "http://www.courses.example" + detailBean.getPic(), ivPic);
                                tvName.setText(detailBean.getTitle());
                                tvAuthor.setText(detailBean.getAuthor());
                                tvClasshour.setText(detailBean.getClasshour());
                                tvMoneys.setText("￥" + detailBean.getMoneys());
                                tvVolume.setText(detailBean.getVolume());
                                tvForward.setText(detailBean.getShare_num());
                                moneys = detailBean.getMoneys();
                                course_id = detailBean.getCourse_id();
                                // The price is passed as the text of the Double, e.g. "15.0". The
                                // unit-price tag on tvUnivalent is set through this call.
                                caseName(detailBean.getType(), detailBean.getMoneys() + "", tvMoneys, tvUnivalent);
                                // The web section shows only when both a share URL and non-empty
                                // content are present. The content doubles as the page address and
                                // as the share address.
                                if (detailBean.getShare_url() == null || detailBean.getContent() == null || "".equals(detailBean.getContent())) {
                                    llWeb.setVisibility(View.GONE);
                                } else {
                                    loadWeb(detailBean.getContent());
                                    url = detailBean.getContent();
                                }
                                // An empty or missing list hides the selection block, so the set
                                // stays empty and the purchase uses the single price.
                                if (detailBean.getList() == null || detailBean.getList().size() == 0) {
                                    linearLayout.setVisibility(View.GONE);
                                } else {
                                    adapter.setData(detailBean.getList());
                                }
                                // The raw course type is stored here for setTvTotalName, which add
                                // and del call.
                                tvTotal.setTag(detailBean.getType());
                            } else {
                                ToastUtil.showToast(context, courseDetailBeanBaseBean.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                        }
                    });

        }
    }

    @OnClick({R.id.tv_purchase, R.id.plain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_purchase:
                // With nothing selected the amount is the course price, otherwise the price times
                // the number of selected ids.
                Double total = moneys;
                if (set.size() > 0) {
                    total = set.size() * moneys;
                }
                String mony = total + "";
                StringBuffer sb = new StringBuffer();
                // Drops the last two characters of the Double's text, e.g. 30.0 becomes "30.0" and
                // then "30". The remaining text must parse as an integer for the next line.
                for (int i = 0; i < mony.length() - 2; i++) {
                    sb.append(mony.charAt(i));
                }
                ondata(new Integer(sb.toString()));
                break;
            case R.id.plain:
                // Before a detail response with content has arrived there is nothing to share.
                if (url == null) {
                    break;
                }
                Intent textIntent = new Intent();
                textIntent.setAction(Intent.ACTION_SEND);
                textIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://" + url);
                textIntent.setType("text/plain");
                // The course image view is passed to ShareUtil.addPicture together with the send
                // intent before the chooser opens.
                ShareUtil.addPicture(this, textIntent, ivPic);
                startActivity(Intent.createChooser(textIntent, "分享"));
                Log.e("输出", moneys + ":" + url);
                break;
        }
    }

    /**
     * Fetches the user's assets and decides how to pay for mony using the type field. For type 3
     * or 4 it compares mony with the matching voucher balance, and shows a dialog when the balance
     * is too low or buys each selected id when it is enough. Any other type hands the amount to
     * ImmediatelyActivity.
     */
    private void ondata(int mony) {
        HttpHelp.getInstance().create(RemoteApi.class).myAssets(UserModel.getUser().getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MyAssetsBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<MyAssetsBean> myAssetsBeanBaseBean) {
                        super.onNext(myAssetsBeanBaseBean);
                        MyAssetsBean bean = myAssetsBeanBaseBean.data;
                        Log.e(getClass().getName(), myAssetsBeanBaseBean.message);
                        // Both balances are converted to int by truncation, e.g. 9.8 becomes 9.
                        registermoney = new Double(bean.getRegistermoney()).intValue();
                        videomoney = new Double(bean.getVideomoney()).intValue();
                        if (type == 3) {
                            // Courseware vouchers: an amount above the balance opens a
                            // non-cancelable dialog that tells the user to share to earn vouchers.
                            if (mony > registermoney) {
                                MyCloseDialog myClassHourDialog = new MyCloseDialog(context, 0);
                                myClassHourDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示标题栏
                                myClassHourDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                myClassHourDialog.show();
                                myClassHourDialog.setCancelable(false);
                                myClassHourDialog.onGetView().setText("课件劵不足，请分享获取课件劵");
                            } else {
                                // Sends one buyCourse request per selected id, and each response
                                // shows its own toast. These are separate requests, so some can
                                // succeed while others fail.
                                if (set.size() > 0) {
                                    for (String id : set) {
                                        HttpHelp.getInstance().create(RemoteApi.class)
                                                .buyCourse(UserModel.getUser().getToken(), id + "")
                                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new BaseSubscriber<BaseBean<CourseDetailBean>>(context, null) {
                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                    }

                                                    @Override
                                                    public void onNext(BaseBean<CourseDetailBean> courseDetailBeanBaseBean) {
                                                        super.onNext(courseDetailBeanBaseBean);
                                                        ToastUtil.showToast(context, courseDetailBeanBaseBean.message + "");
                                                    }
                                                });
                                    }
                                } else {
                                    ToastUtil.showToast(context, "未选择");
                                }
                            }
                        } else if (type == 4) {
                            // Video vouchers: the dialog here gets no message text.
                            if (mony > videomoney) {
                                Dialog dialog = new Dialog(context);
                                MyCloseDialog myClassHourDialog1 = new MyCloseDialog(context, 0);
                                myClassHourDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示标题栏

                                myClassHourDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                myClassHourDialog1.show();
                                myClassHourDialog1.setCancelable(false);
                            } else {
                                // Here there is no empty-selection check, so with no ids selected
                                // no request is sent and nothing is shown.
                                for (String id : set) {
                                    HttpHelp.getInstance().create(RemoteApi.class)
                                            .buyCourse(UserModel.getUser().getToken(), id + "")
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new BaseSubscriber<BaseBean<CourseDetailBean>>(context, null) {
                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                }

                                                @Override
                                                public void onNext(BaseBean<CourseDetailBean> courseDetailBeanBaseBean) {
                                                    super.onNext(courseDetailBeanBaseBean);
                                                    ToastUtil.showToast(context, courseDetailBeanBaseBean.message + "");
                                                }
                                            });
                                }
                            }
                        } else {
                            // Reached for cash courses (type 5) and for type 0. The amount goes as
                            // a string, type and course id as ints.
                            Intent intent = new Intent(context, ImmediatelyActivity.class);
                            // course_id must be a decimal integer string, or the Integer
                            // constructor throws NumberFormatException.
                            int id = new Integer(course_id);
                            Log.e("attached_id", id + "");
                            intent.putExtra("MONY", mony + "");
                            intent.putExtra("type", type);
                            intent.putExtra("attached_id", id);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only the error is logged, and no purchase screen or dialog
                        // appears.
                        Log.e(getClass().getName(), e.getLocalizedMessage());
                    }

                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_course_detail;
    }
}
