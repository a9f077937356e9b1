/*
 * Gives each concrete presenter an api field, filled at construction from RetrofitSingleton, and a
 * start hook to implement.
 */
package com.calranix.www.calranix.base;

import wss.www.ycode.cn.rxandroidlib.networks.ApiInterface;
import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;

public abstract class BasePresenter {
    public ApiInterface api;

    public BasePresenter() {
        RetrofitSingleton.getInstance();
        api = RetrofitSingleton.getApiService();
    }

    public abstract void start();
}
