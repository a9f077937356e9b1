/*
 * Builds a ProgressDialog with the given message but does not show it; the caller calls show.
 */
package wss.www.ycode.cn.rxandroidlib.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogHelp {
    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog waitDialog = new ProgressDialog(context);
        waitDialog.setMessage(message);
        return waitDialog;
    }
}
