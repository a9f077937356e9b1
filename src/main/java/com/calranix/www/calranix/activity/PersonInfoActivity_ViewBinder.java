/*
 * Butter Knife binder for PersonInfoActivity: bind creates a PersonInfoActivity_ViewBinding for
 * the target and source and returns it as the Unbinder.
 */
package com.calranix.www.calranix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonInfoActivity_ViewBinder implements ViewBinder<PersonInfoActivity> {
  @Override public Unbinder bind(Finder finder, PersonInfoActivity target, Object source) {
    return new PersonInfoActivity_ViewBinding<>(target, finder, source);
  }
}
