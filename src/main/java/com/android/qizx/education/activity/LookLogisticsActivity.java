/*
 * Shows an order's shipping details: goods picture, courier name, tracking number and a list of
 * tracking events. initView first fills these from JSON embedded in the class. It then requests
 * the same kind of record from RemoteApi.lookLogistics with the login token and the 'ordernum' and
 * 'seller_id' extras. When the reply carries data, it overwrites the title, picture, courier name,
 * tracking number and, when the reply has traces, the tracking list.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.LookLogisticsRecyAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.LookLogisticsBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 查看物流
 */
public class LookLogisticsActivity extends BaseActivity {


    @BindView(R.id.goods_pic)
    ImageView goodsPic;
    @BindView(R.id.express_way)
    TextView expressWay;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.traces)
    RecyclerView traces;

    /**
     * Adapter for the tracking list, created in initView with the RecyclerView and the row layout.
     */
    private LookLogisticsRecyAdapter lookLogisticsRecyAdapter;
    /**
     * Holds the traces list parsed from the embedded JSON.
     */
    private List<LookLogisticsBean.TracesBean> traces1;

    /**
     * Logistics record in the LookLogisticsBean shape, parsed by initView before any network reply
     * arrives; traces run newest first, each with AcceptStation and AcceptTime, and state is a
     * string.
     */
    String json = "{\n" +
            "        \"seller_name\": \"天字第一号\",\n" +
            "        \"goods_pic\": \"/Uploads/Picture/2018-05-15/5afaa2ab2f694.jpg\",\n" +
            "        \"express_way\": \"中通快递\",\n" +
            "        \"express_number\": \"214067016387\",\n" +
            "        \"traces\": [\n" +
            "            {\n" +
            "                \"AcceptStation\": \"【北京市】  快件已在 【北京昌平科技园】 签收,签收人: 前台, 感谢使用中通快递,期待再次为您服务!\",\n" +
            "                \"AcceptTime\": \"2018-07-04 11:03:44\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"AcceptStation\": \"【北京市】  【北京昌平科技园】 的李强13800000000（13800000000） 正在第1次派件, 请保持电话畅通,并耐心等待\",\n" +
            "                \"AcceptTime\": \"2018-07-03 15:30:44\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"AcceptStation\": \"【北京市】  快件到达 【北京昌平科技园】\",\n" +
            "                \"AcceptTime\": \"2018-07-03 14:00:58\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"AcceptStation\": \"【北京市】  快件离开 【北京】 发往 【北京昌平科技园】\",\n" +
            "                \"AcceptTime\": \"2018-07-03 10:46:27\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"AcceptStation\": \"【北京市】  快件到达 【北京】\",\n" +
            "                \"AcceptTime\": \"2018-07-03 10:27:16\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"AcceptStation\": \"【盘锦市】  快件离开 【盘锦中转】 发往 【北京】\",\n" +
            "                \"AcceptTime\": \"2018-07-02 21:35:37\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"AcceptStation\": \"【盘锦市】  快件到达 【盘锦中转】\",\n" +
            "                \"AcceptTime\": \"2018-07-02 21:31:05\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"AcceptStation\": \"【营口市】  快件离开 【沈阳鲅鱼圈】 发往 【北京】\",\n" +
            "                \"AcceptTime\": \"2018-07-02 17:23:14\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"AcceptStation\": \"【营口市】  【沈阳鲅鱼圈】（0000-1234567、0000-7654321） 的 赵敏 （13900000000） 已揽收\",\n" +
            "                \"AcceptTime\": \"2018-07-02 17:01:38\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"AcceptStation\": \"卖家发货\",\n" +
            "                \"AcceptTime\": \"2018-07-02 16:21:37\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"AcceptStation\": \"您提交了订单\",\n" +
            "                \"AcceptTime\": \"2018-07-02 14:21:03\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"state\": \"3\"\n" +
            "    }";

    @Override
    public int getContentView() {
        return R.layout.activity_look_logistics;
    }

    @Override
    public void initView() {
        // Binding must come before any use of the annotated fields, which stay null until then.
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);

        // Gson fills LookLogisticsBean from the embedded JSON, so its keys must match what that
        // bean expects.
        LookLogisticsBean str = new Gson().fromJson(json, LookLogisticsBean.class);
        titleBar.setTitleText("查看物流假");
        goodsPic = (ImageView) findViewById(R.id.goods_pic);
        // goods_pic is a server-relative path, so it is appended to the host prefix to form the
        // image address.
        Glide.with(context).load("http://www.edu-app.example"+str.getGoods_pic()).into(goodsPic);
        expressWay.setText(str.getExpress_way());
        expressNumber.setText(str.getExpress_number());
        traces1 = str.getTraces();

        traces.setLayoutManager(new LinearLayoutManager(context));
        // This local list shadows the RecyclerView field, so from here on the RecyclerView must be
        // written as this.traces.
        List<LookLogisticsBean.TracesBean> traces = str.getTraces();
        lookLogisticsRecyAdapter = new LookLogisticsRecyAdapter(this.traces, R.layout.item_loklog_recy);
        this.traces.setAdapter(lookLogisticsRecyAdapter);
        // Drops the last entry, which in the embedded JSON is the oldest event, so eleven traces
        // become ten rows; an empty list would make this remove(-1) and throw.
        traces.remove(traces.size() - 1);
        lookLogisticsRecyAdapter.setData(traces);

        //传过来的值

        Intent intent = getIntent();
        // Both extras come from the starting Intent; seller_id must be a decimal integer string,
        // because new Integer throws NumberFormatException on null or non-numeric text before any
        // request is made.
        String ordernum = intent.getStringExtra("ordernum");

        String seller_id = intent.getStringExtra("seller_id");

        //获取物流数据
        HttpHelp.getInstance().create(RemoteApi.class).lookLogistics(UserModel.getUser().getToken(),
                ordernum, new Integer(seller_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<LookLogisticsBean>>(context, null) {
                    // Runs on the main thread because of the last observeOn, so views can be
                    // updated here. The whole response is first shown as a toast, and the views
                    // change only when data is non-null, otherwise keeping the embedded values.
                    @Override
                    public void onNext(BaseBean<LookLogisticsBean> logisticsBeanBaseBean) {
                        super.onNext(logisticsBeanBaseBean);
                        ToastUtil.showToast(context, "" + logisticsBeanBaseBean.toString());
                        if (logisticsBeanBaseBean.data != null) {
                            titleBar.setTitleText("查看物流");
                            Glide.with(context).load("http://www.edu-app.example"+logisticsBeanBaseBean.data.getGoods_pic()).into(goodsPic);
                            expressWay.setText(logisticsBeanBaseBean.data.getExpress_way());
                            expressNumber.setText(logisticsBeanBaseBean.data.getExpress_number());
                            if (logisticsBeanBaseBean.data.getTraces() != null) {
                                lookLogisticsRecyAdapter.setData(logisticsBeanBaseBean.data.getTraces());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The empty-string prefix turns a null message into the text "null"
                        // instead of throwing.
                        super.onError(e);
                        ToastUtil.showToast(context, "" + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void getData() {

    }


}
