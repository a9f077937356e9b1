/*
 * Login screen offering phone or WeChat sign-in. Tapping the phone icon opens PhoneLoginActivity.
 * Tapping the WeChat icon registers the app with the WeChat SDK and sends a SendAuth request for
 * the snsapi_userinfo scope. onInitData first checks the user name stored on MyApp.
 */
package com.calranix.www.calranix.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calranix.www.calranix.R;
import com.calranix.www.calranix.application.MyApp;
import com.calranix.www.calranix.base.BaseActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iamge_phone_login)
    ImageView iamgePhoneLogin;
    @BindView(R.id.image_wechat_login)
    ImageView imageWechatLogin;
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onInitData() {
        // setinitial is called on MyApp only when the stored user name is null or empty.
        if (MyApp.getInstance().getFusername() != null && MyApp.getInstance().getFusername().length() != 0) {
            Log.i("===", "getFusername" + MyApp.getInstance().getFusername());
            if (!MyApp.getInstance().getFusername().equals("fusername")
                    && !MyApp.getInstance().getFusername().equals("null")
                    && MyApp.getInstance().getIsuser()) {
            }
        } else {
            MyApp.getInstance().setinitial();
        }
    }

    @OnClick({R.id.iamge_phone_login, R.id.image_wechat_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iamge_phone_login:
                // Starts phone login on top of this screen; this activity is not finished.
                Intent intent = new Intent(LoginActivity.this,PhoneLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.image_wechat_login:
                ToastUtil.showShort(mContext,"微信登录");
                // regToWx must run first because it creates api. Each tap builds and registers a
                // fresh instance before sendReq.
                regToWx();
                SendAuth.Req req = new SendAuth.Req();
                //授权，SDK提供了2种，一种是静默，一种是通过微信sdk开放平台去授权，然后进入我们的WXEntryActivity
                req.scope = "snsapi_userinfo";
                //第三方请求的标识，防止重复令牌攻击
                req.state = "wechat_sdk_demo_lulu";
                api.sendReq(req);
                break;
        }
    }

    private void regToWx() {
        //通过WXAPIFactory来对api进行初始化
        api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID", true);
        //将应用的appid注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
