/*
 * Has no members, so Gson would serialize it as an empty object.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

public class SMSLogin {
}
