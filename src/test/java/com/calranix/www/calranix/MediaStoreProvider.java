package com.calranix.www.calranix;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.Robolectric;

/** The device's media store, which Robolectric lacks: it lists the given image paths (by _ID) and a scan leaves a file:// uri as it is. */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Static so the paths set by install reach whatever provider instance Robolectric creates; it
     * starts empty, so a query before install gives no rows.
     */
    private static String[] images = new String[0];

    /**
     * Replaces the whole list on each call; with no arguments the store is empty.
     */
    public static void install(String... paths) {
        images = paths;
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Selection, args and sort order are ignored, so rows always come in install order, and
        // _ID is the 1-based position: the third path gets _ID 3.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < images.length; i++) {
            cursor.newRow().add(MediaStore.Images.Media.DATA, images[i]).add(MediaStore.Images.Media._ID, i + 1);
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle scanned = new Bundle();
        scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return scanned;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
