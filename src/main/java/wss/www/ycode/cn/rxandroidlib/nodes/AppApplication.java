/*
 * Keeps process-wide static state: the Application, a debug flag and a cache directory chosen at
 * startup, which also sets PLog.PATH. setAppLication must run first, because application, cacheDir
 * and PLog.PATH stay unset until it does.
 */
package wss.www.ycode.cn.rxandroidlib.nodes;

import android.app.Application;
import android.os.Environment;

//必须让其初始化
public class AppApplication {
    public static Application application;
    public static String cacheDir;
    public static boolean isDebug = true;

    public static void setIsDebug(boolean D) {
        isDebug = D;
    }



    public static void setAppLication(Application application) {
        AppApplication.application = application;
        AppApplication.setLogConfigure(application);
    }

    public static void setLogConfigure(Application application) {
        // The external cache is used only when it exists and storage is mounted; otherwise the
        // internal cache is used.
        if (application.getExternalCacheDir() != null && ExistSDCard()) {
            cacheDir = application.getExternalCacheDir().toString();
        } else {
            cacheDir = application.getCacheDir().toString();
        }
        PLog.PATH = cacheDir + "/Log";
    }

    private static boolean ExistSDCard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
