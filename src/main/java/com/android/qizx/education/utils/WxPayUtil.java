/*
 * Starts an in-app WeChat payment. It asks the app's backend for a recharge order through
 * RemoteApi. If the response succeeds, it copies the returned order fields into a WeChat PayReq
 * and sends it through the WeChat open SDK. The network call is subscribed on the io scheduler,
 * and its result is handled on the Android main thread. The method returns before any of this
 * completes. The caller gets no result, and the payment outcome itself is not observed here, only
 * whether the request to WeChat was sent.
 */
package com.android.qizx.education.utils;

import android.content.Context;
import android.util.Log;

import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.OnlineBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxPayUtil {
    private IWXAPI wxApi;

    /**
     * 微信支付
     */
    public static void  wxPay(Context context,String token,String remark,String notes,int attachedId,String money) {
        Log.e("wxPay","attached_id  :"+attachedId+"   money:"+money);

        HttpHelp.getInstance().create(RemoteApi.class).getimmediatelyRecharge_weixin( token,2,1,attachedId,money,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<OnlineBean>>(context,null){
                    public IWXAPI wxApi;
                    @Override
                    public void onNext(BaseBean<OnlineBean> onlineBeanBaseBean) {
                        super.onNext(onlineBeanBaseBean);
                        Log.e("onNext",""+onlineBeanBaseBean.toString());
                        Log.e("XXX",onlineBeanBaseBean.message+"/"+(onlineBeanBaseBean.data!=null?onlineBeanBaseBean.data.getAppid():null));
                        // Only a response code of 0 with a data object goes on to WeChat. Any
                        // other response ends here without a payment request.
                        if(onlineBeanBaseBean.getCode()==0){
                            if(onlineBeanBaseBean!=null&&onlineBeanBaseBean.data!=null){
                                OnlineBean data = onlineBeanBaseBean.data;
                                // The app ID from the response is overwritten with a fixed value
                                // before use. The API instance, its registration and the PayReq
                                // all then use that value instead of the server's.
                                data.setAppid("YOUR_WX_APP_ID");
                                wxApi = WXAPIFactory.createWXAPI(context, data.getAppid());
                                // The API is registered under the same app ID that the PayReq
                                // carries, before sendReq is called.
                                wxApi.registerApp(data.getAppid());
                                LogUtil.d("appId---"+data.getAppid());
                                LogUtil.d("appId---2"+data.toString());
                                PayReq payReq = new PayReq();
                                payReq.appId = data.getAppid();
                                payReq.partnerId = data.getPartnerid();
                                payReq.prepayId = data.getPrepayid();
                                payReq.nonceStr =  data.getNoncestr();
                                // PayReq holds its timestamp as a string, so the numeric value is
                                // concatenated with an empty string to convert it.
                                payReq.timeStamp = data.getTimestamp()+"";
                                payReq.packageValue = data.getPackageX();
                                payReq.sign = data.getSign();
                                payReq.extData = "app data";
                                wxApi.sendReq(payReq);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures are only logged after the base subscriber's handling, and
                        // nothing is reported back to the caller.
                        Log.e("onError",""+e.getMessage());

                    }

                });


    }

}
