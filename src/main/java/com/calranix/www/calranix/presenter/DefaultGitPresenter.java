/*
 * Works on the current user's record through two flows, each starting with a token-authenticated
 * getUserData. setDefaultGit rebuilds the full PutBean from the fetched profile, taking only the
 * default bet and gift ids from the view. It posts that bean, broadcasts the saved result on
 * EventBus under "git" and then closes the activity. setDefaultData only broadcasts the fetched
 * profile under "default".
 */
package com.calranix.www.calranix.presenter;

import android.util.Log;

import com.calranix.www.calranix.application.MyApp;
import com.calranix.www.calranix.base.BasePresenter;
import com.calranix.www.calranix.view.DefaultGitView;

import org.simple.eventbus.EventBus;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;
import wss.www.ycode.cn.rxandroidlib.bean.PutBean;

public class DefaultGitPresenter extends  BasePresenter{
    private DefaultGitView defaultGitView;

    public DefaultGitPresenter(DefaultGitView defaultGitView) {
    this.defaultGitView = defaultGitView;
}

    public void setDefaultGit(){
        defaultGitView.Http(api.getUserData(MyApp.getInstance().getToken()), new Subscriber<DefaultGitBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("===", "onError--获取数据" + e.toString());
                // A failed fetch closes the activity without saving anything.
                defaultGitView.finshDefaultGitActivity();
            }

            @Override
            public void onNext(DefaultGitBean userData) {
                // A null result posts nothing and leaves the activity open.
                if(userData.getResult()!=null) {
                    // Username and birthday come from the server here, while the ninth and tenth
                    // slots take the view's money and gift choices. CenterPresenter fills these
                    // slots the other way round.
                    PutBean putBean = new PutBean(userData.getResult().getId(),
                            userData.getResult().getEmail(),
                            userData.getResult().getUsername(),
                            userData.getResult().getAvatar(),
                            userData.getResult().getBirthday(),
                            userData.getResult().getRegistration_complete(),
                            userData.getResult().getFavorites_count(),
                            userData.getResult().getWealth(),
                            defaultGitView.getDefaultMoney(),
                            defaultGitView.getDefaultGit(),
                            userData.getResult().getBs_token());
                    Log.i("===", "putBean--" + putBean);
                    defaultGitView.Http(api.postDefault(putBean, MyApp.getInstance().getToken()),
                            new Subscriber<DefaultGitBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.i("===", "onError--提交数据" + e.toString());
                                    // A failed save also closes the activity, and no "git" event
                                    // is posted.
                                    defaultGitView.finshDefaultGitActivity();
                                }

                                @Override
                                public void onNext(DefaultGitBean userData) {
                                    Log.i("===", "onNext--" + userData.toString());
                                    // The event is posted before the activity finishes, so
                                    // listeners for "git" receive the saved record first.
                                    EventBus.getDefault().post(userData,"git");
                                    defaultGitView.finshDefaultGitActivity();
                                }
                            });
                }
            }
        });


    }

    public void setDefaultData(){
        defaultGitView.Http(api.getUserData(MyApp.getInstance().getToken()), new Subscriber<DefaultGitBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error nothing is posted, so listeners for "default" receive no event.
                Log.i("===", "onError--获取数据" + e.toString());
            }

            @Override
            public void onNext(DefaultGitBean userData) {
                // The whole response is posted, even when its result is null.
                EventBus.getDefault().post(userData,"default");

            }
        });
    }

    @Override
    public void start() {

    }
}
