/*
 * True only when external storage reports MEDIA_MOUNTED; read-only or absent storage gives false.
 */
package com.calranix.www.calranix.utils;

import android.os.Environment;

public class SDUtils {

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
