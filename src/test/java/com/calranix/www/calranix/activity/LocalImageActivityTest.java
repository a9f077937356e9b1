/*
 * Tests the single-image picker over a fake media store holding a png, a gif, a jpg and an
 * upper-case .JPG. Each test reopens the screen with the same four paths. Only the .png and the
 * lower-case .jpg are listed. The send button finishes with the chosen uri only when exactly one
 * image is checked.
 */
package com.calranix.www.calranix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import com.calranix.www.calranix.AppTestBase;
import com.calranix.www.calranix.MediaStoreProvider;
import com.calranix.www.calranix.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LocalImageActivityTest extends AppTestBase {
    private LocalImageActivity activity;
    private GridView grid;

    @Before
    public void open() {
        // Installed before the activity is built, because the grid is read right after setup and
        // must already hold the store's rows.
        MediaStoreProvider.install("/sdcard/a.png", "/sdcard/b.gif", "/sdcard/c.jpg", "/sdcard/d.JPG");
        activity = Robolectric.buildActivity(LocalImageActivity.class).setup().get();
        grid = activity.findViewById(R.id.gridViewImageAcitivty);
    }

    private void check(int position) {
        // Clicks the cell's own view with id equal to its position; idling the main looper runs
        // anything the click posted before the next step.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send() {
        activity.findViewById(R.id.btn_imageActivity_send).performClick();
    }

    @Test
    public void listsPngAndJpgNewestFirstAndSendsTheOneChecked() {
        // Of the four paths only c.jpg and a.png are listed, the higher _ID first, as file uris.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("file:///sdcard/c.jpg", grid.getAdapter().getItem(0));
        assertEquals("file:///sdcard/a.png", grid.getAdapter().getItem(1));
        check(1);
        send();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Collections.singletonList("file:///sdcard/a.png"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(LocalImageActivity.SEND_IMAGE_URIS));
    }

    @Test
    public void noneOrSeveralCheckedGiveAToastAndStay() {
        send();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Checking both cells makes send refuse; checking cell 0 again unchecks it, leaving only
        // a.png at position 1 to be sent.
        check(0);
        check(1);
        send();
        assertEquals("不能选择多张", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        check(0);
        send();
        assertEquals(Arrays.asList("file:///sdcard/a.png"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(LocalImageActivity.SEND_IMAGE_URIS));
    }
}
