/*
 * LoginPresenter reads the number and code here; a null number stops both requests.
 */
package com.calranix.www.calranix.view;

public interface LoginView extends BaseView {
    String getPhoneNum();

    String getCode();

    void toHomeActivity();

    void toPersonInfoActivity();
}
