/*
 * Screen contract giving two int choices and a way to close.
 */
package com.calranix.www.calranix.view;

public interface DefaultGitView extends BaseView {
    int getDefaultMoney();

    int getDefaultGit();

    void finshDefaultGitActivity();
}
