/*
 * Reply whose result carries appid, mch_id, prepay_id, nonce_str and sign as strings, read through
 * getters. Gson maps each by its field name, and no member converts or checks these values.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

public class PayDataBack {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getSign() {
            return sign;
        }
    }
}
