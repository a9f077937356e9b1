/*
 * "13800138000" matches (1, then 3–9, then nine digits); "12800138000" fails; null throws.
 */
package wss.www.ycode.cn.rxandroidlib.utils;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    // 11位大陆手机号
    public static boolean isPhone(String phone) {
        return PHONE.matcher(phone).matches();
    }
}
