/*
 * Loads the live list with the app token and hands its items to the view's adapter. The view's
 * refresh spinner is stopped on both success and error, and items holds the most recently fetched
 * list.
 */
package com.calranix.www.calranix.presenter;

import android.util.Log;

import com.calranix.www.calranix.application.MyApp;
import com.calranix.www.calranix.base.BasePresenter;
import com.calranix.www.calranix.view.LiveView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.bean.LiveData;

public class LivePresenter extends BasePresenter{
    private LiveView liveView;
    /**
     * Each response replaces this list rather than appending to it.
     */
    private List<LiveData.ResultBean.ItemsBean> items = new ArrayList<>();

    public LivePresenter(LiveView liveView) {
        this.liveView = liveView;
    }

    public void getLiveData(){
        liveView.Http(api.getLiveData(MyApp.getInstance().getToken()), new Subscriber<LiveData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error only the spinner stops, and the adapter keeps its previous data.
                liveView.getSwipe().setRefreshing(false);
            }

            @Override
            public void onNext(LiveData liveData) {
                Log.i("===", "onNext---直播"+liveData.getResult().getCount());
                items = liveData.getResult().getItems();
                // The adapter receives the list from the response as it is.
                liveView.getAdapter().setData(items);
                liveView.getSwipe().setRefreshing(false);
            }
        });
    }
    @Override
    public void start() {

    }
}
