/*
 * Butter Knife binder for HomeActivity: bind creates a HomeActivity_ViewBinding, which finds the
 * activity's views, and returns it as the Unbinder.
 */
package com.calranix.www.calranix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {
  @Override public Unbinder bind(Finder finder, HomeActivity target, Object source) {
    return new HomeActivity_ViewBinding<>(target, finder, source);
  }
}
