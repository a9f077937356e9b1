/*
 * Exercises sign-in end to end: the launcher screen, the SMS code request and its countdown, code
 * submission against the test server, and where each kind of account goes next. phoneLogin builds
 * PhoneLoginActivity and fills its phone and code fields, and submitCode adds the submit click.
 * Tests that need a valid code first ask the server to send one, then read it back with
 * server.smsCode.
 */
package com.calranix.www.calranix.activity;

import com.calranix.www.calranix.AppTestBase;
import com.calranix.www.calranix.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.calranix.www.calranix.application.MyApp;

import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginFlowTest extends AppTestBase {

    private PhoneLoginActivity phoneLogin(String phone, String code) {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editText_phoneNum_login)).setText(phone);
        ((EditText) activity.findViewById(R.id.editText_code_login)).setText(code);
        return activity;
    }

    @Test
    public void startFillsTheProfileOfANewInstall() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof MyApp);
        // Right after the first start, the app's stored profile reads "fusername" and "openid".
        assertEquals("fusername", MyApp.getInstance().getFusername());
        assertEquals("openid", MyApp.getInstance().getOpenid());
    }

    @Test
    public void wechatImageSendsAnAuthRequest() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.findViewById(R.id.image_wechat_login));
        boolean sent = false;
        // The auth request is only visible as a log line under the WXAPI tag, and it must ask for
        // the snsapi_userinfo scope.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WXAPI")) {
            sent |= item.msg.startsWith("sendReq SendAuth.Req") && item.msg.contains("scope=snsapi_userinfo");
        }
        assertTrue(sent);
    }

    @Test
    public void phoneImageOpensSmsLoginAndAValidNumberGetsACode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.iamge_phone_login));
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        final String phone = newPhone();
        PhoneLoginActivity activity = phoneLogin(phone, "");
        Button button = activity.findViewById(R.id.btn_getCode_login);
        click(button);
        // The button disables at once and a progress dialog shows while the request runs; the test
        // passes once the server holds a code for this number, the dialog has closed and the
        // countdown reads 60.
        assertFalse(button.isEnabled());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        waitFor(() -> server.smsCode(phone) != null && !wait.isShowing());
        waitFor(() -> "60".contentEquals(button.getText()));
    }

    @Test
    public void invalidNumbersAreRefusedAndSendNothing() {
        // Rejected shapes: 10 digits, 12 digits, a leading 2, a second digit of 2, and a trailing
        // letter.
        for (String phone : new String[]{"1380013800", "138001380001", "23800138000", "12800138000", "1380013800a"}) {
            PhoneLoginActivity activity = phoneLogin(phone, "");
            // getPhoneNum itself returns null for a bad number and shows the toast, before any
            // click.
            assertNull(activity.getPhoneNum());
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            click(activity.findViewById(R.id.btn_getCode_login));
            assertNull(server.smsCode(phone));
            assertTrue(activity.findViewById(R.id.btn_getCode_login).isEnabled());
        }
    }

    @Test
    public void countdownEndsWithTheButtonEnabledAgain() {
        PhoneLoginActivity activity = phoneLogin("", "");
        Button button = activity.findViewById(R.id.btn_getCode_login);
        // The button is disabled by hand, as if a code had just been requested; the empty task
        // serves as the countdown timer handed to each tick.
        button.setEnabled(false);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
            }
        };
        // Sixty ticks count down to "1" with the button still disabled; the 61st tick resets the
        // text and enables the button.
        for (int i = 0; i < 60; i++) {
            activity.updateSeconds(task);
        }
        // Idling the main looper runs any view updates updateSeconds posted before the button is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1", button.getText().toString());
        assertFalse(button.isEnabled());
        activity.updateSeconds(task);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("重新获取...", button.getText().toString());
        assertTrue(button.isEnabled());
        assertFalse(task.cancel());
    }

    @Test
    public void emptyPhoneOrCodeIsRefused() {
        // A single space counts as empty; the phone is checked before the code, each blank field
        // gives its own toast, and no screen is started.
        PhoneLoginActivity activity = phoneLogin(" ", "1234");
        click(activity.findViewById(R.id.bt_submit_login));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        activity = phoneLogin("13800138000", " ");
        click(activity.findViewById(R.id.bt_submit_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private PhoneLoginActivity submitCode(String phone, String code) {
        PhoneLoginActivity activity = phoneLogin(phone, code);
        click(activity.findViewById(R.id.bt_submit_login));
        return activity;
    }

    @Test
    public void rightCodeStoresTheTokenAndOpensTheProfileForANewAccount() throws Exception {
        String phone = newPhone();
        // Asks the server for a code so that server.smsCode has one to read back.
        call("POST", "/api/sms/send", null, "{\"phone\":\"" + phone + "\"}");
        PhoneLoginActivity activity = submitCode(phone, server.smsCode(phone));
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        // A new account reads back wealth 0, which also shows the stored token is accepted by the
        // server.
        assertEquals(0, account(MyApp.getInstance().getToken()).getWealth());
    }

    @Test
    public void completeAccountGoesHomeAndAWrongCodeStays() throws Exception {
        String phone = newPhone();
        String token = signIn(phone);
        call("PUT", "/api/account", token, "{\"username\":\"lin\",\"registration_complete\":true}");
        // The stored token is cleared so the check below shows the wrong code stored none.
        MyApp.getInstance().setToken("token", "");

        PhoneLoginActivity wrong = submitCode(phone, "wrong");
        // A refusal leaves nothing to wait for, so the test sleeps, then drains the main looper
        // before checking that the screen stayed open.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(wrong.isFinishing());
        assertEquals("", MyApp.getInstance().getToken());

        // A fresh code is requested; because registration_complete is true, this login goes to
        // HomeActivity rather than the profile screen.
        call("POST", "/api/sms/send", null, "{\"phone\":\"" + phone + "\"}");
        PhoneLoginActivity right = submitCode(phone, server.smsCode(phone));
        waitFor(right::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
        assertEquals("lin", account(MyApp.getInstance().getToken()).getUsername());
    }

    @Test
    public void tokensAreReadOnlyUnderTheirOwnKeys() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        MyApp app = MyApp.getInstance();
        // Each setter takes a key with the value, and each getter reads only its own key ("token"
        // or "bs_token"), so values saved under any other key read back as empty.
        app.setToken("other", "x");
        app.setBSToken("token", "y");
        assertEquals("", app.getToken());
        assertEquals("", app.getBSToken());
        app.setToken("token", "t");
        app.setBSToken("bs_token", "b");
        assertEquals("t", app.getToken());
        assertEquals("b", app.getBSToken());
    }
}
