/*
 * Butter Knife binder for LoginActivity: bind creates a LoginActivity_ViewBinding for the target
 * and source and returns it as the Unbinder.
 */
package com.calranix.www.calranix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
