/*
 * Declares no members; an instance holds no state.
 */
package wss.www.ycode.cn.rxandroidlib.networks;

public class LoginBean {
}
