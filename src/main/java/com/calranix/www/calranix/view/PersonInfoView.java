/*
 * PersonInfoPresenter reads phone, photo path and date here and reports outcomes through the
 * toasts, the dialog and navigation.
 */
package com.calranix.www.calranix.view;

public interface PersonInfoView extends BaseView {
    String getPhoneNum();

    String getPhotoPath();

    String getTimeData();

    void toHomeActivity();

    void finishPersonInfoActivity();

    void ToastF();

    void ToastI();

    void dismissDialog();
}
