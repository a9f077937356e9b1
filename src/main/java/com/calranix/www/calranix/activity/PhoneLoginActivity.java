/*
 * Drives an SMS-code login screen: the bound views feed a LoginPresenter, which calls back through
 * the LoginView methods to read the phone number and code and to open the next screen. Requesting
 * a code disables the button and starts a once-per-second countdown on a shared Timer, which is
 * cancelled when the activity is destroyed. Submitting reaches the presenter only after both
 * inputs are non-empty.
 */
package com.calranix.www.calranix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calranix.www.calranix.R;
import com.calranix.www.calranix.base.BaseActivity;
import com.calranix.www.calranix.presenter.LoginPresenter;
import com.calranix.www.calranix.view.LoginView;

import java.util.Timer;
import java.util.TimerTask;

import wss.www.ycode.cn.rxandroidlib.bean.PhoneLoginBackBean;
import wss.www.ycode.cn.rxandroidlib.utils.StringUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

public class PhoneLoginActivity extends BaseActivity implements LoginView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.editText_phoneNum_login)
    EditText editTextPhoneNumLogin;
    @BindView(R.id.editText_code_login)
    EditText editTextCodeLogin;
    @BindView(R.id.btn_getCode_login)
    Button btnGetCodeLogin;
    @BindView(R.id.bt_submit_login)
    Button btSubmitLogin;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Created in onInitData, so it stays null until the base class runs that step; both click
     * branches rely on it being set.
     */
    private LoginPresenter loginPresenter;

    /**
     * One Timer serves every countdown; each successful code request adds a task, and the disabled
     * button keeps a second one from starting until the first ends.
     */
    private Timer timer = new Timer();

    /**
     * Countdown state shared between the click handler, which resets it, and updateSeconds, which
     * decrements it on the UI thread.
     */
    private int seconds = 61;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void onInitView() {
        title.setText("短信登录");
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onInitData() {
        loginPresenter = new LoginPresenter(this);
    }


    /**
     * The two edit texts are bound here too, but their ids match no case in the switch, so
     * clicking them does nothing.
     */
    @OnClick({R.id.editText_phoneNum_login, R.id.editText_code_login, R.id.btn_getCode_login, R.id.bt_submit_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getCode_login:
                // When the presenter reports failure, the button stays enabled and no countdown
                // starts.
                if (!loginPresenter.getPhoneCode()) {
                    break;
                }
                btnGetCodeLogin.setEnabled(false);
                // Starts at 61 because the first tick runs at once (delay 0) and pre-decrements:
                // the label reads 60, 59, … and the sixty-first tick reaches 0, about 60 seconds
                // later.
                seconds = 61;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Passes the task itself so updateSeconds can cancel it when the count
                        // reaches zero.
                        updateSeconds( this);
                    }
                }, 0, 1000);
                break;
            case R.id.bt_submit_login:
                if (TextUtils.isEmpty(editTextPhoneNumLogin.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请输入手机号码");
                } else if (TextUtils.isEmpty(editTextCodeLogin.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请输入验证码");
                } else {
                    loginPresenter.login();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops any running countdown so no tick touches the views after
        // destruction.
        timer.cancel();
    }

    // Counts the resend button down once per tick and re-enables it at zero.
    protected  void updateSeconds(final TimerTask task) {
        // Timer tasks run on a background thread, so the view update is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btnGetCodeLogin.setText(""+ --seconds);
                if (seconds == 0) {
                    btnGetCodeLogin.setEnabled(true);
                    btnGetCodeLogin.setText("重新获取...");
                    task.cancel();
                }
            }
        });
    }

    @Override
    public String getPhoneNum() {
        String phoneNum = editTextPhoneNumLogin.getText().toString().trim();
        // An invalid number shows a toast and yields null, so callers must check for null.
        if (!StringUtils.isPhone(phoneNum)) {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
            phoneNum = null;
        }
        return phoneNum;
    }

    @Override
    public String getCode() {
        return editTextCodeLogin.getText().toString().trim();
    }

    @Override
    public void toHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // finish removes this screen so Back does not return to the login form.
        finish();
    }

    @Override
    public void toPersonInfoActivity() {
        PhoneLoginBackBean data = loginPresenter.getData();
        Intent intent = new Intent(this, PersonInfoActivity.class);
        // Expects the presenter's stored response to hold a result and a user; the phone number
        // travels under the "phone" extra.
        intent.putExtra("phone", data.getResult().getUser().getPhone());
        startActivity(intent);
        finish();
    }
}
