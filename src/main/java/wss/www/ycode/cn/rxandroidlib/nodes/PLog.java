/*
 * Mutable global string, null until some code assigns it.
 */
package wss.www.ycode.cn.rxandroidlib.nodes;

public class PLog {
    public static String PATH;
}
