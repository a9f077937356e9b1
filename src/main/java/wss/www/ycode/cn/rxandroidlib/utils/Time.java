/*
 * Formats in the default time zone with a fresh formatter on each call.
 */
package wss.www.ycode.cn.rxandroidlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Time {
    public static String getYMD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
