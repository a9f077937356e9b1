/*
 * Tests the two profile screens: PersonInfoActivity, which completes a new registration, and
 * CenterPersonInfoActivity, which edits an existing account. Before each test, camera and storage
 * permissions are granted, external storage is mounted and the fake media store is emptied; the
 * denial test revokes the camera itself. A photo comes either from the gallery row, answered with
 * a picked() result holding one file uri, or from the camera row, whose output uri the screen
 * keeps. Server results are checked by reading the account back with its token.
 */
package com.calranix.www.calranix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.calranix.www.calranix.AppTestBase;
import com.calranix.www.calranix.MediaStoreProvider;
import com.calranix.www.calranix.R;
import com.calranix.www.calranix.application.MyApp;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;

public class ProfileTest extends AppTestBase {

    @Before
    public void grantAndMount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreProvider.install();
    }

    private static PersonInfoActivity personInfo(String phone) {
        return Robolectric.buildActivity(PersonInfoActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
    }

    private static String photo() throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return "file://" + file.getPath();
    }

    /** Opens the photo menu and picks one of its rows. */
    private static Intent choosePhoto(Activity activity, int imageId, int rowId) {
        click(activity.findViewById(imageId));
        // The menu is the latest dialog; the request is read from the activity's
        // started-for-result queue so it can be fed back through receiveResult.
        ShadowDialog.getLatestDialog().findViewById(rowId).performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static Intent picked(String uri) {
        // Matches LocalImageActivity's send result: a one-element list under SEND_IMAGE_URIS.
        return new Intent().putStringArrayListExtra(LocalImageActivity.SEND_IMAGE_URIS,
                new ArrayList<>(Collections.singletonList(uri)));
    }

    @Test
    public void completingTheProfileStoresItAndGoesHome() throws Exception {
        String phone = newPhone();
        String token = signIn(phone);
        PersonInfoActivity activity = personInfo(phone);
        Intent request = choosePhoto(activity, R.id.image_icon_person_info, R.id.tv_select_photo);
        assertEquals(LocalImageActivity.class.getName(), request.getComponent().getClassName());
        // With the photo picked and the date typed, the start button must upload the photo and
        // leave an account with the phone as username, that birthday, registration_complete set,
        // and an avatar url under /pictures/.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, picked(photo()));
        ((EditText) activity.findViewById(R.id.edittext_data_person_info)).setText("1990-05-17");
        click(activity.findViewById(R.id.btn_start_person_info));
        waitFor(activity::isFinishing);

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        DefaultGitBean.ResultBean account = account(token);
        assertEquals(phone, account.getUsername());
        assertEquals("1990-05-17", account.getBirthday());
        assertTrue(account.getRegistration_complete());
        assertTrue(account.getAvatar().contains("/pictures/"));
    }

    @Test
    public void failuresGiveTheirToasts() throws Exception {
        // An unknown token makes the upload fail, giving the avatar toast; a second screen with no
        // photo gets the profile-update toast and stays open.
        MyApp.getInstance().setToken("token", "unknown");
        PersonInfoActivity activity = personInfo("13800138000");
        Intent request = choosePhoto(activity, R.id.image_icon_person_info, R.id.tv_select_photo);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, picked(photo()));
        click(activity.findViewById(R.id.btn_start_person_info));
        waitFor(() -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()));

        activity = personInfo("13800138000");
        click(activity.findViewById(R.id.btn_start_person_info));
        waitFor(() -> "个人资料修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cameraIsStartedWithAFileUriThatTheScreenKeeps() {
        // A null phone is enough here because nothing is saved; no photo path exists until the
        // camera answers.
        PersonInfoActivity activity = personInfo(null);
        Intent camera = choosePhoto(activity, R.id.image_icon_person_info, R.id.tv_teke_picture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("file", output.getScheme());
        assertNull(activity.getPhotoPath());
        // A null result intent still sets the photo path to the output uri the camera was given.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(output.toString(), activity.getPhotoPath());

        // a camera that answers with an empty intent has still written to the output uri
        CenterPersonInfoActivity edit = Robolectric.buildActivity(CenterPersonInfoActivity.class).setup().get();
        camera = choosePhoto(edit, R.id.image_icon_person_info_center, R.id.tv_teke_picture);
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString(), edit.getCenterPhotoPath());
    }

    @Test
    public void onlyAGrantedPermissionRequestStartsTheCamera() {
        // With the camera denied, tapping take-picture asks for permission under request code 555
        // instead of starting the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        PersonInfoActivity activity = personInfo(null);
        click(activity.findViewById(R.id.image_icon_person_info));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_teke_picture).performClick();
        assertEquals(555, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // an interrupted request answers with empty arrays
        activity.onRequestPermissionsResult(555, new String[0], new int[0]);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Grant result 0 is PERMISSION_GRANTED, so only this answer starts the capture intent.
        activity.onRequestPermissionsResult(555, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void datePickerWritesTheChosenDay() {
        PersonInfoActivity activity = personInfo(null);
        EditText date = activity.findViewById(R.id.edittext_data_person_info);
        click(date);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Values go to the pickers in the order they are found by walking the dialog's views; next
        // starts at index 0.
        setPickers((ViewGroup) dialog.getWindow().getDecorView(), new int[]{1990, 5, 17}, new int[]{0});
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Month 5 is written as "05", so the date is zero-padded yyyy-MM-dd.
        assertEquals("1990-05-17", date.getText().toString());
    }

    /** Sets the year, month and day wheels in order. */
    private static void setPickers(ViewGroup group, int[] values, int[] next) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                NumberPicker picker = (NumberPicker) child;
                // next is a one-element array, so nested calls advance the same index and carry on
                // where the outer walk stopped.
                picker.setValue(values[next[0]++]);
            } else if (child instanceof ViewGroup) {
                setPickers((ViewGroup) child, values, next);
            }
        }
    }

    @Test
    public void editingShowsTheAccountUploadsANewPhotoAndPutsTheEdits() throws Exception {
        String token = signIn(newPhone());
        // The edit screen fetches name and birthday from the server on start, so the test waits
        // for the name before reading the date.
        call("PUT", "/api/account", token, "{\"username\":\"lin\",\"birthday\":\"1990-01-02\",\"registration_complete\":true}");
        CenterPersonInfoActivity activity = Robolectric.buildActivity(CenterPersonInfoActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.edittext_phoneNum_person_info_center);
        waitFor(() -> "lin".equals(name.getText().toString()));
        assertEquals("1990-01-02", ((EditText) activity.findViewById(R.id.edittext_data_person_info_center)).getText().toString());

        Intent request = choosePhoto(activity, R.id.image_icon_person_info_center, R.id.tv_select_photo);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, picked(photo()));
        name.setText("linda");
        // finsh must save both the new name and the uploaded photo, then close the screen.
        click(activity.findViewById(R.id.finsh));
        waitFor(() -> "linda".equals(account(token).getUsername()));
        assertTrue(account(token).getAvatar().contains("/pictures/"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nameUnderThreeCharactersIsRefusedAndCancelCloses() {
        CenterPersonInfoActivity activity = Robolectric.buildActivity(CenterPersonInfoActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.edittext_phoneNum_person_info_center);
        // Spaces are trimmed before counting: " ab " has two characters, so getCenterPhoneNum
        // returns null and shows the toast, while "abc" passes.
        name.setText(" ab ");
        assertNull(activity.getCenterPhoneNum());
        assertEquals("用户名不能少于3位", ShadowToast.getTextOfLatestToast());
        name.setText("abc");
        assertEquals("abc", activity.getCenterPhoneNum());
        click(activity.findViewById(R.id.cancel));
        assertTrue(activity.isFinishing());
    }
}
