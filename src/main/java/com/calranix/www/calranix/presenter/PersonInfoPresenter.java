/*
 * Saves the profile in one or two chained requests. With a photo path it uploads the picture and
 * takes the account it gets back; otherwise it fetches the current account. Either way putUserData
 * rebuilds that account with the view's phone and date and posts it. All calls use the token from
 * MyApp and go through the view's Http. Every error path shows a toast and dismisses the view's
 * dialog, and the final success dismisses it, opens home and finishes this screen.
 */
package com.calranix.www.calranix.presenter;

import android.util.Log;

import com.calranix.www.calranix.application.MyApp;
import com.calranix.www.calranix.base.BasePresenter;
import com.calranix.www.calranix.view.PersonInfoView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;
import wss.www.ycode.cn.rxandroidlib.bean.PutBean;

public class PersonInfoPresenter extends BasePresenter {
    private PersonInfoView personInfoView;

    public PersonInfoPresenter(PersonInfoView personInfoView) {
        this.personInfoView = personInfoView;
    }

    public void startUserCalraNix() {
        String path = personInfoView.getPhotoPath();
        // Null and "" both mean no new photo, so the account is fetched instead of uploaded.
        if (path != null && !"".equals(path)) {
            if (path.startsWith("file://")) {
                path = path.substring(7);
            }
            File file = new File(path);
            MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            personInfoView.Http(api.uploadImage(part, MyApp.getInstance().getToken()), new Subscriber<DefaultGitBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.i("===", "onError--上传头像" + e.toString());
                    // Upload failures use ToastI; fetch and post failures use ToastF.
                    personInfoView.ToastI();
                    personInfoView.dismissDialog();
                }

                @Override
                public void onNext(DefaultGitBean userData) {
                    putUserData(userData);
                }
            });
        } else {
            personInfoView.Http(api.getUserData(MyApp.getInstance().getToken()), new Subscriber<DefaultGitBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.i("===", "onError--获取数据" + e.toString());
                    personInfoView.ToastF();
                    personInfoView.dismissDialog();
                }

                @Override
                public void onNext(DefaultGitBean userData) {
                    putUserData(userData);
                }
            });
        }
    }

    private void putUserData(DefaultGitBean userData) {
        DefaultGitBean.ResultBean result = userData.getResult();
        // Arguments are positional and follow PutBean's constructor: the view's phone number fills
        // the username slot, the view's date fills birthday, registration_complete is forced to
        // true, and default bet and gift are reduced to their ids.
        PutBean putBean = new PutBean(result.getId(),
                result.getEmail(),
                personInfoView.getPhoneNum(),
                result.getAvatar(),
                personInfoView.getTimeData(),
                true,
                result.getFavorites_count(),
                result.getWealth(),
                result.getDefault_bet().getId(),
                result.getDefault_gift().getId(),
                result.getBs_token());
        Log.i("===", "putBean--" + putBean);
        personInfoView.Http(api.postUserData(putBean, MyApp.getInstance().getToken()), new Subscriber<DefaultGitBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("===", "onError--提交数据" + e.toString());
                personInfoView.ToastF();
                personInfoView.dismissDialog();
            }

            @Override
            public void onNext(DefaultGitBean userData) {
                Log.i("===", "onNext--个人资料" + userData.toString());
                personInfoView.dismissDialog();
                // Success is the only path that leaves this screen; on errors it stays open.
                personInfoView.toHomeActivity();
                personInfoView.finishPersonInfoActivity();
            }
        });
    }

    @Override
    public void start() {

    }
}
