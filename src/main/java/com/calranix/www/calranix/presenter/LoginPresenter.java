/*
 * Phone sign-in flow: getPhoneCode asks the server to send a code for the view's number, and login
 * sends the number with the typed code, saves the returned token in MyApp and sends the view to
 * the home or person-info screen. Both requests go through the view's Http with a subscriber whose
 * errors are only logged, so the view gets no callback on failure.
 */
package com.calranix.www.calranix.presenter;

import android.util.Log;

import com.calranix.www.calranix.application.MyApp;
import com.calranix.www.calranix.base.BasePresenter;
import com.calranix.www.calranix.view.LoginView;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.bean.PhoneLogin;
import wss.www.ycode.cn.rxandroidlib.bean.PhoneLoginBackBean;

public class LoginPresenter extends BasePresenter {
    private LoginView loginView;
    /**
     * Last successful login reply; null until login's onNext runs.
     */
    private PhoneLoginBackBean data;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
    }

    public PhoneLoginBackBean getData() {
        return data;
    }

    /** Returns false when the number is rejected and no code is requested. */
    public boolean getPhoneCode() {
        String phone = loginView.getPhoneNum();
        if (phone == null) {
            return false;
        }
        // The code field is null here, so only the phone is sent when asking for a code.
        loginView.Http(api.getPhoneCode(new PhoneLogin(phone, null)), new Subscriber<PhoneLogin>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("===", "onError--验证码" + e.toString());
            }

            @Override
            public void onNext(PhoneLogin phoneLogin) {
                Log.i("===", "onNext--验证码已发送");
            }
        });
        // True means the request was handed to the view, not that a code was sent.
        return true;
    }

    public void login() {
        String phone = loginView.getPhoneNum();
        if (phone == null) {
            return;
        }
        loginView.Http(api.phoneLogin(new PhoneLogin(phone, loginView.getCode())), new Subscriber<PhoneLoginBackBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("===", "onError--登录" + e.toString());
            }

            @Override
            public void onNext(PhoneLoginBackBean backBean) {
                data = backBean;
                // Stored under the key "token" before either navigation call.
                MyApp.getInstance().setToken("token", backBean.getResult().getToken());
                // True goes straight to the home screen; false opens the person-info screen
                // through toPersonInfoActivity.
                if (backBean.getResult().getUser().getRegistration_complete()) {
                    loginView.toHomeActivity();
                } else {
                    loginView.toPersonInfoActivity();
                }
            }
        });
    }

    @Override
    public void start() {

    }
}
