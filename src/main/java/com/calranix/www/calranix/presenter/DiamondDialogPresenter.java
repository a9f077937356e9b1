/*
 * Starts a WeChat Pay purchase. wePay sends the fee with the token to the server and turns the
 * returned order into a PayReq, which it hands to the view's API object. It then computes a
 * signature over the prepay id, nonce and the same timestamp through CommonUtils, and only logs
 * that signature.
 */
package com.calranix.www.calranix.presenter;

import android.util.Log;

import com.calranix.www.calranix.application.MyApp;
import com.calranix.www.calranix.base.BasePresenter;
import com.calranix.www.calranix.base.PayreqInfo;
import com.calranix.www.calranix.base.view.DiamondDialogVIew;
import com.calranix.www.calranix.utils.CommonUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.bean.PayBean;
import wss.www.ycode.cn.rxandroidlib.bean.PayDataBack;

public class DiamondDialogPresenter extends  BasePresenter {
    private DiamondDialogVIew diamondDialogVIew;
    public DiamondDialogPresenter(DiamondDialogVIew diamondDialogVIew) {
        this.diamondDialogVIew =diamondDialogVIew;
    }
    public void wePay(String fee){
        // The fee string is passed through unchanged together with the app token.
        diamondDialogVIew.Http(api.wxPay(new PayBean(fee,MyApp.getInstance().getToken())), new Subscriber<PayDataBack>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed order request is only logged, so no payment request is sent.
                Log.i("===","onError支付"+e.toString());
            }

            @Override
            public void onNext(PayDataBack o) {
                Log.i("===","onNext支付"+o.toString());
                // Without an API object from the view, the order response is dropped.
                if (diamondDialogVIew.getApi()!=null){
                    PayReq req = new PayReq();
                    req.appId=o.getResult().getAppid();
                    req.partnerId=o.getResult().getMch_id();
                    req.prepayId=o.getResult().getPrepay_id();
                    // The nonce and the sign from the server are lowercased before they are sent.
                    req.nonceStr=o.getResult().getNonce_str().toLowerCase();
                    // The timestamp is in whole seconds: 12345678 ms gives "12345".
                    String ts = String.valueOf(System.currentTimeMillis()/1000);
                    req.timeStamp=ts;
                    // Fixed package value placed in the request alongside the server's order data.
                    req.packageValue="Sign=WXPay";
                    req.sign=o.getResult().getSign().toLowerCase();
                    Log.i("===","sign--"+o.getResult().getSign().toLowerCase());
                    diamondDialogVIew.getApi().sendReq(req);
                    // Built from the same ts placed in req, so the locally computed signature
                    // covers the timestamp that was sent. It is only logged; req.sign keeps the
                    // server's value.
                    PayreqInfo info=PayreqInfo.PayreqInfo(o.getResult().getPrepay_id(),
                                o.getResult().getNonce_str(),ts);
                    try {
                        String s = CommonUtils.getReqSign(info);
                        Log.i("===","签名--"+s);
                    } catch (Exception e) {
                        // A signing failure is only printed, since the request has already been
                        // sent.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    public void start() {

    }
}
