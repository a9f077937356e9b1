/*
 * Request body with a fee and a token, written by Gson; no getters.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

public class PayBean {
    private String fee;
    private String token;

    public PayBean(String fee, String token) {
        this.fee = fee;
        this.token = token;
    }
}
