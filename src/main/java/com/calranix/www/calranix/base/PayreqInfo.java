/*
 * Holds the six string fields of a WeChat Pay request and builds one from a prepay id, nonce and
 * timestamp. The factory fills the app id, partner id and package value itself.
 */
package com.calranix.www.calranix.base;

/**
 * The fields of a WeChat Pay app request that CommonUtils.getReqSign signs.
 */
public class PayreqInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packageValue;

    /**
     * A static factory that shares the class name, called as PayreqInfo.PayreqInfo(...).
     */
    public static PayreqInfo PayreqInfo(String prepayId, String nonceStr, String timeStamp) {
        PayreqInfo info = new PayreqInfo();
        info.appid = "YOUR_WECHAT_APP_ID";
        info.partnerid = "YOUR_MCH_ID";
        info.prepayid = prepayId;
        info.noncestr = nonceStr;
        info.timestamp = timeStamp;
        info.packageValue = "Sign=WXPay";
        return info;
    }
}
