/*
 * Loads the featured list: getSelectData requests it with the MyApp token through the view's Http
 * and hands the reply's items to the view's SelectAdapter. Errors are only logged, so the adapter
 * keeps whatever data it had.
 */
package com.calranix.www.calranix.presenter;

import android.util.Log;

import com.calranix.www.calranix.application.MyApp;
import com.calranix.www.calranix.base.BasePresenter;
import com.calranix.www.calranix.view.SelectView;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.bean.SelectBean;

public class SelectPresenter extends BasePresenter {
    private SelectView selectView;

    public SelectPresenter(SelectView selectView) {
        this.selectView = selectView;
    }

    public void getSelectData() {
        selectView.Http(api.getSelectData(MyApp.getInstance().getToken()), new Subscriber<SelectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("===", "onError--精选" + e.toString());
            }

            @Override
            public void onNext(SelectBean selectBean) {
                Log.i("===", "onNext--精选");
                // setData receives the items list as parsed, which Gson leaves null when the reply
                // has no items key.
                selectView.getAdapter().setData(selectBean.getResult().getItems());
            }
        });
    }

    @Override
    public void start() {

    }
}
