/*
 * Request body: phone plus code, where code is null when asking for a code.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

public class PhoneLogin {
    private String phone;
    private String code;

    public PhoneLogin(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
