/*
 * Shows one item's picture, collects four star ratings and a text review, and posts them for the
 * id passed in the launching Intent. initView does all the work: it reads the "id" and "pic"
 * extras, loads the picture and attaches the submit listener, while getData does nothing. On each
 * button press the ratings and text are read and the request runs on the io scheduler. The reply
 * is handled on the main thread, where a toast reports success, failure or the server message.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.SubmitEvaluateBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.view.MyRatingBar;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluateActivity extends BaseActivity {


   @BindView(R.id.evaluate_image)
    ImageView evaluateImage;
    @BindView(R.id.goods_star)
    MyRatingBar goodsStar;
    @BindView(R.id.pack_star)
    MyRatingBar packStar;
    @BindView(R.id.give_star)
    MyRatingBar giveStar;
    @BindView(R.id.distributor_star)
    MyRatingBar distributorStar;
    @BindView(R.id.evaluate_content)
    EditText evaluateContent;
    @BindView(R.id.evaluate_btn)
    Button evaluateBtn;
    @BindView(R.id.evaluate_contents)
    RelativeLayout evaluateContents;



    /**
     * These four fields and content are overwritten on every submit press with the values sent in
     * that request; nothing else here reads them.
     */
    private int giveStars;//服务态度
    private int goodsStars;//商品质量
    private int packStars;//包装质量
    private int distributorStars;//配送
    private String content;//评价


    /**
     * Taken from the "id" extra; it must be decimal integer text, because submit passes it through
     * new Integer, which throws NumberFormatException on null or non-numeric text.
     */
    private String id;

    @Override
    public int getContentView() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("评价");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String pic = intent.getStringExtra("pic");
        // The extra holds only a path that is appended straight after the host, so unless it
        // starts with a slash, as in "/a.jpg", the host and path run together.
        Glide.with(context).load("http://www.learning-portal.example"+pic).into(evaluateImage);
        evaluateContents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluateContent.setClickable(true);
            }
        });
        evaluateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If a bar reports fractional values, the int cast drops the fraction, so 4.5
                // stars is sent as 4.
                goodsStars = (int) goodsStar.getRating();//商品质量
                packStars = (int) packStar.getRating();//包装质量
                giveStars = (int) giveStar.getRating();//服务态度
                distributorStars = (int) distributorStar.getRating();//配送
                content = evaluateContent.getText().toString();
                RemoteApi api = HttpHelp.getInstance().create(RemoteApi.class);
                // The request is made on the io scheduler and observed on the main thread, so the
                // toasts in onNext run on the UI thread.
                api.submitEvaluate(UserModel.getUser().getToken(),new Integer(id),goodsStars
                ,packStars,giveStars,distributorStars,null,content).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<SubmitEvaluateBean>>(context,null) {
                            @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(BaseBean<SubmitEvaluateBean> submitEvaluateBeanBaseBean) {
                        // Code 0 means the call went through, and the data status then picks the
                        // toast: "1" means success and any other value means failure. A non-zero
                        // code shows the server's message instead.
                        if (submitEvaluateBeanBaseBean.getCode() == 0){
                            if (submitEvaluateBeanBaseBean.data.getStatus().equals("1")){
                                ToastUtil.showToast(EvaluateActivity.this.context,"评价成功");

                            }else {
                                ToastUtil.showToast(EvaluateActivity.this.context,"评价失败");
                            }

                        }else {
                            ToastUtil.showToast(EvaluateActivity.this.context,submitEvaluateBeanBaseBean.message);
                        }
                        super.onNext(submitEvaluateBeanBaseBean);
                    }
                });
            }
        });

    }

    @Override
    public void getData() {
    }
}
