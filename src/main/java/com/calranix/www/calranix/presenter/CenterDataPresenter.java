/*
 * Fetches the signed-in user's profile with the app token, keeps the latest response in data and
 * broadcasts it on EventBus under the tag "ok". getData returns whatever the last successful
 * response stored, and null until one arrives.
 */
package com.calranix.www.calranix.presenter;

import android.util.Log;

import com.calranix.www.calranix.application.MyApp;
import com.calranix.www.calranix.base.BasePresenter;
import com.calranix.www.calranix.view.CenterDataView;

import org.simple.eventbus.EventBus;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;

public class CenterDataPresenter extends BasePresenter{
    private CenterDataView centerDataView;

    public CenterDataPresenter(CenterDataView centerDataView) {
        this.centerDataView = centerDataView;
    }

    private DefaultGitBean data;

    public DefaultGitBean getData() {
        return data;
    }

    public void getUserData(){
        Log.i("===", "getUserData---");


        // The view's Http runs the request observable and delivers its results to this subscriber.
        centerDataView.Http(api.getUserData(MyApp.getInstance().getToken()), new Subscriber<DefaultGitBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error is only logged, so data keeps its previous value and no event is
                // posted.
                Log.i("===", "onError---"+e.toString());
            }

            @Override
            public void onNext(DefaultGitBean userData) {
                data = userData;
                // Only subscribers registered for the "ok" tag receive the profile.
                EventBus.getDefault().post(userData,"ok");
                Log.i("===", "onNext---"+userData.getResult().getAvatar());
            }
        });
    }

    @Override
    public void start() {

    }
}
