/*
 * cameraphoto builds a file in the public Pictures folder, named by the current time in
 * milliseconds. It hands the file's uri to the camera intent and, before starting the intent, to
 * the calling activity when that is PersonInfoActivity or CenterPersonInfoActivity.
 */
package com.calranix.www.calranix.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.calranix.www.calranix.activity.CenterPersonInfoActivity;
import com.calranix.www.calranix.activity.PersonInfoActivity;

import java.io.File;

/**
 * Starts the camera for a result, writing the photo to a new file:// uri that the calling
 * activity keeps through setUri.
 */
public class TAkePhotos {
    private Activity activity;

    public TAkePhotos(Activity activity) {
        this.activity = activity;
    }

    public void cameraphoto(int requestCode) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates Pictures if absent; the boolean result is ignored, so an existing folder passes
        // through.
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Any other activity type keeps no uri.
        if (activity instanceof PersonInfoActivity) {
            ((PersonInfoActivity) activity).setUri(uri);
        } else if (activity instanceof CenterPersonInfoActivity) {
            ((CenterPersonInfoActivity) activity).setUri(uri);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
