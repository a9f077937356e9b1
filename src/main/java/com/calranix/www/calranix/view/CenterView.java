/*
 * Screen contract exposing phone, photo path, date text and the current DefaultGitBean, plus two
 * toasts, dialog dismissal and closing.
 */
package com.calranix.www.calranix.view;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;

public interface CenterView extends BaseView {
    void finidhCenterActivity();

    String getCenterPhoneNum();

    String getCenterPhotoPath();

    String getCenterTimeData();

    DefaultGitBean getUserData();

    void ToastF();

    void ToastI();

    void dismissDialog();
}
