package com.calranix.www.calranix.utils;

import com.calranix.www.calranix.base.PayreqInfo;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class CommonUtils {

    /**
     * WeChat Pay app request signature: the fields sorted by key as key=value joined with '&',
     * then "&key=" and the API key, MD5, upper case hex.
     */
    public static String getReqSign(PayreqInfo info) throws Exception {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", info.appid);
        params.put("noncestr", info.noncestr);
        params.put("package", info.packageValue);
        params.put("partnerid", info.partnerid);
        params.put("prepayid", info.prepayid);
        params.put("timestamp", info.timestamp);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append("YOUR_API_KEY");
        byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
